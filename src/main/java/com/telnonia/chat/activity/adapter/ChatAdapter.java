/*
 * Binds chat messages to the item_chat row layout, drawing a message on the right when it belongs
 * to the current user in selfMode and on the left otherwise. convert first decides whether the row
 * shows its time header. It then hides every content view, because rows are reused, sets both
 * avatars, and switches on the message type to fill and show the matching view. The time groups
 * already given a header are kept across bindings. Comma-separated "list" messages become tappable
 * lines reported through OnSpanClickListener.
 */
package com.telnonia.chat.activity.adapter;

import android.media.MediaPlayer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.StringUtils2;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.chat.entity.ChatMsg;
import com.telnonia.chat.entity.ContentShow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatMsg.DataBean, BaseViewHolder> {

    /**
     * May be null; list items then ignore taps.
     */
    private OnSpanClickListener listener;
    private boolean selfMode;
    /**
     * Keys of time groups that already have a header. The list only grows, so a group keeps its
     * single header as rows scroll and rebind.
     */
    private List<String> showTimeKeys = new ArrayList<>();

    public ChatAdapter(OnSpanClickListener listener,boolean selfMode) {
        super(R.layout.item_chat);
        this.listener=listener;
        this.selfMode=selfMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsg.DataBean bean) {
        //时间规则：按时间的前13位分组，每组只在第一条消息上显示时间
        if (showTimeKeys.indexOf(bean.getDateCreateShow().substring(0, 13)) != -1 && bean.isShowTime() == false) {//这一组已经显示过时间，且不是显示时间的那一条
            // The key is the first 13 characters of the display date, so getDateCreateShow must be
            // at least that long or substring throws. A row that reaches this line belongs to a
            // group that already has a header and was not itself chosen to show it, so its header
            // is hidden.
            helper.setGone(R.id.tv_time, false);//同一组只显示一次时间
        } else {//新的分组或本条负责显示时间
            // Marking the bean lets it keep the header on later rebinds, even though its key is
            // already in showTimeKeys by then.
            bean.setShowTime(true);
            if (showTimeKeys.indexOf(bean.getDateCreateShow().substring(0, 13)) == -1) {
                showTimeKeys.add(bean.getDateCreateShow().substring(0, 13));
            }
            helper.setGone(R.id.tv_time, true);//显示
            helper.setText(R.id.tv_time, bean.getDateCreateShow());
        }
        ImageView ivLeftPic = helper.getView(R.id.ivLeftPic);
        JingjueImageView ivHeadLeft = helper.getView(R.id.ivLeftImg);
        ImageView ivRightPic = helper.getView(R.id.ivRightPic);
        JingjueImageView ivHeadRight = helper.getView(R.id.ivRightImg);
        // Taps on voice bubbles, pictures and text-with-picture cards are reported through the
        // base adapter's child-click mechanism.
        helper.addOnClickListener(R.id.rlLeftVoice);
        helper.addOnClickListener(R.id.ivLeftPic);
        helper.addOnClickListener(R.id.rlRightVoice);
        helper.addOnClickListener(R.id.ivRightPic);
        helper.addOnClickListener(R.id.llLeftTxtPic);

        // Every content view starts hidden because a recycled row may still show the previous
        // message's views; the matching case below shows one of them.
        helper.setGone(R.id.tvLeftTxt, false);//是否显示
        helper.setGone(R.id.rlLeftVoice, false);//是否显示
        helper.setGone(R.id.ivLeftPic, false);//是否显示
        helper.setGone(R.id.llLeftTxtPic, false);//是否显示"text_link_pic"
        helper.setGone(R.id.rlLeftVoice,false);//是否显示
        // Avatars follow ownership: the left one for other senders, the right one for the user's
        // own messages.
        helper.setGone(R.id.ivLeftImg, !bean.isBelongSelf(selfMode));//是否显示

        helper.setGone(R.id.tvRightTxt, false);//是否显示
        helper.setGone(R.id.rlRightVoice,false);//是否显示
        helper.setGone(R.id.ivRightPic, false);//是否显示
        helper.setGone(R.id.ivRightImg, bean.isBelongSelf(selfMode));//是否显示
        // The right avatar always uses the logged-in account's photo and falls back to a drawable
        // chosen by gender name when no photo is set.
        String photo = SettingData.getInstance().getCurrentAccount().getUserInfo()
                .getPhoto();
        if (TextUtils.isEmpty(photo)) {
            ivHeadRight.setImageResId(TextUtils.equals("男", SettingData.getInstance().getCurrentAccount
                    ().getUserInfo().getGenderName()) ? R.drawable.bs_ic_head_men : R.drawable.bs_ic_head_women);
        } else {//有自定义头像
            ivHeadRight.setImageURL(photo);
        }

        ivHeadLeft.setImageResId(R.drawable.icon_kefu);
        switch (bean.getType()) {
            case "text_link_pic":
                // Round-tripping contentShow through JSON turns whatever object the message holds
                // into a ContentShow with a pic and a text.
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                ContentShow content = gson.fromJson(gson.toJson(bean.getContentShow()), ContentShow.class);

                // This card is shown only on the left side, whoever sent it.
                helper.setGone(R.id.llLeftTxtPic, true);
                ImageView ivItemPic = helper.getView(R.id.ivLeftTxtPic);
                Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().error(R.drawable.bs_default_img_square).placeholder(R.drawable.bs_default_img_square)).load(content.getPic()).into(ivItemPic);
                helper.setText(R.id.tvTxt, content.getText());
                break;
            // Both sides get LinkMovementMethod so their ClickableSpans receive taps, and a
            // transparent highlight so a pressed item is not tinted.
            case "list"://目录
                ((TextView) helper.getView(R.id.tvRightTxt)).setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) helper.getView(R.id.tvRightTxt)).setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));

                ((TextView) helper.getView(R.id.tvLeftTxt)).setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView) helper.getView(R.id.tvLeftTxt)).setHighlightColor(ContextCompat.getColor(mContext, android.R.color.transparent));
                SpanUtil spanUtil = new SpanUtil();
                // Each comma-separated item becomes one colored, clickable line; e.g. "a,b,c"
                // gives three lines, and tapping the middle one passes "b" to the listener.
                List<String> lists = Arrays.asList(bean.getContent().split(","));
                int index = 0;
                for (String item : lists ) {

                    spanUtil.append(item).setForegroundColor(mContext.getResources().getColor(R.color.base_black_00B7A3)).appendClickable(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            //不绘制默认的下划线和链接颜色
                        }

                        @Override
                        public void onClick(View widget) {
                            if (listener!=null){
                                listener.onSpanClick(item);
                            }
                        }
                    });
                    // index is compared before it increments, so items 0 to size-2 are followed by
                    // a line break and the last item is not.
                    if (index++ != lists.size() - 1) {
                        spanUtil.appendLine();
                    }
                }
                // Both text views get the same spans; the visibility calls below pick the side.
                helper.setText(R.id.tvLeftTxt, spanUtil.create());
                helper.setText(R.id.tvRightTxt, spanUtil.create());

                helper.setGone(R.id.tvRightTxt, bean.isBelongSelf(selfMode));//是否显示
                helper.setGone(R.id.tvLeftTxt, !bean.isBelongSelf(selfMode));//是否显示
                break;
            case "text":
                helper.setText(R.id.tvLeftTxt, StringUtils2.nullToEmpty(bean.getContent()));
                helper.setText(R.id.tvRightTxt, StringUtils2.nullToEmpty(bean.getContent()));

                helper.setGone(R.id.tvRightTxt, bean.isBelongSelf(selfMode));//是否显示
                helper.setGone(R.id.tvLeftTxt, !bean.isBelongSelf(selfMode));//是否显示
                break;
            case "image":
                // The string form of contentShow is used as the image source, with a square
                // default drawable shown while loading and on error.
                Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().error(R.drawable.bs_default_img_square).placeholder(R.drawable.bs_default_img_square)).load(bean.getContentShow().toString()).into(ivRightPic);
                Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().error(R.drawable.bs_default_img_square).placeholder(R.drawable.bs_default_img_square)).load(bean.getContentShow().toString()).into(ivLeftPic);

                helper.setGone(R.id.ivRightPic, bean.isBelongSelf(selfMode));//是否显示
                helper.setGone(R.id.ivLeftPic, !bean.isBelongSelf(selfMode));//是否显示
                helper.setGone(R.id.ivRightImg, bean.isBelongSelf(selfMode));//是否显示
                helper.setGone(R.id.ivLeftImg, !bean.isBelongSelf(selfMode));//是否显示
                break;
            case "voice":
                helper.setGone(R.id.rlRightVoice,bean.isBelongSelf(selfMode));//是否显示
                helper.setGone(R.id.rlLeftVoice,!bean.isBelongSelf(selfMode));//是否显示
                // The voice file is prepared synchronously only to read its duration in
                // milliseconds, and the player is released in finally.
                MediaPlayer mp = null;
                try {
                    mp = new MediaPlayer();
                    mp.setDataSource(bean.getContentShow().toString());
                    mp.prepare();
                    // Whole seconds are shown as 42" below a minute, or as minutes'seconds" from
                    // one minute up; e.g. 75 s gives 1'15".
                    int time = mp.getDuration() / 1000;
                    String timeText = "";
                    if (time < 60){
                        timeText = time + "\"";
                    }else {
                        timeText = time / 60 + "'" + time%60 + "\"";
                    }
                    ((TextView) helper.getView(R.id.tv_rightVoice)).setText(timeText);
                    ((TextView) helper.getView(R.id.tv_LeftVoice)).setText(timeText);
                } catch (IOException e) {
                    //取不到时长时清空语音时长
                    ((TextView) helper.getView(R.id.tv_rightVoice)).setText("");
                    ((TextView) helper.getView(R.id.tv_LeftVoice)).setText("");
                } finally {
                    if (mp != null) {
                        mp.release();
                    }
                }
                break;
            // Unknown types leave every content view hidden, so only the time header and the
            // avatar remain.
            default:
                break;
        }

    }

    /**
     * Receives the text of a tapped list item.
     */
    public interface  OnSpanClickListener{
       void onSpanClick(String text);
    }

}
