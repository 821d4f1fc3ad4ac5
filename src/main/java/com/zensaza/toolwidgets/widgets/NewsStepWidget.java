/*
 * Renders today's step total into the news widget layout for every placed instance of the widget.
 * Each render also calls NewsWidgetUpdater.startRefreshing. Explicit broadcasts aimed at this
 * component whose action is not a system widget action also trigger a render of all instances.
 */
package com.zensaza.toolwidgets.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.obraren.step_obraren.R;
import com.youbale.stepcounter.utils.StepUtils;
import com.zensaza.toolwidgets.manager.NewsWidgetUpdater;

/**
 * The news widget with today's steps. Once placed, NewsWidgetUpdater refreshes it while the app is in front, by a
 * broadcast addressed to it.
 */
public class NewsStepWidget extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // An explicit component with an action outside the android.appwidget. prefix marks the
        // app's own refresh broadcast. String.valueOf turns a null action into "null", so such a
        // broadcast still passes the prefix test.
        if (intent.getComponent() != null && !String.valueOf(intent.getAction()).startsWith("android.appwidget.")) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // The ids come from the manager rather than the intent, so every placed instance is
            // updated.
            onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, NewsStepWidget.class)));
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // One RemoteViews is built and applied to all ids, so every instance shows the same text.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_news_step);
        views.setTextViewText(R.id.tv_widget_news_steps,
                context.getString(R.string.widget_today_steps, new StepUtils(context).getTotalStepNum()));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
        // This runs on every render, including renders caused by the updater's own broadcast.
        NewsWidgetUpdater.startRefreshing(context);
    }
}
