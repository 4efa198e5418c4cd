/*
 * Shows a fixed menu of three archive sections in a vertical list and opens a routed screen for
 * whichever row is tapped. The rows are plain strings bound into a text view by an inline adapter,
 * and the click listener maps the tapped position to a route path, so the order of the strings
 * decides which path each row opens. No presenter or data loading is used; all setup happens in
 * initViews.
 */
package com.telnonia.usercenter.archives;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.router.RouteNavigator;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UcHealthArchivesActivity extends BaseActivity {

    /**
     * Filled by UcHealthArchivesActivity_ViewBinding, which requires the view to exist in the
     * layout; it is null again after unbind.
     */
    @BindView(5565)
    RecyclerView mRecyclerView;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_archives_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_archives;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Row order must match the case numbers below: index 0 opens basic info, 1 family history
        // and 2 disease history.
        List<String> items = new ArrayList<>();
        items.add("基本信息");
        items.add("家族史");
        items.add("疾病史");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.Adapter adapter = new JJBaseAdapter<String>(R.layout.uc_layout_health_archives_item, items) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        mRecyclerView.setAdapter(adapter);

        ((BaseQuickAdapter)adapter).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the adapter index of the tapped row, so it selects the route
                // directly.
                switch (position) {
                    case 0: {
                        // 基本信息
                        RouteNavigator.openPath(mActivity, "/usercenter/assess/basicInfo");
                        break;
                    }
                    case 1: {
                        // 家族史
                        RouteNavigator.openPath(mActivity, "/usercenter/healthArchives/familyHistory");
                        break;
                    }
                    case 2: {
                        // 疾病史
                        RouteNavigator.openPath(mActivity, "/usercenter/healthArchives/diseaseHistory");
                        break;
                    }
                    case 3: {
                        // 过敏史
                        RouteNavigator.openPath(mActivity, "/usercenter/assess/historyAllerggy");
                        break;
                    }
                    case 4: {
                        // 手术情况
                        RouteNavigator.openPath(mActivity, "/usercenter/assess/historyOperation");
                        break;
                    }
                    // Cases 5 and 6 reuse the path of case 4 and differ from it only by a type
                    // extra of 1 or 2 passed in a bundle.
                    case 5: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        RouteNavigator.openPathWithBundle(mActivity, "/usercenter/assess/historyOperation", bundle);
                        break;
                    }
                    case 6: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        RouteNavigator.openPathWithBundle(mActivity, "/usercenter/assess/historyOperation", bundle);
                        break;
                    }
                }
            }
        });
    }
}
