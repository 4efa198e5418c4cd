/*
 * initView asks httpService for the article of extra consultId. On success with non-null data, it
 * opens YyForumDetailsActivity with that data through show. This screen itself shows only its
 * layout and title.
 */
package com.telnonia.yywlib.forum;

import com.telnonia.R;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyForumEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;

/**
 * The care article of extra "consultId" (route /yyw/careDetails), from commonknowledge/fetchconsultdetail.
 */
public class YyCareDetailsActivityV1 extends BaseActivity<ApiServices> {

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_forum_details;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_care_details_title;
    }

    @Override
    public void initView() {
        httpService.getKnowledgeDetails(getString("consultId")).subscribe(new HttpObserver<Result<YyForumEntity>>(this) {
            @Override
            protected void success(Result<YyForumEntity> result) {
                super.success(result);
                // When the data is null nothing is opened, and this screen stays on its own
                // layout.
                if (result.getData() != null) YyForumDetailsActivity.show(YyCareDetailsActivityV1.this, result.getData());
            }
        });
    }
}
