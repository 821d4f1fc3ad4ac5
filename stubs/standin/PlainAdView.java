// Stand-in helper shared by the ad networks' stand-ins (stubs/com/bytedance, com/qq/e, com/kwad, com/baidu,
// com/vivo): the plain view that a stand-in ad shows in place of the network's creative. Clicking the ad
// reports a click, its close mark closes it; it reports itself shown once it is on screen.
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlainAdView extends FrameLayout {

    /** What the stand-in reports to its network's listener. */
    public interface Events {
        void onShow();

        void onClick();

        void onClose();
    }

    private final Events events;
    private boolean shown;

    public PlainAdView(Context context, String label, Events events) {
        super(context);
        this.events = events;
        setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xD6));
        TextView ad = new TextView(context);
        ad.setText(label);
        ad.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        ad.setGravity(Gravity.CENTER);
        ad.setMinHeight(160);
        ad.setOnClickListener(v -> events.onClick());
        addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(0x66, 0x66, 0x66));
        close.setPadding(16, 4, 16, 4);
        close.setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            events.onClose();
        });
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            events.onShow();
        }
    }

    /** Shows the ad over the activity, as the networks show their full-screen ads; closing dismisses it. */
    public static Dialog showFullScreen(Activity activity, String label, Events events) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new PlainAdView(activity, label, new Events() {
            @Override
            public void onShow() {
                events.onShow();
            }

            @Override
            public void onClick() {
                events.onClick();
            }

            @Override
            public void onClose() {
                dialog.dismiss();
                events.onClose();
            }
        }));
        dialog.show();
        return dialog;
    }

    /** Runs an answer of the network on the main thread, after the call that asked for it has returned. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
