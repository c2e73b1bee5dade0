/*
 * Holds a reply carrying a token string, the int member id it belongs to and a long expires value,
 * under the usual code and message.
 */
package com.ralrirex.ttnew.bean;

public class UserTokenBean {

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

    public static class DataBean {
        private String token;
        /**
         * An int, as is memberId in UserInfoBean.
         */
        private int memberId;
        /**
         * A long, and this class sets neither its unit nor whether it is a duration or a moment in
         * time.
         */
        private long expires;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public long getExpires() {
            return expires;
        }

        public void setExpires(long expires) {
            this.expires = expires;
        }
    }
}
