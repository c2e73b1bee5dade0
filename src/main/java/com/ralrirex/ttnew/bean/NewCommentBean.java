/*
 * Holds one page of comments for an article: data lists the comments and other is text, under the
 * usual code and message. Each DataBean carries an id, author name and avatar, body, time as text,
 * the like count up and isUp. CommentAdapter reads isUp to pick the icon.
 */
package com.ralrirex.ttnew.bean;

import java.util.List;

public class NewCommentBean {

    private boolean code;
    private List<DataBean> data;
    private Object message;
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

    public static class DataBean {
        /**
         * CommentAdapter passes this id to NewsBiz.zanComment.
         */
        private int commentId;
        private String memberName;
        private String commentBody;
        /**
         * Raw text; CommentAdapter formats it through AppSysDateMgr.getDurationDate.
         */
        private String commentTime;
        private String avatar;
        /**
         * CommentAdapter raises this count locally after a like and sets isUp to true.
         */
        private int up;
        private boolean isUp;

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getCommentBody() {
            return commentBody;
        }

        public void setCommentBody(String commentBody) {
            this.commentBody = commentBody;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUp() {
            return up;
        }

        public void setUp(int up) {
            this.up = up;
        }

        public boolean isIsUp() {
            return isUp;
        }

        public void setIsUp(boolean isUp) {
            this.isUp = isUp;
        }
    }
}
