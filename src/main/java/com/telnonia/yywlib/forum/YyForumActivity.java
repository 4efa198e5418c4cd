/*
 * Loads forum posts page by page through ApiServices.getForumList and shows them with
 * YyForumAdapter. BaseListActivity drives the paging and calls getObservable and then getData for
 * each page. The int extra "type" sets both the title and whether the request asks only for online
 * learning posts. A tap turns the adapter's list into JSON and sends it, with the tapped index, to
 * YyForumDetailsActivity.
 */
package com.telnonia.yywlib.forum;

import android.os.Bundle;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.yywlib.forum.adapter.YyForumAdapter;
import com.telnonia.yywlib.lib.base.BaseListActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyForumEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.utils.JsonUtils;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The parenting forum: a paged list of posts of the extra "type" (1 = online training). A tap opens
 * YyForumDetailsActivity on that post, with the whole page as JSON.
 */
public class YyForumActivity extends BaseListActivity<ApiServices, Result<List<YyForumEntity>>> {

    @Override
    protected int getTitleResId() {
        return getInt("type", 0) == 1 ? R.string.yy_peixun_title : R.string.yy_forum_title;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new YyForumAdapter();
    }

    @Override
    protected Observable<Result<List<YyForumEntity>>> getObservable() {
        // pageNo and pageSize are BaseListActivity fields and are sent as strings. With type 1 the
        // request also carries "online_learning"; otherwise no type key is sent.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);
        if (getInt("type", 0) == 1) params.put("type", "online_learning");
        return httpService.getForumList(params);
    }

    @Override
    protected Collection getData(Result<List<YyForumEntity>> result) {
        return result.getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Bundle bundle = new Bundle();
        bundle.putInt("type", getInt("type", 0));
        bundle.putInt("position", position);
        // The whole list is sent so the details screen can pick the post by position; for example,
        // a tap on the third row sends position 2.
        bundle.putString("data", JsonUtils.encode(adapter.getData()));
        openActivity(YyForumDetailsActivity.class, bundle);
    }
}
