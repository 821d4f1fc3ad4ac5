// Replacement for the step-counter module com.youbale.stepcounter, which no registry serves: one reading of
// today's steps and the time it was taken.
package com.youbale.stepcounter.bean;

public class StepEvent {

    private int todayStepNum;
    private final long currentTime;

    public StepEvent(int todayStepNum, long currentTime) {
        this.todayStepNum = todayStepNum;
        this.currentTime = currentTime;
    }

    public int getTodayStepNum() {
        return todayStepNum;
    }

    public void setTodayStepNum(int todayStepNum) {
        this.todayStepNum = todayStepNum;
    }

    public long getCurrentTime() {
        return currentTime;
    }
}
