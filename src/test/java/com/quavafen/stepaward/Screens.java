package com.quavafen.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.obraren.tool.ToolStart;
import com.quavafen.stepaward.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

/** Test helper: opens the app's screens the way the program does, through their routes, and reads what they show. */
public final class Screens {

    /**
     * ARouter starts once a process, with the first test's application: it navigates from this test's
     * (as the program does from its one application).
     */
    public static void routeFromThisApplication() {
        // _ARouter starts activities from its static mContext. Pointing it at this test's
        // application lets that application's shadow record the starts.
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            // A reflective failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** The next activity that the program started, waiting for it as the main looper runs. */
    public static Intent nextStarted() {
        AtomicReference<Intent> started = new AtomicReference<>();
        // Polled while the main looper runs. Once an intent is caught it is kept. Until then each
        // poll takes the next started activity, and a null leaves the slot empty for the next try.
        ToolStart.await(() -> started.get() != null
                || started.compareAndSet(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) && started.get() != null);
        return started.get();
    }

    /** Navigates to the route and creates the screen that it starts. */
    public static <T extends Activity> T open(Postcard route) {
        // This must come before navigation, or the start goes to another application and the wait
        // never ends.
        routeFromThisApplication();
        route.navigation();
        return create(nextStarted());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T create(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Built with the very intent the program started, so the route's extras reach the
            // screen.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of a page (title and content). */
    public static String text(Activity page) {
        // The page must have both views, or this throws.
        return ((TextView) page.findViewById(R.id.page_title)).getText() + " | "
                + ((TextView) page.findViewById(R.id.page_text)).getText();
    }
}
