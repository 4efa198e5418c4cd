/*
 * Holds one comment record (author names, photo, gender, creation dates, id and whether the
 * current user owns it) and builds styled text for showing a comment. makeSingleCommentSpan
 * renders "name: comment" and makeReplyCommentSpan renders "nick回复replied: comment". Each marks
 * every non-empty name with a ToastClickableSpan that covers exactly that name's characters. Both
 * methods read only their arguments, not the bean's fields, so the result depends on what the
 * caller passes and not on which setters have run.
 */
package com.telnonia.community.entity;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.telnonia.community.popup.helper.ToastClickableSpan;

public class CcCommentsBean{

    private int type;
    private String comment;
    private String dateCreate;
    private String dateCreateShow;
    private String gender;
    private String id;
    private String name;
    private String nickName;
    private String photo;
    private boolean ownBySelf;
    private SpannableStringBuilder commentContentSpan;

    // 当前项是否是自己发布的
    public boolean isOwnBySelf() {
        return ownBySelf;
    }

    public void setOwnBySelf(boolean ownBySelf) {
        this.ownBySelf = ownBySelf;
    }

    public SpannableStringBuilder getCommentContentSpan() {
        return commentContentSpan;
    }

    public void build(Context context) {
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(String dateCreate) {
        this.dateCreate = dateCreate;
    }

    public String getDateCreateShow() {
        return dateCreateShow;
    }

    public void setDateCreateShow(String dateCreateShow) {
        this.dateCreateShow = dateCreateShow;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * 构造评论头部
     */
    public SpannableStringBuilder makeSingleCommentSpan(Context context, String name, String comment) {
        // The name comes first in the format, so it always sits at indices 0 to name.length(). For
        // example, name "Ann" and comment "hi" give "Ann: hi", the span covers 0..3, and ": hi"
        // stays unstyled.
        String replyNameAndComment = String.format("%s: %s", name, comment);
        SpannableStringBuilder builder = new SpannableStringBuilder(replyNameAndComment);
        // An empty name gets no span, so no zero-length range is ever set.
        if (!TextUtils.isEmpty(name)) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge of the
            // name outside the span.
            builder.setSpan(new ToastClickableSpan(context, name), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * 构造回复头部
     */
    public SpannableStringBuilder makeReplyCommentSpan(Context context, String commentNickName,
                                                 String repliedNickName, String comment) {
        // The layout is the commenter nick, the two characters 回复, the replied nick, then ": " and
        // the comment. The offsets below depend on this exact order.
        String replyNameAndComment = String.format("%s回复%s: %s", commentNickName,
                repliedNickName, comment);
        SpannableStringBuilder builder = new SpannableStringBuilder(replyNameAndComment);
        // Both indices start at 0, so an empty commenter nick leaves endIndex at 0 and startIndex
        // moves only past 回复.
        int startIndex = 0;
        int endIndex = 0;
        if (!TextUtils.isEmpty(commentNickName)) {
            endIndex = commentNickName.length();
            builder.setSpan(new ToastClickableSpan(context, commentNickName), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        startIndex += endIndex;
        // 跳过"回复"两个字
        startIndex += 2;
        if (!TextUtils.isEmpty(repliedNickName)) {
            // Worked example: "Ann" and "Bob" give "Ann回复Bob: hi". The first span is 0..3,
            // startIndex becomes 3 and then 5, and this span is 5..8, which is exactly "Bob".
            endIndex = startIndex + repliedNickName.length();
            builder.setSpan(new ToastClickableSpan(context, repliedNickName), startIndex,
                    endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }
}
