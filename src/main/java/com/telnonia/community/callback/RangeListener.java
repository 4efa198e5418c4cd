package com.telnonia.community.callback;

/**
 * Description: 范围选择
 */
public interface RangeListener {
    /**
     * Both callbacks name a comment by its post's position and its index in that post's comments.
     */
    void onDeleteComment(int position, int commentPosition);
    void onCopyComment(int position, int commentPosition);
}
