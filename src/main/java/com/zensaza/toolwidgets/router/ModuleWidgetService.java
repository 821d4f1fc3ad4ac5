package com.zensaza.toolwidgets.router;

import android.content.Context;

import com.quavafen.stepaward.base.router.IModuleWidgetService;
import com.zensaza.toolwidgets.manager.NewsWidgetUpdater;

/**
 * The widget module's route provider: when the program looks it up, a placed news widget starts refreshing.
 */
public class ModuleWidgetService implements IModuleWidgetService {

    @Override
    public void init(Context context) {
        // Runs each time the provider is initialised; the refreshing itself is
        // NewsWidgetUpdater's.
        NewsWidgetUpdater.startRefreshing(context);
    }
}
