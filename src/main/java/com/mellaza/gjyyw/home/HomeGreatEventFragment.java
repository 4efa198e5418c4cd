/*
 * Lists up to two event articles on the home page inside a fragment. onViewCreated reads a
 * serialized list of ArticlesBean.ArticleListBean from the "events" argument, sets up a vertical
 * list with a drawable divider and binds it through EventItemAdapter. Each row shows the title,
 * click count, formatted creation time and picture. A tap opens ArticlesDetailsActivity for that
 * article with a fixed page title.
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
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.mellaza.gjyyw.base.BaseFragment;

import java.util.List;

public class HomeGreatEventFragment extends BaseFragment {

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.home_article_page, container,false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    RecyclerView articleRecycler = view.findViewById(R.id.articleRecycler);
    // The fragment must be created with arguments that hold a serializable list under "events". If
    // getArguments() returns null this line throws. The cast is unchecked, so elements of another
    // type fail only later, when a row is bound.
    final List<ArticlesBean.ArticleListBean> articles = (List<ArticlesBean.ArticleListBean>) getArguments().getSerializable("events");
    articleRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
    // This uses the same divider drawable as HomeDiscussFragment in place of the platform's
    // default divider.
    dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.home_article_divider));
    articleRecycler.addItemDecoration(dividerItemDecoration);
    articleRecycler.setAdapter(new EventItemAdapter(articles));
  }

  private static class EventItemAdapter extends BaseQuickAdapter<ArticlesBean.ArticleListBean,BaseViewHolder>{
    public EventItemAdapter(List<ArticlesBean.ArticleListBean> data) {
      super(R.layout.adapter_home_article_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final ArticlesBean.ArticleListBean articleListBean) {
      holder.setText(R.id.home_knowledge_title,articleListBean.getTitle());
      // Click times are shown as a plain number, so 1203 becomes "1203".
      holder.setText(R.id.read_count, String.valueOf(articleListBean.getClickTimes()));
      holder.setText(R.id.articleTime, DateUtils.dateToStrLong(articleListBean.getCreateTime()));
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The third argument is a fixed title string for the details page. The article is
          // captured from this bind, so a recycled row opens the article it shows.
          ArticlesDetailsActivity.actionStart(mContext,articleListBean,"大事纪详情");
        }
      });

      ImageView imageView = holder.getView(R.id.home_knowledge_image);
      // The picture URL is not null-checked. With no fallback drawable set, Glide shows the error
      // drawable for a null URL, and that drawable is the same as the placeholder.
      Glide.with(mContext).asBitmap().load(articleListBean.getPicture()).apply(new RequestOptions().placeholder(R.drawable.placeholder_01).error(R.drawable.placeholder_01)).into(imageView);

    }

    /**
     * Shows at most the first two events.
     */
    @Override
    public int getItemCount() {
      // For three or more events this returns 2; for one event it returns 1 and for none it
      // returns 0.
      return Math.min(2, super.getItemCount());
    }
  }

}
