/*
 * Holds a single-article reply with code, an untyped message and data. Because data's type extends
 * HomeNewBean.DataBean, anything that accepts a list item also accepts it.
 */
package com.ralrirex.ttnew.bean;

public class NewDetailBean {

    private boolean code;
    private DataBean data;
    private Object message;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 新闻详情，字段同列表中的新闻
     */
    public static class DataBean extends HomeNewBean.DataBean {
    }
}
