/*
 * Shows one article that arrives through the intent as a serialized ArticleListBean, with the
 * title bar caption also taken from the intent. Both actionStart overloads end in the same intent;
 * the home-feed one first copies the feed item's fields into a new ArticleListBean.
 * initEventAndData reads the extras and sets up the title bar before initData fills the text views
 * and loads the picture. The share action reads the same bean's id and title.
 */
package com.velbelix.gjyunyingw.module.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.utils.StringUtils;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.mellaza.gjyyw.utils.ShareUtil;
import com.umeng.socialize.UMShareAPI;

/**
 * 文章详情
 */
public class ArticlesDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys: actionStart writes them and initEventAndData reads them, so both sides
     * must use these constants.
     */
    public static final String ARTICLES_BEAN = "ArticlesBean";
    public static final String ARTICLES_TITLE = "ArticlesTitle";

    @BindView(R.id.title_bar)
    Titlebar titlebar;
    @BindView(R.id.articles_details_title)
    TextView mDetailsTitle;
    @BindView(R.id.articles_details_views)
    TextView mDetailsViews;
    @BindView(R.id.articles_details_date)
    TextView mDetailsDate;
    @BindView(R.id.articles_details_image)
    RoundAngleImageView mDetailsImage;
    @BindView(R.id.articles_details_content)
    TextView mDetailsContent;

    /**
     * The article on screen, set once from the intent and read by initData and by the share click.
     */
    private ArticlesBean.ArticleListBean mBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_articles_details;
    }

    @Override
    protected void initEventAndData() {
        mBean = (ArticlesBean.ArticleListBean) getIntent().getSerializableExtra(ARTICLES_BEAN);
        String barTitle = getIntent().getStringExtra(ARTICLES_TITLE);
        titlebar.setTitle(getIntent().getStringExtra(ARTICLES_TITLE));
        titlebar.setLeftActionAsBack(this);
        // The share button is added for every caption except the one fixed string compared here,
        // so a caption passed to actionStart that matches it exactly gets no share action.
        if (!barTitle.equals("大事纪详情")) {
            titlebar.setRightAction1(R.drawable.ic_share, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is a fixed article page prefix followed by the article id, and the
                    // description passed to the share is a single space.
                    String url = "http://www.app.example/h5/article/" + mBean.getId();
                    String title = mBean.getTitle();
                    ShareUtil.shareLink(ArticlesDetailsActivity.this, url, title, " ");
                }
            });
        }
        initData();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showError(String msg) {

    }

    private void initData() {
        // Content is cleaned in two passes, clearString first and then stringFilter on its result,
        // and only that result is shown; title, click count and update time are shown as stored.
        String s = StringUtils.clearString(mBean.getContent());
        String content = StringUtils.stringFilter(s);
        mDetailsTitle.setText(mBean.getTitle());
        mDetailsViews.setText(String.valueOf(mBean.getClickTimes()));
        mDetailsDate.setText(DateUtils.dateToStrLong(mBean.getUpdateTime()));
        mDetailsContent.setText(content);
        // The same placeholder shows while loading and on failure, so a missing or broken picture
        // leaves the placeholder in place.
        Glide.with(this).asBitmap().load(mBean.getPicture())
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_01)
                        .error(R.drawable.placeholder_01))
                .into(mDetailsImage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // setLeftActionAsBack(this) registers this activity as the listener; a view with id
            // title_bar_back closes the screen, and any other id does nothing.
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * title becomes the bar caption and also decides whether sharing is offered.
     */
    public static void actionStart(Context context, ArticlesBean.ArticleListBean articlesBean, String title) {
        Intent intent = new Intent(context, ArticlesDetailsActivity.class);
        intent.putExtra(ARTICLES_BEAN, articlesBean);
        intent.putExtra(ARTICLES_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Opens an article of the home feed, which comes in the feed's own form.
     */
    public static void actionStart(Context context, HomeBean.ArticlesBean homeArticle, String title) {
        // Seven fields are copied across; any other field keeps the new bean's default value.
        ArticlesBean.ArticleListBean articlesBean = new ArticlesBean.ArticleListBean();
        articlesBean.setId(homeArticle.getId());
        articlesBean.setTitle(homeArticle.getTitle());
        articlesBean.setContent(homeArticle.getContent());
        articlesBean.setDescription(homeArticle.getDescription());
        articlesBean.setPicture(homeArticle.getPicture());
        articlesBean.setClickTimes(homeArticle.getClickTimes());
        articlesBean.setUpdateTime(homeArticle.getUpdateTime());
        actionStart(context, articlesBean, title);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to UMShareAPI, which the sharing library uses to complete
        // the share screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
