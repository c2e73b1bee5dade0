/*
 * Immutable once built: both fields are set only in the constructor and have no setters.
 */
package com.ralrirex.ttnew.bean;

/**
 * 频道管理列表的一行：layoutId 是该行的布局（也作 ViewType），非频道行（标题、更多频道）的 dataBean 为 null
 */
public class ChannelBean {

    private int layoutId;
    /**
     * Callers must check for null before reading the category.
     */
    private NewCategoryBean dataBean;

    public ChannelBean(int layoutId, NewCategoryBean dataBean) {
        this.layoutId = layoutId;
        this.dataBean = dataBean;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public NewCategoryBean getDataBean() {
        return dataBean;
    }
}
