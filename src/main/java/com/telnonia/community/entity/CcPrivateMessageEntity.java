/*
 * Holds a response whose payload is a list of records, each with eight string fields: an id, a
 * group id, sender and receiver user ids, a nickname, a letter value and two display values. The
 * outer class adds only this list to what BaseEntity provides. The nested DataBean is a mutable
 * holder with one getter and setter per field and no checks, so any value may be null until it is
 * set.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class CcPrivateMessageEntity extends BaseEntity {

    /**
     * Null until setData is called; getData returns the same list instance that was set, so
     * changes through either reference are shared.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a record can be built without an outer entity; every accessor passes its
     * value through unchanged.
     */
    public static class DataBean {

        /**
         * Stored exactly as given; no date parsing or formatting happens here.
         */
        private String dateCreateShow;
        private String groupid;
        private String id;
        private String nickName;
        private String privateLetter;
        private String receiveUserid;
        private String sendUserid;
        private String showView;


        public String getDateCreateShow() {
            return dateCreateShow;
        }

        public void setDateCreateShow(String dateCreateShow) {
            this.dateCreateShow = dateCreateShow;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPrivateLetter() {
            return privateLetter;
        }

        public void setPrivateLetter(String privateLetter) {
            this.privateLetter = privateLetter;
        }

        public String getReceiveUserid() {
            return receiveUserid;
        }

        public void setReceiveUserid(String receiveUserid) {
            this.receiveUserid = receiveUserid;
        }

        public String getSendUserid() {
            return sendUserid;
        }

        public void setSendUserid(String sendUserid) {
            this.sendUserid = sendUserid;
        }

        public String getShowView() {
            return showView;
        }

        public void setShowView(String showView) {
            this.showView = showView;
        }
    }
}
