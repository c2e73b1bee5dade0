/*
 * Holds a withdrawal reply in the usual code and message shape, with data kept as an untyped
 * Object, so callers that need its contents must cast or convert it.
 */
package com.ralrirex.ttnew.bean;

public class WithDrawCoinBean {

    private boolean code;
    private Object data;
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
