/*
 * Shows long-press menus for text items in a reusable centered list dialog and reports the chosen
 * entry. It also offers a one-second delayed callback on the main thread. Both menu methods share
 * one static dialog, which is kept while its owner activity matches the caller's context and
 * cleared when dismissed. Each call replaces the dialog's items and selection listener. Copy is
 * always offered, and delete appears only for CENTER alignment.
 */
package com.telnonia.community.popup.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.telnonia.baselib.widget.dialog.CenterListDialog;
import com.telnonia.community.callback.RangeListener;
import com.telnonia.community.callback.SelectionListener;
import com.telnonia.community.callback.VoidCallback;
import com.telnonia.community.popup.enums.Alignment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MenuDialogHelper {

    /**
     * Fires callback.onDone once, about one second later, on the main thread. A null callback just
     * lets the timer run out with no effect.
     */
    public static void timerTranslation(VoidCallback callback) {
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long timer) {
                        if (callback != null) {
                            callback.onDone();
                        }
                    }
                });
    }

    /**
     * Shared by both menu methods and reset to null by its dismiss listener, so the next call
     * after a dismiss builds a fresh dialog.
     */
    private static CenterListDialog dialog;

    /**
     * Does nothing when alignment is null. Only CENTER adds a second entry, so index 1 can only be
     * picked for centered items. Index 0 calls onCopyComment and index 1 calls onDeleteComment, both
     * with the indexes captured for this call.
     */
    public static void showItemMenu(Context context,
                                    final RangeListener rangeListener,
                                    final int position, final int commentPosition,
                                    View view, Alignment alignment) {
        if (alignment != null) {
            // cancel parent ListView intercept
            view.getParent().requestDisallowInterceptTouchEvent(true);

            // Entry order fixes the index mapping in the selection listener: "复制" is always index
            // 0, and "删除", when added, is index 1.
            List<String> items = new ArrayList<>();
            items.add("复制");
            // START and END keep the copy-only list.
            switch (alignment) {
                case START:// left item
                    break;
                case CENTER:// center item
                    items.add("删除");
                    break;
                case END:// right item
                    break;
            }

            // The dialog is rebuilt when none exists or when its owner activity is not the
            // caller's context. A dialog from another activity is therefore never reused.
            if (dialog == null || dialog.getOwnerActivity() != context) {
                dialog = new CenterListDialog(context);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing the static field on dismiss drops the last static reference to
                        // the dialog and forces a new one on the next call.
                        MenuDialogHelper.dialog = null;
                    }
                });
            }
            dialog.setItems(items);
            dialog.show();
            // The listener is replaced on every call, so a selection reports the position and
            // commentPosition of the most recent call.
            dialog.setOnListSelectListener(new CenterListDialog.OnListSelectListener() {
                @Override
                public void onListSelect(int index) {
                    if (index == 0){
                        if (rangeListener != null) rangeListener.onCopyComment(position, commentPosition);
                    }else if (index==1){
                        if (rangeListener != null) rangeListener.onDeleteComment(position, commentPosition);
                    }

                }
            });
        }
    }

    //单个文本选择
    public static void showSimpleItemMenu(Context context,
                                    final SelectionListener selectionListener,
                                    final int index,
                                    View view, Alignment alignment) {
        // Same dialog flow as showItemMenu, for a single index. Position 0 calls onCopy and
        // position 1 calls onDelete.
        if (alignment != null) {
            // cancel parent ListView intercept
            view.getParent().requestDisallowInterceptTouchEvent(true);

            List<String> items = new ArrayList<>();
            items.add("复制");
            switch (alignment) {
                case START:// left item
                    break;
                case CENTER:// center item
                    items.add("删除");
                    break;
                case END:// right item
                    break;
            }

            // Uses the same static dialog as showItemMenu. If that dialog is still held, this call
            // overwrites its items and listener.
            if (dialog == null || dialog.getOwnerActivity() != context) {
                dialog = new CenterListDialog(context);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        MenuDialogHelper.dialog = null;
                    }
                });
            }
            dialog.setItems(items);
            dialog.show();
            dialog.setOnListSelectListener(new CenterListDialog.OnListSelectListener() {
                @Override
                public void onListSelect(int position) {
                    if (position == 0){
                        if (selectionListener != null)
                            selectionListener.onCopy(index);
                    }else if (position==1){
                        if (selectionListener != null)
                            selectionListener.onDelete(index);
                    }
                }
            });
        }
    }
}
