/*
 * Holds one tab filled in through its setters; every field is 0 or null until it is set.
 */
package com.quavafen.stepaward.module.main.bean;

/**
 * 主页面的一个 tab: 类型 (1 本地页面, 2 网页, 4 广告), 页面 id, 排序, 标题, 网址, 广告样式
 */
public class MainTabBean {

    /**
     * Sort order value, separate from the list position MainActivity uses for selecting a tab.
     */
    private int index;
    private int type;
    /**
     * MainActivity compares this with the tabId extra to choose the first tab shown.
     */
    private int id;
    private String url;
    private String title;
    private String style;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
