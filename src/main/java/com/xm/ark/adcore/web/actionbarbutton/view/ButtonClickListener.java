/*
 * Callback that ActionBarButtonWindow uses to report which row was tapped.
 */
package com.xm.ark.adcore.web.actionbarbutton.view;

public interface ButtonClickListener {
    /**
     * 头部按钮被点击，position为按钮在列表中的下标
     */
    void onButtonClick(int position);
}
