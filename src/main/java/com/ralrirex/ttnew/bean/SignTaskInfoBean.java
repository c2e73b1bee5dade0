/*
 * Holds the check-in state: whether today is signed in, and a list of week entries, each with its
 * own signed-in flag and an int bean amount, under the usual code and message.
 */
package com.ralrirex.ttnew.bean;

import java.util.List;

public class SignTaskInfoBean {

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
         * Separate from the per-entry flags; nothing here keeps the two in step.
         */
        private boolean todaySignin;
        /**
         * Kept in the order the server sends; nothing here ties an entry to a weekday, so index 0
         * is just the first entry received.
         */
        private List<WeeksBean> weeks;

        public boolean isTodaySignin() {
            return todaySignin;
        }

        public void setTodaySignin(boolean todaySignin) {
            this.todaySignin = todaySignin;
        }

        public List<WeeksBean> getWeeks() {
            return weeks;
        }

        public void setWeeks(List<WeeksBean> weeks) {
            this.weeks = weeks;
        }

        public static class WeeksBean {
            /**
             * Accessors are isIsSignin and setIsSignin, in the same pattern as isUp in
             * NewCommentBean.
             */
            private boolean isSignin;
            private int beans;

            public boolean isIsSignin() {
                return isSignin;
            }

            public void setIsSignin(boolean isSignin) {
                this.isSignin = isSignin;
            }

            public int getBeans() {
                return beans;
            }

            public void setBeans(int beans) {
                this.beans = beans;
            }
        }
    }
}
