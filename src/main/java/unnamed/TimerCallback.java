/*
 * Receives the count left at each tick of a countdown.
 */
package unnamed;

/**
 * 倒计时每次走时的回调
 */
public interface TimerCallback {

    void onTick(int remaining);
}
