/*
 * Shows a two-column grid of suggested search terms and searches on either the typed term or a
 * tapped suggestion. initView binds the title's text field and search button, sets up the grid and
 * then loads the suggestions through getData. search asks the service for matches and, when there
 * are any, passes them to YySearchResultActivity as JSON in a Bundle. Every success handler calls
 * super.success before doing its own work.
 */
package com.telnonia.yywlib.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YySearchEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.widget.ITitleView;
import com.telnonia.yywlib.lib.widget.YySearchTitleView;
import com.telnonia.yywlib.search.adapter.YyCommonKnowledgeAdapter;

import java.util.List;

public class YySearchActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;

    private YyCommonKnowledgeAdapter mAdapter;
    private EditText mEtSearch;

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_search;
    }

    @Override
    protected ITitleView getTitleView() {
        return new YySearchTitleView(activity);
    }

    @Override
    public void initView() {
        // getTitleView supplies a YySearchTitleView, and its text view is cast to EditText, so
        // that view must stay an EditText or the cast throws.
        mEtSearch = (EditText) mTitleView.getTextView();
        mTitleView.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mEtSearch.getText().toString();
                // Blank input, including whitespace only, stops here with a toast. Otherwise the
                // untrimmed text is searched, so "  cold " is sent with its spaces.
                if (TextUtils.isEmpty(keyword.trim())) {
                    ToastUtils.showCustomToast("请输入搜索内容");
                    return;
                }
                search(keyword);
            }
        });

        mAdapter = new YyCommonKnowledgeAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(mAdapter);
        // Each grid cell holds one suggestion string; tapping it searches that exact string and
        // leaves the text field untouched.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter forViewAdapter, View view, int position) {
                search(mAdapter.getData().get(position));
            }
        });
        // Suggestions are requested only after mAdapter exists, because the success handler writes
        // into it.
        getData();
    }

    private void getData() {
        httpService.getCommonKnowledge()
                .subscribe(new HttpObserver<Result<List<String>>>(this, true) {
                    @Override
                    protected void success(Result<List<String>> result) {
                        super.success(result);
                        mAdapter.addData(result.getData());
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }
                });
    }

    private void search(String keyword) {
        httpService.searchKnowledge(keyword)
                .subscribe(new HttpObserver<Result<List<YySearchEntity>>>(this, true) {
                    @Override
                    protected void success(Result<List<YySearchEntity>> result) {
                        super.success(result);
                        // Only a non-empty result opens the result screen; a null or empty list
                        // shows a toast and stays on this screen.
                        if (result.getData() != null && result.getData().size() > 0) {
                            Bundle bundle = new Bundle();
                            // The keys keyWord and searchEntity must match the ones
                            // YySearchResultActivity reads from its Intent, where searchEntity is
                            // decoded back into a List of YySearchEntity.
                            bundle.putString("keyWord", keyword);
                            bundle.putString("searchEntity", JsonUtils.encode(result.getData()));
                            openActivity(YySearchResultActivity.class, bundle);
                        } else {
                            ToastUtils.showCustomToast("没有搜索到相关内容");
                        }
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }
                });
    }
}
