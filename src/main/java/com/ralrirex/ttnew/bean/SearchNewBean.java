/*
 * Holds one page of search results. Each result wraps its news item in an entity object, and the
 * SearchNewItem delegates unwrap it with getEntity before handing it to the matching news-list
 * row.
 */
package com.ralrirex.ttnew.bean;

import java.util.List;

public class SearchNewBean {

    private boolean code;
    private List<DataBean> data;
    private Object message;
    private String other;

    public boolean isCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public static class DataBean {
        /**
         * The SearchNewItem delegates pass this straight to the news-list rows, so it must be
         * present in every result.
         */
        private EntityBean entity;

        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }

        /**
         * 搜索结果中的新闻，字段同列表中的新闻
         */
        public static class EntityBean extends HomeNewBean.DataBean {
        }
    }
}
