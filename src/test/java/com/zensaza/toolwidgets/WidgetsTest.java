/*
 * Exercises the step widgets through Robolectric's app-widget manager. StepWidgetPinManager's
 * callback runs only once a StepProgressWidget exists, and both widget kinds show the step count
 * saved through StepUtils. The test switches the pin-support flag and the static AppPrefs main
 * flag, and tearDown restores the main flag.
 */
package com.zensaza.toolwidgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import com.obraren.step_obraren.R;
import com.obraren.tool.ToolStart;
import com.obraren.tool.bucket.AnalyticsConfig;
import com.youbale.stepcounter.utils.StepUtils;
import com.zensaza.toolwidgets.manager.StepWidgetPinManager;
import com.zensaza.toolwidgets.widgets.NewsStepWidget;
import com.zensaza.toolwidgets.widgets.StepProgressWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @After
    public void tearDown() {
        AppPrefs.setMainEnabled(true);
    }

    /**
     * The step widget is asked of the launcher until it is placed, then shows today's steps; a placed news widget
     * is refreshed while the app is in front, also on a launcher that cannot pin widgets.
     */
    @Test
    public void aWidgetIsPinnedAndUpdated() {
        Application app = ToolStart.start(new AnalyticsConfig.Builder());
        new StepUtils(app).saveStepNum(42);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.setRequestPinAppWidgetSupported(true);
        AppPrefs.setMainEnabled(false);
        AtomicInteger done = new AtomicInteger();
        StepWidgetPinManager pinManager = new StepWidgetPinManager();

        // No step widget is placed yet, so the request does not complete and the callback does not
        // run.
        pinManager.ensureWidgetPinned(app, false, () -> {
            done.incrementAndGet();
            return Unit.INSTANCE;
        });
        assertEquals(0, done.get());
        // createWidget places the widget as a launcher would; its text comes from the 42 saved
        // above.
        int step = widgets.createWidget(StepProgressWidget.class, R.layout.widget_step_progress);
        assertEquals("今日步数 42", ((TextView) widgets.getViewFor(step).findViewById(R.id.tv_widget_steps)).getText().toString());
        // With the widget placed, the same call completes at once and runs the callback.
        pinManager.ensureWidgetPinned(app, false, () -> {
            done.incrementAndGet();
            return Unit.INSTANCE;
        });
        assertEquals(1, done.get());

        // With pinning unsupported, an already placed news widget is still refreshed.
        widgets.setRequestPinAppWidgetSupported(false);
        int news = widgets.createWidget(NewsStepWidget.class, R.layout.widget_news_step);
        new StepUtils(app).saveStepNum(50);
        TextView newsSteps = widgets.getViewFor(news).findViewById(R.id.tv_widget_news_steps);
        // The refresh is asynchronous, so the test waits for the new count of 50 instead of
        // reading once.
        ToolStart.await(() -> newsSteps.getText().toString().equals("今日步数 50"));
        assertEquals("今日步数 50", newsSteps.getText().toString());
    }
}
