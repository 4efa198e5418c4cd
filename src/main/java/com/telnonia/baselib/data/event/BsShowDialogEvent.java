/*
 * Describes a shared dialog: title, content, two button labels and whether a back press may
 * dismiss it. The no-argument constructor fills a default title and both button labels, so content
 * stays null and the back flag false until set.
 */
package com.telnonia.baselib.data.event;

/**
 * Describe  广播的形式共用弹框
 */
public class BsShowDialogEvent {

    private String title;
    private String content;
    private String leftTxt;
    private String rightTxt;
    //是否允许返回时dismiss
    private boolean isCanBack;

    public BsShowDialogEvent() {
        title = "提示";
        rightTxt = "确定";
        leftTxt = "取消";
    }

    public BsShowDialogEvent(String content) {
        // Chains to the no-argument constructor first so the default title and button labels exist
        // before content is assigned.
        this();
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getLeftTxt() {
        return leftTxt;
    }

    public String getRightTxt() {
        return rightTxt;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCanBack() {
        return isCanBack;
    }

    public void setCanBack(boolean canBack) {
        isCanBack = canBack;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftTxt(String leftTxt) {
        this.leftTxt = leftTxt;
    }

    public void setRightTxt(String rightTxt) {
        this.rightTxt = rightTxt;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
