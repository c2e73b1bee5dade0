/*
 * Holds a task reply whose data is a bare int rather than an object, under the usual code flag and
 * untyped message.
 */
package com.ralrirex.ttnew.bean;

/**
 * 完成任务的结果，data 为本次获得的金币数
 */
public class TaskResultBean {

    private boolean code;
    /**
     * Zero until set.
     */
    private int data;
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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
