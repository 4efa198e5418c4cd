/*
 * Models a single chat message response: the outer entity wraps one DataBean, which carries the
 * message fields and a display flag for its timestamp. The type field is meant to be compared
 * against the string constants at the end of the class. isBelongSelf picks which of two ownership
 * flags decides whether a message is the user's own.
 */
package com.telnonia.chat.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class ChatMsg extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One message record. Every field starts at its Java default (0, null or false) until set, so
     * an unset isMe or isSelf reads as not owned.
     */
    public static class DataBean {

        private int id;
        private String userId;
        private int isMe;
        private int isSelf;
        private String timeShow;
        private String type;
        private String content;
        /**
         * Typed as Object, so callers must check or cast the content to whatever shape the message
         * type carries.
         */
        private Object contentShow;
        private String dateShow;
        private String dateCreateShow;
        private String createTimestamp;

        //时间是否显示
        private boolean isShowTime;
        public boolean isShowTime() {
            return isShowTime;
        }

        public void setShowTime(boolean showTime) {
            isShowTime = showTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getIsMe() {
            return isMe;
        }

        public void setIsMe(int isMe) {
            this.isMe = isMe;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public String getTimeShow() {
            return timeShow;
        }

        public void setTimeShow(String timeShow) {
            this.timeShow = timeShow;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getContentShow() {
            return contentShow;
        }

        public void setContentShow(Object contentShow) {
            this.contentShow = contentShow;
        }

        public String getDateShow() {
            return dateShow;
        }

        public void setDateShow(String dateShow) {
            this.dateShow = dateShow;
        }

        public String getDateCreateShow() {
            return dateCreateShow;
        }

        public void setDateCreateShow(String dateCreateShow) {
            this.dateCreateShow = dateCreateShow;
        }

        public String getCreateTimestamp() {
            return createTimestamp;
        }

        public void setCreateTimestamp(String createTimestamp) {
            this.createTimestamp = createTimestamp;
        }
        /**
         * Returns true only when the chosen flag is exactly 1: true checks isMe and false checks
         * isSelf. For example, with isMe=1 and isSelf=0, isBelongSelf(true) gives true and
         * isBelongSelf(false) gives false.
         */
        public boolean isBelongSelf(boolean isMe) {
            if (isMe){
                return this.isMe==1;
            }else {
                return this.isSelf == 1;
            }
        }
    }
    public static final String TEXT = "text";
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";
    public static final String VOICE = "voice";
    /**
     * Differs from ChatList.LINK ("link"), so a type read into this class must be matched against
     * this value, not the list one.
     */
    public static final String LINK= "text_link_pic";
    public static final String LIST= "list";
}
