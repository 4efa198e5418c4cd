/*
 * Models group details carried as data: the caller's type, the total and privateTotal counts, the
 * group's own record in HealthGroupBean, a list of name and url pairs in ItemsBean, and
 * GroupMessageBean rows with counts, names, contact fields and an unread count. isLeader is the
 * only derived value, and it is computed from type alone. Every other member is a stored value
 * with matching getters and setters, except guardian, which has a getter only.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.utils.StringUtils2;

import java.util.List;

public class CcGroupDetailsEntity extends BaseEntity {

    /**
     * Stays null until setData is called, so callers must check it before reading nested beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * isLeader compares this field with "leader"; other values are kept but not interpreted
         * here.
         */
        private String type;

        /**
         * total and privateTotal are ints and read as 0 when never set.
         */
        private int total;
        private HealthGroupBean healthGroup;
        private int privateTotal;
        private List<ItemsBean> items;
        private List<GroupMessageBean> groupMessage;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isLeader(){
            // The comparison is exact, so "Leader" or "leader " with a trailing space gives false.
            return !StringUtils2.isEmpty(type) && type.equals("leader");
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public HealthGroupBean getHealthGroup() {
            return healthGroup;
        }

        public void setHealthGroup(HealthGroupBean healthGroup) {
            this.healthGroup = healthGroup;
        }

        public int getPrivateTotal() {
            return privateTotal;
        }

        public void setPrivateTotal(int privateTotal) {
            this.privateTotal = privateTotal;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<GroupMessageBean> getGroupMessage() {
            return groupMessage;
        }

        public void setGroupMessage(List<GroupMessageBean> groupMessage) {
            this.groupMessage = groupMessage;
        }

        public static class HealthGroupBean {

            /**
             * groupid and id are separate fields, and nothing here relates one to the other.
             */
            private String groupid;
            private String notice;
            private String userid;
            private String dateCreateTime;
            private String imgurl;
            private String groupname;
            /**
             * leaderNameShow is stored as given and is not derived from leaderName here.
             */
            private String leaderNameShow;
            private String leaderName;
            private String id;
            private String dateUpdateTime;
            private String nickName;
            private String leaderPhoto;
            /**
             * Starts at -1 rather than 0, so an object whose setter was never called reads -1,
             * which differs from a group id explicitly set to 0.
             */
            private long jiguangGroupId = -1;
            /**
             * Has a getter but no setter in this class.
             */
            private String guardian;

            public String getGuardian() {
                return guardian;
            }

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getDateCreateTime() {
                return dateCreateTime;
            }

            public void setDateCreateTime(String dateCreateTime) {
                this.dateCreateTime = dateCreateTime;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            public String getLeaderNameShow() {
                return leaderNameShow;
            }

            public void setLeaderNameShow(String leaderNameShow) {
                this.leaderNameShow = leaderNameShow;
            }

            public String getLeaderName() {
                return leaderName;
            }

            public void setLeaderName(String leaderName) {
                this.leaderName = leaderName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDateUpdateTime() {
                return dateUpdateTime;
            }

            public void setDateUpdateTime(String dateUpdateTime) {
                this.dateUpdateTime = dateUpdateTime;
            }

            public long getJiguangGroupId() {
                return jiguangGroupId;
            }

            public void setJiguangGroupId(long jiguangGroupId) {
                this.jiguangGroupId = jiguangGroupId;
            }

            public String getLeaderPhoto() {
                return leaderPhoto;
            }

            public void setLeaderPhoto(String leaderPhoto) {
                this.leaderPhoto = leaderPhoto;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        /**
         * Pairs a display name with a url string; neither one is checked or changed.
         */
        public static class ItemsBean {

            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Unlike HealthGroupBean, this row has its own type field and spells the image field
         * imgUrl rather than imgurl.
         */
        public static class GroupMessageBean {

            /**
             * memberCount and groupCount are ints and read as 0 when never set.
             */
            private int memberCount;
            private String nickName;
            private String name;
            private String imgUrl;
            private int groupCount;
            /**
             * phone and userid are plain strings with no format checks.
             */
            private String phone;
            private String userid;
            private String type;

            //新消息数量
            private int unReadMessage;
            /**
             * Kept as a raw string, with no check for allowed values.
             */
            private String gender;

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(int groupCount) {
                this.groupCount = groupCount;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getUnReadMessage() {
                return unReadMessage;
            }

            public void setUnReadMessage(int unReadMessage) {
                this.unReadMessage = unReadMessage;
            }
        }
    }
}
