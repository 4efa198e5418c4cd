/*
 * Shows up to three articles as one section of a vlayout home page. An article without a picture
 * gets a text-only row, and one with a picture gets a row with an image. getViewType decides the
 * type, getCreateViewHolder inflates the matching layout, and bindData fills the title, cleaned
 * content and picture. Tapping a row opens the article detail screen with the article and the
 * section title string.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseManyLayoutAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;
import com.velbelix.gjyunyingw.utils.StringUtils;

import java.util.List;

public class HomeArticlesAdapter extends BaseManyLayoutAdapter<HomeBean.ArticlesBean> {
    private final int LAYOUT_NULL = 1;
    private final int LAYOUT_ONE = 2;

    public HomeArticlesAdapter(Context context, List<HomeBean.ArticlesBean> dataList, LayoutHelper layoutHelper) {
        super(context, dataList, layoutHelper);
    }

    @Override
    protected int getViewType(int position) {
        // A null or empty picture string selects the text-only layout, so an absent URL is never
        // loaded.
        if (dataList.get(position).getPicture() != null && !dataList.get(position).getPicture().isEmpty()) {
            return LAYOUT_ONE;
        } else {
            return LAYOUT_NULL;
        }
    }

    @Override
    protected BaseViewHolder getCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case LAYOUT_NULL:
                // The two cases must match the values returned by getViewType, or the holder stays
                // null.
                holder = new BaseViewHolder(inflater.inflate(R.layout.knowledge_item_01, parent, false));
                break;
            case LAYOUT_ONE:
                holder = new BaseViewHolder(inflater.inflate(R.layout.knowledge_item_02, parent, false));
                break;
        }
        return holder;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final HomeBean.ArticlesBean data, int position) {
        TextView title = holder.getView(R.id.home_knowledge_title);
        TextView content = holder.getView(R.id.home_knowledge_content);
        ImageView image = holder.getView(R.id.home_knowledge_image);
        // The null check lets both layouts share this method when the inflated one has no image
        // view.
        if (image != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getPicture())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_01).error(R.drawable.placeholder_01))
                    .into(image);
        }
        title.setText(data.getTitle());
        content.setText(StringUtils.clearString(data.getContent()));
        //条目点击事件
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section title is read from resources at tap time and passed along with the
                // article.
                ArticlesDetailsActivity.actionStart(context, data, context.getResources().getString(R.string.home_articles_title));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the section at three rows: 5 articles show the first 3, and 2 articles show both.
        // Positions passed to getViewType and bindData therefore stay below 3.
        return Math.min(3, dataList.size());
    }
}
