/*
 * Models a list of feed posts, each a DataBean with author details, text, media addresses, like
 * and comment data, and display flags. getItemType picks a layout kind from the media: a video
 * address comes first, then pictures, then plain text. isShowPraise and isShowComment report
 * whether the thumps and comments lists hold entries. isShowCheckAll asks ScreenUtils.isOverflow
 * whether the content needs a full-text toggle. isExpanded, createByOwn, hasComment and hasThump
 * are plain flags that are set through setters and read back unchanged.
 */
package com.telnonia.community.entity;

import android.content.Context;
import android.text.TextUtils;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.baseadapter.entity.MultiItemEntity;

import java.util.List;

public class CcFriendCircleEntity extends BaseEntity {

    /**
     * Stays null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Supplies getItemType for MultiItemEntity. Every other member here is a stored field or is
     * derived from one.
     */
    public static class DataBean implements MultiItemEntity {

        private String dateCreateShow;
        private String photo;
        private String nickName;
        private String gender;//性别
        private String name;
        private String content;
        private String groupId;
        private String id;
        /**
         * totalComment and totalThumpsUp are stored apart from comments.size() and thumps.size(),
         * and nothing here keeps them equal.
         */
        private int totalComment;
        private List<String> pictures;//图片url地址
        private int totalThumpsUp;//点赞数量
        private List<ThumpsBean> thumps;
        /**
         * This field decides getItemType: any non-empty value makes the post type 2.
         */
        private String resourceAddressVedio;
        private List<CcCommentsBean> comments;
        private String resourceAddressPicture;

        /**
         * hasComment and hasThump change only through their setters. They are independent of
         * isShowComment and isShowPraise, which look at the lists instead.
         */
        private boolean hasComment;
        private boolean hasThump;

        /**
         * Defaults to false until setExpanded is called.
         */
        private boolean isExpanded;
        private boolean createByOwn;//发布用户是否是当前用户

        private boolean mIsShowCheckAll;//是否显示全文

        private boolean mIsInItShowCheckAll;//是否显示全文初始化

        /**
         * Empty or null content never shows the full-text toggle. Otherwise
         * ScreenUtils.isOverflow decides, and it needs a Context. The value is recomputed while
         * mIsInItShowCheckAll is false.
         */
        public boolean isShowCheckAll(Context context){
            if (!mIsInItShowCheckAll){
                //没有初始化过
                if (TextUtils.isEmpty(content)){
                    mIsShowCheckAll = false;
                }else {
                    // The answer is stored in mIsShowCheckAll and returned below. It depends on
                    // the context passed in and on the current content.
                    mIsShowCheckAll = ScreenUtils.isOverflow(context, content);
                }
            }

            if (mIsInItShowCheckAll){
                mIsInItShowCheckAll = true;
            }

            return mIsShowCheckAll;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        public boolean isCreateByOwn() {
            return createByOwn;
        }

        public void setCreateByOwn(boolean createByOwn) {
            this.createByOwn = createByOwn;
        }

        public boolean isHasComment() {
            return hasComment;
        }

        public boolean isHasThump() {
            return hasThump;
        }

        public void setHasComment(boolean hasComment) {
            this.hasComment = hasComment;
        }

        public void setHasThump(boolean hasThump) {
            this.hasThump = hasThump;
        }

        public String getResourceAddressVedio() {
            return resourceAddressVedio;
        }

        public void setResourceAddressVedio(String resourceAddressVedio) {
            this.resourceAddressVedio = resourceAddressVedio;
        }

        public String getResourceAddressPicture() {
            return resourceAddressPicture;
        }

        public void setResourceAddressPicture(String resourceAddressPicture) {
            this.resourceAddressPicture = resourceAddressPicture;
        }

        public String getDateCreateShow() {
            return dateCreateShow;
        }

        public void setDateCreateShow(String dateCreateShow) {
            this.dateCreateShow = dateCreateShow;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
            // Clearing the flag makes the next isShowCheckAll call evaluate the new text.
            this.mIsInItShowCheckAll = false;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTotalComment() {
            return totalComment;
        }

        public void setTotalComment(int totalComment) {
            this.totalComment = totalComment;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public int getTotalThumpsUp() {
            return totalThumpsUp;
        }

        public void setTotalThumpsUp(int totalThumpsUp) {
            this.totalThumpsUp = totalThumpsUp;
        }

        public List<ThumpsBean> getThumps() {
            return thumps;
        }

        public void setThumps(List<ThumpsBean> thumps) {
            this.thumps = thumps;
        }

        public List<CcCommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CcCommentsBean> comments) {
            this.comments = comments;
        }

        @Override
        public int getItemType() {
            // Video wins over pictures. A post with a video address and three pictures returns 2,
            // one with only pictures returns 1, and one with neither returns 0. An empty video
            // string counts as absent.
            if (!TextUtils.isEmpty(resourceAddressVedio)){
                return 2;
            }

            // A null pictures list is handled the same as an empty one and falls through to 0.
            if (pictures != null && pictures.size() > 0){
                return 1;
            }

            return 0;
        }

        public boolean isShowPraise() {
            // A null list and an empty list both give false. The same rule applies to
            // isShowComment below.
            return thumps != null && thumps.size() > 0;
        }

        public boolean isShowComment() {
            return comments != null && comments.size() > 0;
        }

        /**
         * One liker's gender, name, nickname and photo. The field is spelled nickname here but
         * nickName on DataBean.
         */
        public static class ThumpsBean {

            private String gender;
            private String name;
            private String nickname;
            private String photo;

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }

    }
}
