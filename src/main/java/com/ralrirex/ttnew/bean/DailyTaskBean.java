/*
 * Holds a nested result as plain mutable objects with no logic of their own. The outer object has
 * a boolean code, an untyped message and other, and a DataBean that carries two lists: one of
 * key-name pairs and one of task records. Every accessor reads or writes its field directly, so
 * unset fields stay at the Java defaults of false, 0 or null, and callers must null-check the
 * lists and nested objects before use. The task record has the same fields as
 * NewUserTaskBean.DataBean but is a separate class, so a value of one cannot be assigned to the
 * other.
 */
package com.ralrirex.ttnew.bean;

import java.util.List;

public class DailyTaskBean {

    /**
     * A boolean despite its name; its getter follows the is-prefix convention, so the accessor
     * pair is isCode and setCode.
     */
    private boolean code;
    private DataBean data;
    /**
     * Typed as Object, so any value or null fits here and callers must check and cast it before
     * using it as text.
     */
    private Object message;
    private Object other;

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

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    /**
     * Groups the two lists. Either may be null or empty when nothing was set, and the accessors
     * hand back the stored list instance itself.
     */
    public static class DataBean {
        private List<DistsBean> dists;
        private List<TasksBean> tasks;

        public List<DistsBean> getDists() {
            return dists;
        }

        public void setDists(List<DistsBean> dists) {
            this.dists = dists;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        /**
         * A pair of strings, distKey and distName, with no check that either is set or that keys
         * are unique within the list.
         */
        public static class DistsBean {

            private String distKey;
            private String distName;

            public String getDistKey() {
                return distKey;
            }

            public void setDistKey(String distKey) {
                this.distKey = distKey;
            }

            public String getDistName() {
                return distName;
            }

            public void setDistName(String distName) {
                this.distName = distName;
            }
        }

        /**
         * One task record. The int fields default to 0, and the Object fields tips, jumpTitle and
         * jumpUrl accept any type, so their contents must be checked before use.
         */
        public static class TasksBean {

            private int taskId;
            private String taskName;
            private String taskCode;
            private String showDesc;
            private String beansText;
            private Object tips;
            private int categoryDay;
            private int iconType;
            private int jumpType;
            private Object jumpTitle;
            private Object jumpUrl;
            /**
             * Plain ints with no enforced relation; nothing here keeps alreadyNumber at or below
             * upperNumber, so any such comparison belongs to the caller.
             */
            private int alreadyNumber;
            private int upperNumber;
            private int upperBeans;

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getTaskCode() {
                return taskCode;
            }

            public void setTaskCode(String taskCode) {
                this.taskCode = taskCode;
            }

            public String getShowDesc() {
                return showDesc;
            }

            public void setShowDesc(String showDesc) {
                this.showDesc = showDesc;
            }

            public String getBeansText() {
                return beansText;
            }

            public void setBeansText(String beansText) {
                this.beansText = beansText;
            }

            public Object getTips() {
                return tips;
            }

            public void setTips(Object tips) {
                this.tips = tips;
            }

            public int getCategoryDay() {
                return categoryDay;
            }

            public void setCategoryDay(int categoryDay) {
                this.categoryDay = categoryDay;
            }

            public int getIconType() {
                return iconType;
            }

            public void setIconType(int iconType) {
                this.iconType = iconType;
            }

            public int getJumpType() {
                return jumpType;
            }

            public void setJumpType(int jumpType) {
                this.jumpType = jumpType;
            }

            public Object getJumpTitle() {
                return jumpTitle;
            }

            public void setJumpTitle(Object jumpTitle) {
                this.jumpTitle = jumpTitle;
            }

            public Object getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(Object jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public int getAlreadyNumber() {
                return alreadyNumber;
            }

            public void setAlreadyNumber(int alreadyNumber) {
                this.alreadyNumber = alreadyNumber;
            }

            public int getUpperNumber() {
                return upperNumber;
            }

            public void setUpperNumber(int upperNumber) {
                this.upperNumber = upperNumber;
            }

            public int getUpperBeans() {
                return upperBeans;
            }

            public void setUpperBeans(int upperBeans) {
                this.upperBeans = upperBeans;
            }
        }
    }
}
