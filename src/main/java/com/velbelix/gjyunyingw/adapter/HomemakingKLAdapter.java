/*
 * Lists up to three articles, and each uses one of two row layouts depending on whether it has a
 * picture. getViewType chooses the layout, getCreateViewHolder inflates it, and bindData fills
 * title, cleaned content and the optional image. Tapping a row opens the article detail screen for
 * that article.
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
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;
import com.velbelix.gjyunyingw.utils.StringUtils;

import java.util.List;

public class HomemakingKLAdapter extends BaseManyLayoutAdapter<ArticlesBean.ArticleListBean> {
    /**
     * These values are the view types that getViewType returns and getCreateViewHolder switches
     * on.
     */
    private final int LAYOUT_NULL = 1;//没有图片
    private final int LAYOUT_ONE = 2;//一张图片

    public HomemakingKLAdapter(Context context, List<ArticlesBean.ArticleListBean> dataList, LayoutHelper helper) {
        super(context, dataList, helper);
    }

    @Override
    protected int getViewType(int position) {
        // An empty or missing picture selects the text-only layout.
        if (dataList.get(position).getPicture() != null && !dataList.get(position).getPicture().isEmpty()) {
            return LAYOUT_ONE;
        } else {
            return LAYOUT_NULL;
        }
    }

    @Override
    public int getItemCount() {
        // At most three rows, fewer when dataList holds fewer articles.
        return Math.min(3, dataList.size());
    }

    @Override
    protected BaseViewHolder getCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type returns null, but getViewType only ever returns the two constants.
        View itemView = null;
        switch (viewType) {
            case LAYOUT_NULL:
                itemView = inflater.inflate(R.layout.knowledge_item_01, parent, false);
                return new BaseViewHolder(itemView);
            case LAYOUT_ONE:
                itemView = inflater.inflate(R.layout.knowledge_item_03, parent, false);
                return new BaseViewHolder(itemView);
            default:
                break;
        }
        return null;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ArticlesBean.ArticleListBean data, int position) {
        TextView title = (TextView) holder.getView(R.id.kl_title);
        TextView content = (TextView) holder.getView(R.id.kl_content);
        ImageView image = (ImageView) holder.getView(R.id.kl_image);
        // The null check lets the same bind code serve a layout that lacks kl_image.
        if (image != null) {
            // placeholder_01 is shown while the picture loads and also if loading fails.
            Glide.with(context).asBitmap().load(data.getPicture())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_01)
                            .error(R.drawable.placeholder_01))
                    .into(image);
        }
        title.setText(data.getTitle());
        // Content goes through StringUtils.clearString before display, while the title is shown as
        // is.
        content.setText(StringUtils.clearString(data.getContent()));
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's own article is passed, together with the shared articles title
                // string.
                ArticlesDetailsActivity.actionStart(context, data, context.getResources().getString(R.string.home_articles_title));
            }
        });
    }
}
