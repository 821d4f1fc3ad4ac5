/*
 * Serializable group of header buttons with a layout type; isMoreType is true only for type 1.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

import java.io.Serializable;
import java.util.List;

public class ActionBarButtonList implements Serializable {
    /**
     * 多个设置按钮的类型。0是直接显示，1是收纳在更多里面
     */
    private int type;
    /**
     * 按钮列表
     */
    private List<ActionBarButtonBean> buttons;


    public List<ActionBarButtonBean> getButtons() {
        return buttons;
    }

    public int getType() {
        return type;
    }

    /**
     * True as soon as any button has a red point, and false for an empty list. buttons must be
     * non-null and contain no null elements.
     */
    public boolean hasRedpoint(){
        for (int i = 0; i < buttons.size(); i++) {
            if(buttons.get(i).hasRedPoint()){
                return true;
            }
        }
        return false;

    }
    public boolean isMoreType(){
        return type == 1;
    }

    public void setButtons(List<ActionBarButtonBean> buttons) {
        this.buttons = buttons;
    }

    public void setType(int type) {
        this.type = type;
    }
}
