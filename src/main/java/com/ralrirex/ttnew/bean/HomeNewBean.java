/*
 * Holds one page of the news list, with code and message in the reply shape used across this
 * package. The nested DataBean is the common news item. NewDetailBean.DataBean and SearchNewBean's
 * EntityBean both extend it, which lets the SearchNewItem delegates hand a search hit straight to
 * the NewItem rows written for list items.
 */
package com.ralrirex.ttnew.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻列表，data 为一页新闻，other 为下一页的 PageIndex
 */
public class HomeNewBean {

    private boolean code;
    /**
     * Null until set; it holds only one page, so appending pages into one list is the caller's
     * job.
     */
    private List<DataBean> data;
    private Object message;
    /**
     * Kept as a String, so a caller must parse it to use it as a number.
     */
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

    /**
     * Serializable, so an item and its two subclasses can travel in an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {
        private String newsId;
        private int categoryId;
        private String categoryName;
        private String newsTitle;
        private String source;
        private String author;
        private String curl;
        private String img;
        private String imagePath;
        /**
         * An int whose values this class gives no meaning to; any row choice built on it lives in
         * the code that reads it.
         */
        private int displayType;
        private int isHot;
        private int accessCount;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        private String pushTime;

        /**
         * The empty constructor has to be written out, since declaring the full constructor
         * removes Java's implicit default one.
         */
        public DataBean() {
        }

        /**
         * Takes all thirteen fields in declaration order; swapping two neighbouring String or int
         * arguments still compiles, so check the order when calling.
         */
        public DataBean(String newsId, int categoryId, String categoryName, String newsTitle, String source,
                        String author, String curl, String img, String imagePath, int displayType, int isHot,
                        int accessCount, String pushTime) {
            this.newsId = newsId;
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.newsTitle = newsTitle;
            this.source = source;
            this.author = author;
            this.curl = curl;
            this.img = img;
            this.imagePath = imagePath;
            this.displayType = displayType;
            this.isHot = isHot;
            this.accessCount = accessCount;
            this.pushTime = pushTime;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCurl() {
            return curl;
        }

        public void setCurl(String curl) {
            this.curl = curl;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getAccessCount() {
            return accessCount;
        }

        public void setAccessCount(int accessCount) {
            this.accessCount = accessCount;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }
    }
}
