package unnamed;

/**
 * What StepManager hands back to the step counting: the day's steps after a reset, or a plain refresh.
 */
public interface StepCallback {

    /**
     * The todayStepNum is the server's count, or 0 when the server sent none.
     */
    void resetSteps(int todayStepNum);

    void refresh();
}
