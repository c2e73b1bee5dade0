/*
 * Holds one news category, its int id and display name, and is Serializable so it can be passed in
 * an Intent or Bundle extra; ChannelBean wraps it for the channel list.
 */
package com.ralrirex.ttnew.bean;

import java.io.Serializable;

/**
 * 新闻分类
 */
public class NewCategoryBean implements Serializable {

    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
