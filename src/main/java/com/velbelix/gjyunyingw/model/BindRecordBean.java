/*
 * Wraps a list of bind records, each a flat set of ids, nicknames, avatars, a state code and text
 * for the two sides of one binding. The outer class only carries the list, and nothing here checks
 * or derives any value.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

public class BindRecordBean {

    /**
     * Stored and returned as the same reference, so changes a caller makes to the returned list
     * show up in this bean; null until set.
     */
    private List<BindRecordListBean> bindRecordList;

    public List<BindRecordListBean> getBindRecordList() {
        return bindRecordList;
    }

    public void setBindRecordList(List<BindRecordListBean> bindRecordList) {
        this.bindRecordList = bindRecordList;
    }

    /**
     * Static nested class, so records can be created without an outer BindRecordBean instance.
     */
    public static class BindRecordListBean {

        /**
         * Ids are long primitives: an unset id reads as 0, the same as an explicit 0.
         */
        private long id;
        /**
         * Initiator and recipient fields come in matching id, nick and avatar triples; the avatar
         * pair is declared last, apart from the other two.
         */
        private long binding_initiator_id;
        private String binding_initiator_nick;
        private long binding_recipient_id;
        private String binding_recipient_nick;
        private String create_time;
        /**
         * State is a bare int with no range check; an unset state reads as 0.
         */
        private int state;
        private String describe;
        private String binding_initiator_avatar;
        private String binding_recipient_avatar;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Getter and setter names reuse the underscored field names, so renaming a field means
         * renaming both accessors to keep them in step.
         */
        public long getBinding_initiator_id() {
            return binding_initiator_id;
        }

        public void setBinding_initiator_id(long binding_initiator_id) {
            this.binding_initiator_id = binding_initiator_id;
        }

        public String getBinding_initiator_nick() {
            return binding_initiator_nick;
        }

        public void setBinding_initiator_nick(String binding_initiator_nick) {
            this.binding_initiator_nick = binding_initiator_nick;
        }

        public long getBinding_recipient_id() {
            return binding_recipient_id;
        }

        public void setBinding_recipient_id(long binding_recipient_id) {
            this.binding_recipient_id = binding_recipient_id;
        }

        public String getBinding_recipient_nick() {
            return binding_recipient_nick;
        }

        public void setBinding_recipient_nick(String binding_recipient_nick) {
            this.binding_recipient_nick = binding_recipient_nick;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getBinding_initiator_avatar() {
            return binding_initiator_avatar;
        }

        public void setBinding_initiator_avatar(String binding_initiator_avatar) {
            this.binding_initiator_avatar = binding_initiator_avatar;
        }

        public String getBinding_recipient_avatar() {
            return binding_recipient_avatar;
        }

        public void setBinding_recipient_avatar(String binding_recipient_avatar) {
            this.binding_recipient_avatar = binding_recipient_avatar;
        }
    }
}
