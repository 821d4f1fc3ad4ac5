package com.xm.ark.support.functions.widget;

/**
 * The SDK's desktop widget; its name tags the widget functions' log.
 */
class NewAppWidget {

    /**
     * Equals "NewAppWidget"; renaming the class changes the log tag.
     */
    static final String TAG = NewAppWidget.class.getSimpleName();
}
