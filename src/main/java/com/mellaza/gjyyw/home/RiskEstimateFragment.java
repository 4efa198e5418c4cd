/*
 * Builds a risk-assessment screen as one vlayout list: a VirtualLayoutManager drives a
 * DelegateAdapter that chains four sub-adapters vertically. Two SectionTitleAdapter instances each
 * render one header row chosen by an Integer code. Two ItemAdapter instances render the entity
 * lists from RiskEntity.createSection1 and createSection2. The order of the addAdapter calls is
 * the on-screen order, so each header sits directly above its list. Tapping an item row opens
 * RiskItemDetailActivity for that entity.
 */
package com.mellaza.gjyyw.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseManyLayoutAdapter;
import com.velbelix.gjyunyingw.base.BaseSingleLayoutAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.mellaza.gjyyw.base.BaseFragment;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.mellaza.gjyyw.risk.RiskEntity;
import com.mellaza.gjyyw.risk.RiskItemDetailActivity;
import com.mellaza.gjyyw.utils.ScreenUtils;

import java.util.List;

public class RiskEstimateFragment extends BaseFragment {
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_risk_estimate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Titlebar titlebar = view.findViewById(R.id.title_bar);
        titlebar.setTitle("风险评估");
        // The list is set up here rather than in onCreateView because it needs the inflated view,
        // which exists only once onCreateView has returned it.
        recyclerView = view.findViewById(R.id.riskRecycler);
        initRecycler(recyclerView);
    }

    private void initRecycler(RecyclerView recycler) {
        // The same layout manager is set on the RecyclerView and handed to the DelegateAdapter,
        // which lays out each sub-adapter's range with that sub-adapter's own LayoutHelper.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        // Each sub-adapter gets its own LayoutHelper instance. Only the second header has a top
        // margin, 10pt converted to pixels, so there is a gap between the first list and the
        // second header.
        SingleLayoutHelper layoutHelper1 = new SingleLayoutHelper();
        SectionTitleAdapter sectionTitleAdapter = new SectionTitleAdapter(getContext(), 0, layoutHelper1);
        SingleLayoutHelper layoutHelper2 = new SingleLayoutHelper();
        layoutHelper2.setMargin(0, ScreenUtils.pt2Px(10), 0, 0);
        SectionTitleAdapter sectionTitleAdapter2 = new SectionTitleAdapter(getContext(), 1, layoutHelper2);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        // The screen order is header 0, the section-one items, header 1, then the section-two
        // items. Changing the order of these calls changes the order on screen.
        delegateAdapter.addAdapter(sectionTitleAdapter);
        delegateAdapter.addAdapter(new ItemAdapter(getContext(), RiskEntity.createSection1(), new LinearLayoutHelper()));
        delegateAdapter.addAdapter(sectionTitleAdapter2);
        delegateAdapter.addAdapter(new ItemAdapter(getContext(), RiskEntity.createSection2(), new LinearLayoutHelper()));
        recycler.setAdapter(delegateAdapter);
    }

    /**
     * Renders one row per RiskEntity, showing its title, and opens the detail screen when the row
     * is tapped.
     */
    private static class ItemAdapter extends BaseManyLayoutAdapter<RiskEntity> {

        public ItemAdapter(Context context, List<RiskEntity> items, LayoutHelper layoutHelper) {
            super(context, items, layoutHelper);
        }

        @Override
        protected BaseViewHolder getCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater is inherited from the base adapter. Passing false leaves attaching the
            // row to the RecyclerView.
            return new BaseViewHolder(inflater.inflate(R.layout.adapter_risk_item, parent, false));
        }

        @Override
        protected void bindData(BaseViewHolder holder, RiskEntity riskEntity, int position) {
            TextView titleText = holder.getView(R.id.title);
            titleText.setText(riskEntity.getTitle());
            // A new listener is set on every bind and replaces the one left by the holder's
            // previous entity, so a recycled row always opens the entity it currently shows.
            final RiskEntity data = riskEntity;
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the context given to the adapter to be an Activity; here
                    // it is the fragment's getContext().
                    RiskItemDetailActivity.start(((Activity) context), data);
                }
            });
        }

        @Override
        protected int getViewType(int position) {
            // Every item row reports view type 1, so all rows share one holder type and one
            // layout.
            return 1;
        }
    }

    /**
     * Shows a single header row whose text and icon are chosen from the Integer passed to the
     * constructor.
     */
    private static class SectionTitleAdapter extends BaseSingleLayoutAdapter<Integer> {

        public SectionTitleAdapter(Context context, Integer type, LayoutHelper layoutHelper) {
            super(context, type, R.layout.adapter_risk_title, layoutHelper);
        }

        @Override
        protected void bindData(BaseViewHolder holder, Integer type, int position) {
            ImageView iconView = holder.getView(R.id.title_icon);
            TextView titleText = holder.getView(R.id.title);
            // The Integer is unboxed here, so a null type throws. Codes other than 0 and 1 leave
            // the title and icon as inflated. Code 0 labels the risk-system section and code 1
            // labels the related research projects section.
            switch (type) {
                case 0:
                    titleText.setText("七大风险评估系统");
                    iconView.setImageResource(R.drawable.ic_risk_system);
                    break;
                case 1:
                    titleText.setText("相关研究项目");
                    iconView.setImageResource(R.drawable.ic_risk_project);
                    break;
            }
        }
    }
}
