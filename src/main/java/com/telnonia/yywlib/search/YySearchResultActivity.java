/*
 * Lists the search results passed in by YySearchActivity and opens a web page for a tapped result.
 * initView decodes the JSON list from the Intent and shows it in a vertical list. On a tap, it
 * builds a page URL from the keyword and the entry's id and hands that URL, with the entry's title
 * as share title, to RouteNavigator.
 */
package com.telnonia.yywlib.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.router.RouteNavigator;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.YySearchEntity;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.ITitleView;
import com.telnonia.yywlib.search.adapter.YySearchResultAdapter;

import java.util.List;

public class YySearchResultActivity extends BaseActivity {
    @BindView(R2.id.recyclerview)
    RecyclerView mRecyclerView;

    private YySearchResultAdapter mAdapter;

    @Override
    protected int getTitleResId() {
        return R.string.yy_search_result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_search_result;
    }

    @Override
    protected ITitleView getTitleView() {
        return new DefaultTitleView(activity);
    }

    @Override
    public void initView() {
        String keyWord = getIntent().getStringExtra("keyWord");

        // The TypeToken tells the decoder that the elements are YySearchEntity, which a plain List
        // type could not carry.
        List<YySearchEntity> data = (List<YySearchEntity>) JsonUtils.decode(getIntent().getStringExtra("searchEntity"), new TypeToken<List<YySearchEntity>>() {
        }.getType());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YySearchResultAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(data);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter forViewAdapter, View view, int position) {
                // The escaping below handles % first, so the % added by later replacements is not
                // escaped again. For example, "a&" becomes "a%26"; if % were escaped last, it
                // would become "a%2526".
                Bundle bundle = new Bundle();
                // The URL is host + "nurseryScience?keyword=<keyWord>&id=<id>", with the characters that
                // would end or split the query escaped. For example, keyword "a&b" and id 12 give
                // "<host>nurseryScience?keyword=a%26b&id=12"; "发烧" stays as it is.
                String key = keyWord.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("=", "%3D").replace("+", "%2B").replace(" ", "%20");
                bundle.putString("url", WebUrls.currentHost() + "nurseryScience?keyword=" + key + "&id=" + mAdapter.getData().get(position).getId());
                // The URL's id and the share title both come from the entry at the tapped position
                // in the adapter's current data.
                bundle.putString("shareTitle", mAdapter.getData().get(position).getTitle());
                RouteNavigator.openWebUrlFromBundle(activity, bundle);
            }
        });
    }
}
