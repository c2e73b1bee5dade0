/*
 * Holds a member's profile as returned by the user-info calls: id, nickname, avatar, an int sex
 * code, phone, Alipay account text and a string code. It also carries the int fields beans,
 * todayBeans and todayRead and a double ratioValue. BindAlipayActivity stores this bean through
 * UserBiz.savaUserInfo after a successful bind.
 */
package com.ralrirex.ttnew.bean;

public class UserInfoBean {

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
        /**
         * BindAlipayActivity reads this id from the update reply and sends it as text to
         * getUserInfo.
         */
        private int memberId;
        private String nickName;
        private String avatar;
        /**
         * An int code with no meaning fixed by this class.
         */
        private int sex;
        private String phone;
        /**
         * BindAlipayActivity sets this through updateUserInfo under the JSON key Alipay.
         */
        private String alipay;
        /**
         * A String named code inside data, separate from the outer boolean code; getCode here and
         * isCode on the outer bean return different things.
         */
        private String code;
        private int beans;
        private int todayBeans;
        private int todayRead;
        /**
         * The only double among these fields; this class does not define how it relates to beans.
         */
        private double ratioValue;

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getBeans() {
            return beans;
        }

        public void setBeans(int beans) {
            this.beans = beans;
        }

        public int getTodayBeans() {
            return todayBeans;
        }

        public void setTodayBeans(int todayBeans) {
            this.todayBeans = todayBeans;
        }

        public int getTodayRead() {
            return todayRead;
        }

        public void setTodayRead(int todayRead) {
            this.todayRead = todayRead;
        }

        public double getRatioValue() {
            return ratioValue;
        }

        public void setRatioValue(double ratioValue) {
            this.ratioValue = ratioValue;
        }
    }
}
