/*
 * Holds the parsed reply of an app-update check. code is a success flag, message is an untyped
 * server message, and data is the offered release: its int version code, display version, size,
 * package name, download address, change log and an int isMandatory value.
 */
package com.ralrirex.ttnew.bean;

public class ApkUpdateBean {

    /**
     * Read through isCode; the other reply beans in this package use the same code, data and
     * message shape.
     */
    private boolean code;
    private DataBean data;
    /**
     * Kept as Object, so callers convert it themselves, as BindAlipayActivity does with toString
     * on another bean.
     */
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
         * An int, unlike the display string in version, so two values compare numerically.
         */
        private int versionCode;
        private String version;
        private double versionSize;
        private String packageName;
        private String appUrl;
        private String updateLog;
        /**
         * An int rather than a boolean; this class gives its values no meaning.
         */
        private int isMandatory;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public double getVersionSize() {
            return versionSize;
        }

        public void setVersionSize(double versionSize) {
            this.versionSize = versionSize;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getUpdateLog() {
            return updateLog;
        }

        public void setUpdateLog(String updateLog) {
            this.updateLog = updateLog;
        }

        public int getIsMandatory() {
            return isMandatory;
        }

        public void setIsMandatory(int isMandatory) {
            this.isMandatory = isMandatory;
        }
    }
}
