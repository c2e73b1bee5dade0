/*
 * Holds a reply whose data is a list of entries, each pairing a fixedId string with an int bean
 * count, under the usual code flag and untyped message.
 */
package com.ralrirex.ttnew.bean;

import java.util.List;

public class CoinDayReportBean {

    private boolean code;
    /**
     * Starts null and stays so unless setData or a deserializer fills it.
     */
    private List<DataBean> data;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String fixedId;
        private int beans;

        public String getFixedId() {
            return fixedId;
        }

        public void setFixedId(String fixedId) {
            this.fixedId = fixedId;
        }

        public int getBeans() {
            return beans;
        }

        public void setBeans(int beans) {
            this.beans = beans;
        }
    }
}
