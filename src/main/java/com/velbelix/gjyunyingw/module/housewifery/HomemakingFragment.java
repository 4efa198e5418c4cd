/*
 * Builds the housekeeping-services screen as one RecyclerView split into four stacked sections by
 * a vlayout DelegateAdapter: a filter bar, a guide, a guarantee block and a service section built
 * from six drawables. initViewsAndEvents runs setup in a fixed order: data lists, then title bar
 * actions, then the adapters that consume those lists. The presenter's condition data arrives
 * through setConditionData, which hands it to the filter adapter and closes the loading dialog
 * opened when the request started.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.HomemakingFilterAdapter;
import com.velbelix.gjyunyingw.adapter.HomemakingGuaranteeAdapter;
import com.velbelix.gjyunyingw.adapter.HomemakingGuideAdapter;
import com.velbelix.gjyunyingw.adapter.HomemakingServeAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.model.ConditionBean;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.other.LetterActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.mellaza.gjyyw.common.widget.Titlebar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomemakingFragment extends BaseFragment<HomemakingPresenter> implements HomemakingContract.IHomemakingView {
    @BindView(R.id.homemaking_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    Titlebar titlebar;

    private DelegateAdapter delegateAdapter;
    private HomemakingFilterAdapter filterAdapter;
    private List<Integer> urls = new ArrayList<>();
    private List<Integer> serveIds;
    /**
     * Checked by the filter click handler: while null, a click requests the data from the
     * presenter again instead of reapplying it.
     */
    private ConditionBean conditionBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homemaking;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents(View view) {
        // initData must run before initRecyclerView because the serve adapter is built from
        // serveIds; the loading dialog it shows is closed by setConditionData or showError.
        updateTheme();
        initData();
        initEvents();
        initRecyclerView();
    }

    private void initEvents() {
        titlebar.setTitle("家政服务");
        titlebar.setRightAction1(R.mipmap.home_warn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The letter screen opens only when LoginUtils.isLogin reports true.
                if (LoginUtils.isLogin(mContext, true)) {
                    LetterActivity.actionStart(mContext);
                }
            }
        });
        // Inside MainActivity the title bar gets no back action; in any other host the left action
        // goes back from that activity.
        if (!(getActivity() instanceof MainActivity)) {
            titlebar.setLeftActionAsBack(getActivity());
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new HomemakingPresenter();
    }

    public void updateTheme() {

    }

    @Override
    public void showError(String msg) {
        // The presenter's message is ignored; the dialog closes in its error state with fixed
        // server-no-response text.
        loading.cancel(RxDialogLoading.cancelType.error, "服务器无响应");
    }

    private void initData() {
        // Clearing first keeps repeated calls from appending the banners twice.
        urls.clear();
        urls.add(R.drawable.h_banner1);
        urls.add(R.drawable.h_banner2);

        // Six serve drawables, in display order, become the serve adapter's data.
        serveIds = new ArrayList<>();
        serveIds.add(R.drawable.h_serve1);
        serveIds.add(R.drawable.h_serve2);
        serveIds.add(R.drawable.h_serve3);
        serveIds.add(R.drawable.h_serve4);
        serveIds.add(R.drawable.h_serve5);
        serveIds.add(R.drawable.h_serve6);

        loading.show();
        mPresenter.getConditionData();
    }

    public void initRecyclerView() {
        final VirtualLayoutManager manager = new VirtualLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(pool);
        // Keeps up to 10 recycled views of view type 0 in this pool, which only this RecyclerView
        // uses.
        pool.setMaxRecycledViews(0, 10);

        SingleLayoutHelper singleLayoutHelper1 = new SingleLayoutHelper();
        // conditionBean may still be null here; the adapter gets its data later through
        // setConditionData or a click.
        filterAdapter = new HomemakingFilterAdapter(mContext, conditionBean, R.layout.h_filter_layout, singleLayoutHelper1);
        filterAdapter.setOnItemClickListner(new BaseNestingAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (conditionBean == null) {
                    loading.show();
                    mPresenter.getConditionData();
                } else
                    filterAdapter.setConditionBean(conditionBean);
            }
        });

        SingleLayoutHelper singleLayoutHelper2 = new SingleLayoutHelper();
        HomemakingGuaranteeAdapter guaranteeAdapter = new HomemakingGuaranteeAdapter(mContext, null, R.layout.h_guarantee_llayout, singleLayoutHelper2);

        SingleLayoutHelper singleLayoutHelper3 = new SingleLayoutHelper();
        HomemakingGuideAdapter guideAdapter = new HomemakingGuideAdapter(mContext, null, R.layout.h_guide_layout, singleLayoutHelper3);

        SingleLayoutHelper singleLayoutHelper4 = new SingleLayoutHelper();
        singleLayoutHelper4.setBgColor(Color.WHITE);
        // A white background and 18 of top margin set the serve section apart from the sections
        // above it.
        singleLayoutHelper4.setMargin(0, 18, 0, 0);
        HomemakingServeAdapter serveAdapter = new HomemakingServeAdapter(mContext, serveIds, R.layout.h_serve_layout, singleLayoutHelper4);

        // List order is on-screen order: filter, guide, guarantee, serve; reordering these adds
        // moves the sections.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        adapters.add(filterAdapter);
        adapters.add(guideAdapter);
        adapters.add(guaranteeAdapter);
        adapters.add(serveAdapter);

        delegateAdapter = new DelegateAdapter(manager);
        delegateAdapter.setAdapters(adapters);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void setConditionData(ConditionBean conditionBean) {
        // Needs initRecyclerView to have run, since filterAdapter and delegateAdapter are
        // dereferenced; the whole DelegateAdapter is refreshed, not only the filter section.
        filterAdapter.setConditionBean(conditionBean);
        delegateAdapter.notifyDataSetChanged();
        loading.cancel();
    }
}
