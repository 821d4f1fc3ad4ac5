package com.quavafen.stepaward.business.web.actionbarbutton.view;

public interface ActionButtonListener {
    void onButtonClick(int index);
}
