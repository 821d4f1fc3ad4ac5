/*
 * Renders a web page's action bar buttons into a container and runs each button's JavaScript in
 * the bound DWebView when it is tapped. bindData either lays out one view per button or a single
 * "more" button that opens an ActionBarButtonWindow listing them all. Both paths end in
 * onButtonClick, which looks the bean up by position, evaluates its script and updates red dots.
 * bindData must run before any click, and release detaches the web view and window afterwards.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.web.WebUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.obraren.step_obraren.StringCipher;

import wendu.dsbridge.DWebView;

public class ActionBarButtonController implements ButtonClickListener {
    public Context context;
    public ActionBarButtonList buttonList;
    private DWebView webView;
    private LinearLayout container;
    /**
     * Created lazily on the first "more" bind and reused by later binds until release drops it.
     */
    private ActionBarButtonWindow moreWindow;

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void bindData(ActionBarButtonList list, LinearLayout container, DWebView webView) {
        buttonList = list;
        this.webView = webView;
        this.container = container;

        // Clears views from any earlier bind so rebinding with a new list does not stack old
        // buttons.
        this.container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout moreLayout;
        if (!list.isMoreType()) {
            int i = 0;
            for (final ActionBarButtonBean button : list.getButtons()) {
                RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(R.layout.scenesdk_webview_action_bar_button, null);
                container.addView(itemLayout);
                // Any type other than image or text shows both the icon and a caption in text2.
                if (button.getType() == ActionBarButtonBean.TYPE_IMG) {
                    ImageLoader.getInstance().displayImage(button.getSrc(), ((ImageView) itemLayout.findViewById(R.id.icon)));
                    itemLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                } else if (button.getType() == ActionBarButtonBean.TYPE_TEXT) {
                    ((TextView) itemLayout.findViewById(R.id.text)).setText(button.getSrc());
                    itemLayout.findViewById(R.id.text).setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.getInstance().displayImage(button.getSrc(), ((ImageView) itemLayout.findViewById(R.id.icon)));
                    itemLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                    ((TextView) itemLayout.findViewById(R.id.text2)).setText(button.getText());
                    itemLayout.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                }
                if (button.hasRedPoint()) {
                    itemLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                }
                // The tag is the button's index in the list, so the third button gets tag 2 and
                // its click looks up getButtons().get(2).
                itemLayout.setTag(i);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        // The script runs before the red dot is cleared, and the click is then
                        // reported to Sensors Data.
                        onButtonClick(position);
                        ActionBarButtonBean button = buttonList.getButtons().get(position);
                        if (button.hasRedPoint()) {
                            button.clearRedPoint();
                            v.findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                i++;
            }
        } else {
            moreLayout = (RelativeLayout) inflater.inflate(R.layout.scenesdk_webview_action_bar_button_more, null);
            container.addView(moreLayout);
            if (list.hasRedpoint()) {
                moreLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }
            if (moreWindow == null) {
                moreWindow = new ActionBarButtonWindow(context);
            }
            // The window gets this controller as its listener, so taps inside it also arrive at
            // onButtonClick.
            moreWindow.bindButtons(list.getButtons(), this);
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Shifts the drop-down left by its own width minus 30% of the more button;
                    // with a 300 px window and a 100 px button, x = -300 + 30 = -270.
                    int x = -moreWindow.getWidth() + (int) (moreLayout.getWidth() * 0.3f);
                    moreWindow.showAsDropDown(moreLayout, x, 0);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onButtonClick(int position) {
        // Returns quietly once release has cleared the web view.
        if (webView == null) return;
        // A null entry in the list is skipped without running anything.
        if (buttonList.getButtons().get(position) == null) return;
        ActionBarButtonBean button = buttonList.getButtons().get(position);
        // The button's script is prefixed with the StringCipher.transformString result before
        // evaluation.
        WebUtils.evaluateJavascript(webView, StringCipher.transformString("") + button.getJavascript());
        // In "more" mode the container's only child is the more button, whose dot is hidden once
        // the list reports no red points left.
        if (buttonList.isMoreType() && !buttonList.hasRedpoint()) {
            container.getChildAt(0).findViewById(R.id.redpoint).setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Drops the web view and container so later clicks do nothing, and clears the window's
     * listener so it no longer calls back here.
     */
    public void release() {
        webView = null;
        container = null;
        if (moreWindow != null) {
            moreWindow.clearListener();
            moreWindow = null;
        }

    }
}
