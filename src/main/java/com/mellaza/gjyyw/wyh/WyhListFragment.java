/*
 * Shows one tab of committee entries as a vertical list. create stores the type and committee id
 * as arguments. onViewCreated sets up the RecyclerView and adapter, then asks a
 * WyhListFragmentViewModel to request the list. The observer puts the data into the adapter or
 * shows an empty view, and each row opens CommitteeActivity for its bean.
 */
package com.mellaza.gjyyw.wyh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.base.BaseFragment;
import com.mellaza.gjyyw.common.widget.SimpleDivider;
import com.mellaza.gjyyw.utils.ImageLoader;

import java.util.List;

public class WyhListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private WyhListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound later, in onViewCreated, against the view returned here.
        return inflater.inflate(R.layout.frg_wyh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(SimpleDivider.vertical(getContext()));
        // The adapter is assigned before the view model is observed, because the observer writes
        // into it.
        recyclerView.setAdapter(adapter = new WyhListAdapter());

        // Arguments come from create. Each time the view is recreated, a new request is made.
        initViewModel().request(getArguments().getInt("type"), getArguments().getString("committeid"));
    }

    private WyhListFragmentViewModel initViewModel() {
        // Scoped to this fragment. It is observed with the view lifecycle owner, so each new view
        // adds its own observer and the old one is dropped when its view is destroyed.
        WyhListFragmentViewModel model = ViewModelProviders.of(this).get(WyhListFragmentViewModel.class);
        model.getCommitteeList().observe(getViewLifecycleOwner(), new Observer<List<CommitteeBean>>() {
            @Override
            public void onChanged(List<CommitteeBean> data) {
                // Null and empty lists are handled the same way: the empty layout is attached to
                // this fragment's root view.
                if (data == null || data.isEmpty()) {
                    adapter.setEmptyView(R.layout.empty_view, (ViewGroup) getView());
                } else {
                    adapter.setNewData(data);
                }
            }
        });
        return model;
    }

    /**
     * Factory that stores the type and committee id under the argument keys that onViewCreated
     * reads.
     */
    public static WyhListFragment create(int type, String committeid) {
        WyhListFragment fragment = new WyhListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("committeid", committeid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-static inner class, so row clicks can reach the fragment's getActivity.
     */
    private final class WyhListAdapter extends BaseQuickAdapter<CommitteeBean, BaseViewHolder> {

        public WyhListAdapter() {
            super(R.layout.adapter_committee_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommitteeBean item) {
            holder.setText(R.id.name, item.getName());
            holder.setText(R.id.code, "编号：" + item.getCode());
            holder.setText(R.id.time, "入会时间：" + item.getInitiation_time());
            // Loads the bean's img value (from the img or certificate_img key) with center crop.
            ImageLoader.centerCrop((ImageView) holder.getView(R.id.imageView), item.getImg());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity is read at click time, and the clicked row's bean is passed as
                    // the extra.
                    CommitteeActivity.start(getActivity(), item);
                }
            });
        }
    }
}
