/*
 * One page of the home article pager. It reads the article list handed in under the "articles"
 * argument and shows at most two articles in a vertical list with a custom divider. Each row shows
 * the title, click count, formatted update time and a Glide-loaded picture, and a tap opens
 * ArticlesDetailsActivity for that article.
 */
package com.mellaza.gjyyw.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.mellaza.gjyyw.base.BaseFragment;

import java.util.List;

public class HomeArticleFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_article_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.articleRecycler);

        // Unchecked cast of the list that HomeArticleAdapter put under the same key.
        List<HomeBean.ArticlesBean> articles = (List<HomeBean.ArticlesBean>)getArguments().getSerializable("articles");


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the divider's default drawable with the app's own home_article_divider.
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.home_article_divider));
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(new ArticleItemAdapter(articles));
    }

    /**
     * Being static, the adapter holds no reference to the fragment and uses its own mContext for
     * clicks and images.
     */
    private static class ArticleItemAdapter extends BaseQuickAdapter<HomeBean.ArticlesBean, BaseViewHolder> {
        public ArticleItemAdapter(List<HomeBean.ArticlesBean> articles) {
            super(R.layout.adapter_home_article_item, articles);
        }

        // Shows at most two articles
        @Override
        public int getItemCount() {
            // With five articles this returns min(2, 5) = 2, and with one it returns 1, so no more
            // than two rows are ever bound.
            return Math.min(2, super.getItemCount());
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, final HomeBean.ArticlesBean item) {
            viewHolder.setText(R.id.home_knowledge_title, item.getTitle());
            // The click count is a number, so it is turned into text before setText.
            viewHolder.setText(R.id.read_count, String.valueOf(item.getClickTimes()));
            // The update time is shown as formatted by DateUtils.dateToStrLong.
            viewHolder.setText(R.id.articleTime, DateUtils.dateToStrLong(item.getUpdateTime()));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole article and the localized section title to the details
                    // screen.
                    ArticlesDetailsActivity.actionStart(mContext,item,mContext.getResources().getString(R.string.home_articles_title));
                }
            });

            ImageView imageView = viewHolder.getView(R.id.home_knowledge_image);
            // The same placeholder drawable shows while the bitmap loads and stays if loading
            // fails.
            Glide.with(mContext).asBitmap().load(
                    item.getPicture()).apply(new RequestOptions().placeholder(R.drawable.placeholder_01)
                    .error(R.drawable.placeholder_01)).into(imageView);
        }
    }
}
