package unnamed;

import android.os.SystemClock;

import org.xmlpull.v1.XmlPullParser;

/**
 * A timer that can be started, paused, activated and deactivated; while active,
 * tick() reports the elapsed time to onTick().
 */
public abstract class PausableTimer {

    /**
     * Indicates whether or not the timer is running
     */
    private boolean running;

    /**
     * Set by stop(); makes the next activate() keep the current reference time
     * instead of restarting it
     */
    private boolean paused;

    /**
     * Reference time from which tick() measures the elapsed time (in
     * milliseconds)
     */
    private long elapsedMillis;

    /**
     * On what system clock time the timer was started
     */
    private long startTime;

    /**
     * Whether the timer is currently active, i.e. whether tick() reports to
     * onTick()
     */
    private boolean active;

    public abstract boolean restore(XmlPullParser parser);

    /**
     * Records the start time and marks the timer as running.
     */
    public void start() {
        startTime = SystemClock.uptimeMillis();

        running = true;
    }

    /**
     * Deactivates the timer without calling onTick(); the next activate() keeps
     * the current reference time.
     */
    public void stop() {
        active = false;
        paused = true;
    }

    public abstract long getDuration();

    /**
     * Stops running and adds the time since start() to the reference time.
     */
    public void pause() {
        if (running) {
            running = false;

            elapsedMillis += SystemClock.uptimeMillis() - startTime;
        }
    }

    /**
     * Activates the timer
     */
    public void activate() {
        if (!active) {
            active = true;

            if (paused) {
                paused = false;
            } else {
                elapsedMillis = SystemClock.uptimeMillis();
                onTick(0);
            }
        }
    }

    /**
     * Deactivates the timer
     */
    public void deactivate() {
        if (active) {
            active = false;

            onTick(0);
        }
    }

    /**
     * Updates the timer state, restarting from zero once getDuration() is
     * reached.
     */
    public void tick() {
        if (!active) {
            return;
        }

        long millisUntilFinished =
                    SystemClock.uptimeMillis() - elapsedMillis;

        if (millisUntilFinished >= getDuration() || millisUntilFinished < 0) {
            elapsedMillis = SystemClock.uptimeMillis();
            millisUntilFinished = 0;
        }

        onTick(millisUntilFinished);
    }

    /**
     * Callback upon each active update of the timer.
     *
     * @param elapsedMillis how much time has elapsed since the reference time
     */
    public abstract void onTick(long elapsedMillis);
}
