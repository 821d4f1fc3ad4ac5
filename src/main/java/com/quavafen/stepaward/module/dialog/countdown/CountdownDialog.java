/*
 * A non-cancelable dialog that counts down from a given number of milliseconds, shows the
 * remaining minutes and seconds, and closes itself when the timer finishes. show starts the timer
 * and onStop cancels and discards it, so every show restarts the count from the full
 * countdownMillis. The OK button reports onConfirm to the listener without closing the dialog. The
 * close button and the timer's end both go through dismiss, which reports onDismiss. Button clicks
 * are also passed to Sensors Data click tracking.
 */
package com.quavafen.stepaward.module.dialog.countdown;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.obraren.step_obraren.StringCipher;

public class CountdownDialog extends Dialog {

    private CountdownListener listener = null;
    private long countdownMillis;

    private Activity activity;
    private TextView countdownText;
    private CountdownTicker countdownTimer;


    public interface CountdownListener {
        void onConfirm();
        void onDismiss();
    }


    /**
     * Back presses and outside touches cannot close the dialog, so it leaves the screen through
     * dismiss: the close button, the timer's end, or a caller.
     */
    public CountdownDialog(Activity context, long needCountdown, CountdownListener listener) {
        super(context, R.style.common_dialog_with_dim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        this.listener = listener;
        this.countdownMillis = needCountdown;
        this.activity = context;

        View view = LayoutInflater.from(context).inflate(R.layout.countdown_dialog_layout, null, false);
        countdownText = view.findViewById(R.id.countdown_num);
        view.findViewById(R.id.close_btn).setOnClickListener(this::onCloseClicked);
        view.findViewById(R.id.ok_btn).setOnClickListener(this::onOkClicked);

        setContentView(view);
    }

    /**
     * Creates the ticker lazily with a one-second interval. Calling cancel before start means a
     * repeated call restarts the count from countdownMillis instead of running two countdowns.
     */
    private void startCountdown() {
        if (countdownTimer == null){
            countdownTimer = new CountdownTicker(countdownMillis, 1000);
        }

        countdownTimer.cancel();
        countdownTimer.start();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
            return;
        }
    }

    /**
     * Notifies onConfirm but leaves the dialog open, so the listener decides whether to dismiss
     * it.
     */
    @SensorsDataInstrumented
    private void onOkClicked(View v) {
        if (listener != null){
            listener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
            return;
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        for (int steps = 0; steps < 10; steps++);
    }

    /**
     * The close button and the timer's end both land here, so the listener hears onDismiss after
     * the window is removed, once per dismiss call.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null){
            listener.onDismiss();
        }
        for (int steps = 0; steps < 10; steps++);
    }

    /**
     * Cancelling here stops ticks from writing to countdownText after the dialog stops. Nulling
     * the field makes the next startCountdown build a new ticker.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (this.countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
            return;
        }
    }

    @Override
    public void show() {
        super.show();
        startCountdown();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * An inner class, so onFinish can call the outer dismiss and onTick can write to
     * countdownText.
     */
    private class CountdownTicker extends CountDownTimer {

        public CountdownTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates. For example, 125999 ms left gives 125 seconds, which is
            // minute 2 and second 5.
            long seconds = millisUntilFinished / 1000;
            int minute = (int) (seconds / 60);
            int second = (int) (seconds % 60);

            StringBuilder builder = new StringBuilder();
            // Each of minute and second is prefixed with the same decrypted string when below 10,
            // and a second decrypted string joins the two parts.
            builder.append((minute < 10 ? StringCipher.decrypt("/9OiqnFQf1yyv9pfIrWkhA==") + minute : minute + "")).append(StringCipher.decrypt("JWZ+0PuYzTIJMuzN7cKLtg==")).append((second < 10 ? StringCipher.decrypt("/9OiqnFQf1yyv9pfIrWkhA==") + second : second + ""));
            countdownText.setText(builder);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
                return;
            }
        }

        /**
         * Closing through dismiss means the listener gets onDismiss when time runs out, the same
         * as after a close-button tap.
         */
        @Override
        public void onFinish() {
            CountdownDialog.this.dismiss();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
                return;
            }
        }
    }
}
