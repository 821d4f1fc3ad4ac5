package com.xm.ark.adcore.ad.cacheNoty;

public class RepeatLimitedTimer extends CountDownTimerBase {
    private int remaining;
    private boolean started = false;

    public RepeatLimitedTimer(long millisInFuture, long countDownInterval) {
        this(millisInFuture, countDownInterval, Integer.MAX_VALUE);
    }
    public RepeatLimitedTimer(long millisInFuture, long countDownInterval, int repeatTime) {
        super(millisInFuture, countDownInterval);
        this.remaining = repeatTime;
    }
    @Override
    public final synchronized CountDownTimerBase start() {
        if(this.started){
            return this;
        }
        this.started = true;
        return super.start();
    }
    private void restart() {
        this.cancel();
        this.start();
    }
    @Override
    public final synchronized void cancel() {
        super.cancel();
        this.started = false;
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        if(this.remaining == Integer.MAX_VALUE) {
            this.restart();
            onCountChanged(Integer.MAX_VALUE);
        } else {
            this.remaining = this.remaining - 1;
            if(this.remaining > 0) {
                this.restart();
                onCountChanged(this.remaining);
            } else {
                onCountChanged(0);
                markStopped();
            }
        }
    }

    protected void markStopped() {
        started = false;
    }

    protected void onCountChanged(int leftTime){
        throw null;
    }
    @Override
    public final synchronized CountDownTimerBase stop() {
        this.started = false;
        return super.stop();
    }

    public void release() {
        this.stop();
    }
}
