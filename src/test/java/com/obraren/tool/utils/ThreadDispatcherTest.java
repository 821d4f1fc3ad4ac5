/*
 * Tests ThreadDispatcher on Robolectric's paused main looper. Main-thread work runs at once.
 * Delayed posts run only when the looper's clock moves forward, and a pending callback can be
 * removed before then. Both background routes are checked to run off the main thread.
 */
package com.obraren.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadDispatcherTest {

    @Test
    public void mainThreadWorkRunsAtOnceOrAfterItsDelayAndCanBeRemoved() {
        List<String> ran = new ArrayList<>();
        ThreadDispatcher.runOnMainThread(() -> ran.add("now"));
        ThreadDispatcher.postMainDelayed(() -> ran.add("later"), 1000);
        Runnable removed = () -> ran.add("removed");
        ThreadDispatcher.postMainDelayed(removed, 1000);
        // Removal matches the same Runnable instance, so the lambda is kept in a variable instead
        // of being written inline.
        ThreadDispatcher.removeMainCallbacks(removed);
        // Only the immediate task has run, because the looper's clock has not moved yet.
        assertEquals(List.of("now"), ran);

        // Advancing exactly 1000 ms makes both 1000 ms posts due. The removed one still never
        // runs, so only "later" is added.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("now", "later"), ran);
    }

    @Test
    public void backgroundWorkRunsOffTheMainThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(2);
        // Each task writes its own slot. The latch's countDown after each write makes the value
        // visible to the test thread waiting on it.
        boolean[] onMain = new boolean[2];
        ThreadDispatcher.runOnBackgroundThread(() -> { onMain[0] = ThreadDispatcher.isMainThread(); done.countDown(); });
        ThreadDispatcher.executeOnThreadPool(() -> { onMain[1] = ThreadDispatcher.isMainThread(); done.countDown(); });
        // The 5 s limit turns a stuck executor into a failed assertion instead of a hung test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(false, onMain[0] || onMain[1]);
    }
}
