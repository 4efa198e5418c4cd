package com.telnonia.community.callback;

import android.view.View;

/**
 * Description: item点击监听
 */
public interface ItemClickListener {
    /**
     * index is the item position. onCommentClick also passes the view tapped.
     */
    void onPraiseClick(int index);
    void onCommentClick(View view, int index);
    void onDeleteClick(int index);
}
