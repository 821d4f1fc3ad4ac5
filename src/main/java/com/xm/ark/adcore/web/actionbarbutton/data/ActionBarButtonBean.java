/*
 * Serializable model for one header button: its display type, an icon address or label in src,
 * side text, a click script and a badge flag.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

import java.io.Serializable;

public class ActionBarButtonBean implements Serializable {
    /**
     * 图片
     */
    public static final int TYPE_IMG = 0;
    /**
     * 文字
     */
    public static final int TYPE_TEXT = 1;
    /**
     * 图片加文字
     */
    public static final int TYPE_IMG_AND_TEXT = 2;

    /**
     * 头部按钮的类型。 0是图片、1是文字、2是图片加文字
     */
    private int type;
    /**
     * 图标地址或者文字，文字存在type为1的情况下
     */
    private String src;
    /**
     * 图标旁边的文字，存在type为2的情况下
     */
    private String text;
    /**
     * 点击按钮时执行的js
     */
    private String javascript;
    /**
     * 0无小红点，1有小红点
     */
    private int badge;


    /**
     * Called by ActionBarButtonWindow when a row is tapped, so the badge shows only until its
     * first click.
     */
    public void clearRedPoint(){
        badge = 0;
    }


    public int getBadge() {
        return badge;
    }

    public String getJavascript() {
        return javascript;
    }

    public String getSrc() {
        return src;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    /**
     * Only exactly 1 counts; any other badge value reads as no red point.
     */
    public boolean hasRedPoint() {
        return badge == 1;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setJavascript(String javascript) {
        this.javascript = javascript;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
