/*
 * Shows the baby's display name and birthday in a header and opens the growth-care or
 * basic-archives screens from two rows. The base activity supplies the layout and title through
 * getLayoutId and getTitleResId, and initView wires the two text views and both clicks. Every
 * onResume fetches the baby data again, so the header is refreshed each time the screen returns to
 * the front.
 */
package com.telnonia.yywlib.main;

import android.text.TextUtils;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.yywlib.growthrecord.BasicArchivesActivity;
import com.telnonia.yywlib.growthrecord.GrowingCareActivity;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.BabyEntity;
import com.telnonia.yywlib.lib.data.InitBabyInfo;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;

/**
 * The baby's home: name and birthday of the baby from baby/initbabydata, with the entries to the
 * growth records and to the basic archive.
 */
public class HomeActivity extends BaseActivity<ApiServices> {

    private TextView mTvName;
    private TextView mTvBirthday;

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_home;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_home_title;
    }

    @Override
    public void initView() {
        mTvName = findViewById(R.id.tv_name);
        mTvBirthday = findViewById(R.id.tv_birthday);
        findViewById(R.id.ll_growing).setOnClickListener(v -> openActivity(GrowingCareActivity.class));
        findViewById(R.id.ll_archives).setOnClickListener(v -> openActivity(BasicArchivesActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observer is built with this activity. success runs the base handling first and only
        // then touches the views.
        httpService.initbabydata().subscribe(new HttpObserver<Result<InitBabyInfo>>(this) {
            @Override
            protected void success(Result<InitBabyInfo> result) {
                super.success(result);
                // If the data object or the baby is missing, both text views keep what they showed
                // before.
                BabyEntity baby = result.getData() == null ? null : result.getData().getBaby();
                if (baby == null) return;
                // The nickname wins, and the real name is used only when the nickname is null or
                // empty. For example, nickname "" with name "A" shows "A".
                mTvName.setText(TextUtils.isEmpty(baby.getNickname()) ? baby.getName() : baby.getNickname());
                mTvBirthday.setText(baby.getBirthday());
            }
        });
    }
}
