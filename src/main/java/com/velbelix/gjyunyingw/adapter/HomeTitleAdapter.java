/*
 * Binds a section header whose single Integer datum is a string resource id. That id sets the
 * header text, picks the icon (women variant or blue variant, per BaseApp.stateBean) and decides
 * where "more" navigates. Two ids are handled: home_topics_title leads to GroupsActivity with 0,
 * and home_articles_title leads to ArticlesActivity with 0.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseSingleLayoutAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.module.groups.GroupsActivity;
import com.velbelix.gjyunyingw.module.other.ArticlesActivity;
import com.velbelix.gjyunyingw.widgets.NoDoubleClickListener;

public class HomeTitleAdapter extends BaseSingleLayoutAdapter<Integer> {

    public HomeTitleAdapter(Context context, Integer data, int layoutId, LayoutHelper layoutHelper) {
        super(context, data, layoutId, layoutHelper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Integer data, int position) {
        ImageView mImageView = holder.getView(R.id.home_title_image);
        TextView mTextView = holder.getView(R.id.home_title_text);

        // The Integer is unboxed for the switch, so a null datum throws NullPointerException. Any
        // other id falls to default and leaves the text and icon as the layout or a previous bind
        // set them.
        switch (data) {
            case R.string.home_topics_title:
                mTextView.setText(R.string.home_topics_title);
                if (BaseApp.stateBean.isWomen()) {
                    mImageView.setImageResource(R.mipmap.home_heated_debate);
                } else {
                    mImageView.setImageResource(R.mipmap.home_heated_debate_blue);
                }
                break;
            case R.string.home_articles_title:
                mTextView.setText(R.string.home_articles_title);
                if (BaseApp.stateBean.isWomen()) {
                    mImageView.setImageResource(R.mipmap.home_pregnant_knowledge);
                } else {
                    mImageView.setImageResource(R.mipmap.home_pregnant_knowledge_blue);
                }
                break;
            default:
                break;
        }
        // The click handler switches on the same captured datum, so for an id other than the two
        // handled, tapping "more" does nothing.
        holder.getView(R.id.home_title_more).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                switch (data) {
                    case R.string.home_topics_title:
                        GroupsActivity.actionStart(context, 0);
                        break;
                    case R.string.home_articles_title:
                        ArticlesActivity.actionStart(context, 0);
                        break;
                }
            }
        });
    }
}
