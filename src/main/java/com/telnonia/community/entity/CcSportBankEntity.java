/*
 * Holds a ranking response: a list of ranking entries plus one entry stored separately. Each entry
 * carries a rank number, a step total kept as a string, an approval count and flag, image and
 * nickname variants, and user id values. The outer class adds only the data object to BaseEntity,
 * and the nested classes are plain mutable holders with no checks. Two accessor pairs differ from
 * their fields, so the bean property names are currentSB and rownum rather than sr and rowNum.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class CcSportBankEntity extends BaseEntity {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SportBankBean> sportRanks;
        /**
         * Reached only through getCurrentSB and setCurrentSB; it is a separate reference from
         * sportRanks, and nothing here keeps the two consistent.
         */
        private SportBankBean sr;

        public SportBankBean getCurrentSB() {
            return sr;
        }

        public void setCurrentSB(SportBankBean currentSB) {
            this.sr = currentSB;
        }


        public List<SportBankBean> getSportRanks() {
            return sportRanks;
        }

        public void setSportRanks(List<SportBankBean> sportRanks) {
            this.sportRanks = sportRanks;
        }

        public static class SportBankBean {

            /**
             * The int and boolean fields default to 0 and false when never set, while the string
             * fields default to null.
             */
            private int approvalShow;
            private boolean hasApproval;// 是否点过赞
            private String imgUrl;       // 头像
            private String imgUrlShow;
            /**
             * The three nickname fields are stored independently; none is derived from another
             * here.
             */
            private String nickName1;
            private String nickNameShow;
            private String nickname;
            /**
             * Read and written through getRownum and setRownum, whose casing differs from this
             * field name.
             */
            private int rowNum;     // 排名
            /**
             * Kept as a string, so summing or ordering by steps needs a parse first, and the value
             * may be null.
             */
            private String totalSteps; // 总步数
            private String uid;
            private String userId;
            private String valid;

            public int getApprovalShow() {
                return approvalShow;
            }

            public void setApprovalShow(int agreeNum) {
                this.approvalShow = agreeNum;
            }

            public boolean isHasApproval() {
                return hasApproval;
            }

            public void setHasApproval(boolean hasPrise) {
                this.hasApproval = hasPrise;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getImgUrlShow() {
                return imgUrlShow;
            }

            public void setImgUrlShow(String imgUrlShow) {
                this.imgUrlShow = imgUrlShow;
            }

            public String getNickName1() {
                return nickName1;
            }

            public void setNickName1(String nickName1) {
                this.nickName1 = nickName1;
            }

            public String getNickNameShow() {
                return nickNameShow;
            }

            public void setNickNameShow(String nickNameShow) {
                this.nickNameShow = nickNameShow;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getRownum() {
                return rowNum;
            }

            public void setRownum(int rownum) {
                this.rowNum = rownum;
            }

            public String getTotalSteps() {
                return totalSteps;
            }

            public void setTotalSteps(String totalSteps) {
                this.totalSteps = totalSteps;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getValid() {
                return valid;
            }

            public void setValid(String valid) {
                this.valid = valid;
            }
        }

    }
}
