/*
 * Binds friend-circle posts into a RecyclerView using three layouts chosen by item type: 0 for
 * text only, 1 for text with an image grid, and 2 for text with a video player. convert first runs
 * bindItem for the parts every layout shares: avatar, name, counts, the expand toggle, the praise
 * and comment areas, and the click handlers. It then adds the grid or player for the item's type.
 * Row taps go to the ItemClickListener passed in, comment-menu actions go to the RangeListener
 * handed to each nested CommentAdapter, and the text long-press menu calls back into this adapter
 * through SelectionListener. One PraiseCommentPopup is created on demand and shared by all rows,
 * retargeted on each tap.
 */
package com.telnonia.community.activity.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseMultiItemQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.imagewatcher.ImageWatcherHelper;
import com.telnonia.community.callback.ItemClickListener;
import com.telnonia.community.callback.RangeListener;
import com.telnonia.community.callback.SelectionListener;
import com.telnonia.community.popup.enums.Alignment;
import com.telnonia.community.popup.helper.MenuDialogHelper;
import com.telnonia.community.popup.PraiseCommentPopup;
import com.telnonia.community.entity.CcFriendCircleEntity;
import com.telnonia.community.weight.view.CcNineGridView;
import com.telnonia.community.weight.view.NoScrollGridView;
import com.telnonia.community.weight.view.NoScrollListView;
import com.telnonia.community.weight.view.SampleCoverVideo;

import java.util.List;

//朋友圈adapter
public class CcFriendCircleAdapter extends BaseMultiItemQuickAdapter<CcFriendCircleEntity.DataBean, BaseViewHolder>  implements SelectionListener {
    /**
     * Receives comment, praise and delete taps and is also given to the shared popup; every
     * handler calls it without a null check, so it must be non-null.
     */
    private ItemClickListener listener;
    /**
     * May be null, in which case taps on grid images do nothing.
     */
    private ImageWatcherHelper imageWatcher;
    /**
     * Created on the first tap of any row's praise/comment button and reused for every row after
     * that.
     */
    private PraiseCommentPopup popupMenu;
    /**
     * Passed unchanged to each row's CommentAdapter, which hands it to the comment long-press
     * menu.
     */
    private RangeListener   replyListener;
    public CcFriendCircleAdapter(ItemClickListener listener, RangeListener   replyListener, List<CcFriendCircleEntity.DataBean> data, RecyclerView recyclerView, ImageWatcherHelper imageWatcher) {
        super(data);
        this.imageWatcher = imageWatcher;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.listener = listener;
        this.replyListener     = replyListener;
        // convert switches on the same 0, 1 and 2, so adding a type means registering a layout
        // here and adding a case there.
        this.addItemType(0, R.layout.cc_layout_friend_circle_only_word);
        this.addItemType(1, R.layout.cc_layout_friend_circle_word_and_images);
        this.addItemType(2, R.layout.cc_layout_friend_circle_word_and_video);
    }

    /**
     * Shows the 全文/收起 toggle only when the bean says its text needs one for this context;
     * otherwise it hides the toggle and lets the text show every line. The expanded flag lives on
     * the bean, not on the view, so a recycled holder is reset from it on each bind.
     */
    private void bindExpandToggle(BaseViewHolder baseViewHolder, CcFriendCircleEntity.DataBean bean) {
        if (bean.isShowCheckAll(mContext)) {
            baseViewHolder.getView(R.id.txt_state).setVisibility(View.VISIBLE);
            setExpandText(baseViewHolder, bean.isExpanded());
            baseViewHolder.getView(R.id.txt_state).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the flag on the bean rather than the view keeps the choice when the
                    // row scrolls away and is rebound.
                    if (bean.isExpanded()) {
                        bean.setExpanded(false);
                    } else {
                        bean.setExpanded(true);
                    }
                    setExpandText(baseViewHolder, bean.isExpanded());
                }
            });
        } else {
            // The limit has to be lifted here because a recycled holder may still carry the 4-line
            // clamp from an earlier collapsed item.
            baseViewHolder.getView(R.id.txt_state).setVisibility(View.GONE);
            ((TextView) baseViewHolder.getView(R.id.txt_content)).setMaxLines(Integer.MAX_VALUE);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CcFriendCircleEntity.DataBean bean) {
        // Shared fields are bound before the type switch; the layout position at bind time is what
        // bindItem's click handlers capture.
        bindItem(baseViewHolder, bean, baseViewHolder.getLayoutPosition());
        switch (getItemViewType(baseViewHolder.getLayoutPosition())) {
            case 0: {

            }
            break;
            case 1:
                // The click listener and the adapter are both replaced on every bind, so a
                // recycled grid never keeps the previous post's images.
                CcNineGridView nineGridView = baseViewHolder.getView(R.id.nine_grid_view);
                nineGridView.setOnImageClickListener(new CcNineGridView.OnImageClickListener() {
                    @Override
                    public void onImageClick(int position, ImageView view, SparseArray<ImageView> imageViews, List<String> strings) {
                        // A null helper means there is no viewer, so the tap is ignored.
                        if (imageWatcher != null){
                            imageWatcher.show(view,imageViews,strings);
                        }
                    }
                });
                nineGridView.setAdapter(new NineGridImageAdapter(mContext, bean.getPictures()));
                break;
            case 2:
                // The same video address feeds both the cover image and the player source, so the
                // cover shows before any playback starts.
                SampleCoverVideo standardGSYVideoPlayer = baseViewHolder.getView(R.id.video_item_player);
                standardGSYVideoPlayer.loadCover(bean.getResourceAddressVedio(), R.drawable.bs_default_img_rectangle);
                standardGSYVideoPlayer.setUpLazy(bean.getResourceAddressVedio(),true,   null, null, "");
                standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
                standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
                //增加全屏幕事件监听
                standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replaces the player's own fullscreen button action with a window
                        // fullscreen on the adapter's context.
                        standardGSYVideoPlayer.startWindowFullscreen(mContext, false, true);
                    }
                });
                // The tag and the position are set again on every bind because a recycled holder's
                // player may have belonged to another row.
                standardGSYVideoPlayer.setPlayTag("CcFriendCircleAdapter");
                standardGSYVideoPlayer.setPlayPosition(baseViewHolder.getLayoutPosition());
                standardGSYVideoPlayer.setAutoFullWithSize(true);
                standardGSYVideoPlayer.setReleaseWhenLossAudio(false);
                standardGSYVideoPlayer.setShowFullAnimation(true);
                standardGSYVideoPlayer.setIsTouchWiget(false);
                standardGSYVideoPlayer.setNeedLockFull(true);
                break;
        }
    }

    @Override
    public void onDelete(int pos) {
    }

    @Override
    public void onCopy(int pos) {
        // This adapter is the selection listener of the long-press menu on the post text; its
        // first entry, "复制", calls this: the post's text goes to the clipboard.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // pos indexes getData() directly, so it must be the data index that bindItem gave the
        // long-press menu.
        clipboard.setPrimaryClip(ClipData.newPlainText("content", getData().get(pos).getContent()));
        Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the views that all three layouts share and wires their listeners. Each listener
     * captures position when it is bound, so a row that moves without being rebound still reports
     * its old position.
     */
    private void bindItem(BaseViewHolder baseViewHolder, CcFriendCircleEntity.DataBean entity, int position) {
        JingjueImageView imgAvatar = baseViewHolder.getView(R.id.img_avatar);

        // With no photo URL, the avatar uses a drawable: only the gender "male" gets the men's
        // head, and any other value, including null, gets the women's.
        if (TextUtils.isEmpty(entity.getPhoto())) {

            if (TextUtils.equals("male", entity.getGender())) {
                imgAvatar.setImageResId(R.drawable.bs_ic_head_men);
            } else {
                imgAvatar.setImageResId(R.drawable.bs_ic_head_women);
            }
        } else {
            imgAvatar.setImageURL(entity.getPhoto());
        }
        // Empty content hides the text view entirely rather than leaving a blank line.
        baseViewHolder.getView(R.id.txt_content).setVisibility(TextUtils.isEmpty(entity.getContent()) ? View.GONE : View.VISIBLE);
        // A non-empty nickname wins over name. Zero counts show as empty text rather than "0": 0
        // comments shows blank, 3 shows "3".
        baseViewHolder.setText(R.id.txt_user_name, TextUtils.isEmpty(entity.getNickName()) ? entity.getName() : entity.getNickName())
                .setText(R.id.txt_time, entity.getDateCreateShow())
                .setText(R.id.txt_content, entity.getContent())
                .setText(R.id.tv_comment, entity.getTotalComment() == 0 ? "" : (entity.getTotalComment() + ""))
                .setText(R.id.tv_praise, entity.getTotalThumpsUp() == 0 ? "" : (entity.getTotalThumpsUp() + ""));

        // Runs after the content text is set, so the toggle's line limit applies to the current
        // text.
        bindExpandToggle(baseViewHolder, entity);

        //是否可以删除
        baseViewHolder.setVisible(R.id.ll_delete, entity.isCreateByOwn());

        //是否已经评论   是否已经点赞
        baseViewHolder.getView(R.id.iv_comment).setSelected(entity.isHasComment());
        baseViewHolder.getView(R.id.iv_praise).setSelected(entity.isHasThump());

        baseViewHolder.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comment, praise and delete map to onCommentClick, onPraiseClick and
                // onDeleteClick of the same listener, which must not be null.
                listener.onCommentClick(v, position);
            }
        });
        baseViewHolder.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPraiseClick(position);
            }
        });
        baseViewHolder.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });

        baseViewHolder.getView(R.id.txt_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The adapter itself is the menu's selection listener, so the menu's copy entry
                // reaches onCopy with this same position.
                MenuDialogHelper.showSimpleItemMenu(mContext, CcFriendCircleAdapter.this, position, v, Alignment.START);
                return false;
            }
        });

        // The praise-and-comment block shows if either flag is set; the divider between the two
        // parts shows only when both are set.
        if (entity.isShowComment() || entity.isShowPraise()) {
            //显示评论或点赞布局
            baseViewHolder.getView(R.id.layout_praise_and_comment).setVisibility(View.VISIBLE);

            //两种都有的情况下  设置分割线显示
            if (entity.isShowComment() && entity.isShowPraise()) {
                baseViewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.view_line).setVisibility(View.GONE);
            }
            //点赞人展示区域
            NoScrollGridView gridView = baseViewHolder.getView(R.id.comment_gridView);
            if (entity.isShowPraise()) {
                baseViewHolder.getView(R.id.ll_praise_parent).setVisibility(View.VISIBLE);
                // A new PraiseAdapter is built from the bean's thumbs list on every bind.
                gridView.setAdapter(new PraiseAdapter(mContext, entity.getThumps()));
            } else {
                baseViewHolder.getView(R.id.ll_praise_parent).setVisibility(View.GONE);
            }
            //评论消息区域
            NoScrollListView listView = baseViewHolder.getView(R.id.comment_listview);
            if (entity.isShowComment()) {
                baseViewHolder.getView(R.id.ll_comment_parent).setVisibility(View.VISIBLE);
                // Each comment adapter gets the post's layout position, so reply and menu
                // callbacks on a comment can find its post.
                listView.setAdapter(new CommentAdapter(mContext, entity.getComments(), baseViewHolder.getLayoutPosition(), replyListener));
            } else {
                baseViewHolder.getView(R.id.ll_comment_parent).setVisibility(View.GONE);
            }
        } else {
            //都不显示时  隐藏点赞个评论布局
            baseViewHolder.getView(R.id.layout_praise_and_comment).setVisibility(View.GONE);
        }

        //点击文章评论/点赞
        baseViewHolder.getView(R.id.img_click_praise_or_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup opens only when the context is an Activity; with any other context the
                // tap does nothing.
                if (mContext instanceof Activity) {
                    if (popupMenu == null) {
                        popupMenu = new PraiseCommentPopup(mContext);
                    }
                    // Because the one popup is shared, its listener, anchor and position are reset
                    // on each tap. A tap while it is showing closes it instead of reopening it.
                    popupMenu.setListener(listener).setAnchorView(v).setPosition(position);
                    if (popupMenu.isShowing()) {
                        popupMenu.dismiss();
                    } else {
                        popupMenu.showAtAnchor(v);
                    }
                }
            }
        });

    }

    /**
     * Collapsed limits the content to 4 lines and labels the toggle 全文; expanded lifts the limit
     * and labels it 收起.
     */
    private void setExpandText(BaseViewHolder baseViewHolder, boolean isExpanded) {
        if (isExpanded) {
            ((TextView) baseViewHolder.getView(R.id.txt_content)).setMaxLines(Integer.MAX_VALUE);
            baseViewHolder.setText(R.id.txt_state, "收起");
        } else {
            ((TextView) baseViewHolder.getView(R.id.txt_content)).setMaxLines(4);
            baseViewHolder.setText(R.id.txt_state, "全文");
        }
    }
}
