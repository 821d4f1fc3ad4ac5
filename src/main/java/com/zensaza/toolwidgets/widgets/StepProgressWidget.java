package com.zensaza.toolwidgets.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.obraren.step_obraren.R;
import com.youbale.stepcounter.utils.StepUtils;

/**
 * The home-screen widget of today's steps, which StepWidgetPinManager asks the launcher to pin.
 */
public class StepProgressWidget extends AppWidgetProvider {

    /**
     * The source that the pin request is tracked under.
     */
    public static String from() {
        // The simple class name, so renaming the class changes the source the pin request is
        // tracked under.
        return StepProgressWidget.class.getSimpleName();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_step_progress);
        // One view holding today's total steps is applied to all given ids.
        views.setTextViewText(R.id.tv_widget_steps,
                context.getString(R.string.widget_today_steps, new StepUtils(context).getTotalStepNum()));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
