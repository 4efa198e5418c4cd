/*
 * Lists green-channel companies of one type, given by the fragment's "type" argument. On view
 * creation it sets up the RecyclerView and adapter, then gets the fragment-scoped
 * ListFragmentViewModel. It observes that model's result LiveData and only then starts the
 * request, so every result reaches the adapter. Each row is a Map holding a logo URL, a name and
 * an introduction.
 */
package com.mellaza.gjyyw.greenpath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.base.BaseFragment;
import com.mellaza.gjyyw.common.widget.SimpleDivider;
import com.mellaza.gjyyw.utils.ImageLoader;

import java.util.List;
import java.util.Map;

public class ListFragment extends BaseFragment {
    /**
     * Scoped to this fragment, so it survives view recreation, but request runs again each time
     * onViewCreated does.
     */
    ListFragmentViewModel viewModel;
    private ListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.frg_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(SimpleDivider.vertical(getContext()));
        // The adapter is assigned inline before the observer exists, so the observer's null check
        // passes once data arrives.
        recyclerView.setAdapter(adapter = new ListAdapter(R.layout.adapter_green_company));

        viewModel = ViewModelProviders.of(this).get(ListFragmentViewModel.class);
        // Observing with the view lifecycle removes the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        viewModel.getResultList().observe(getViewLifecycleOwner(), new Observer<List<Map>>() {
            @Override
            public void onChanged(@Nullable List<Map> maps) {
                if (adapter != null) {
                    // A failed request delivers null here, and that null is handed to the adapter
                    // unchanged.
                    adapter.setNewData(maps);
                }
            }
        });

        // The fragment must be created with arguments that hold a "type" string, which is passed
        // straight to the company-list API.
        viewModel.request(getArguments().getString("type"));
    }

    private class ListAdapter extends BaseQuickAdapter<Map, BaseViewHolder> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map item) {
            // Each value is cast to String, so a map whose "logo", "name" or "introduction" holds
            // another type throws ClassCastException while the row binds.
            ImageLoader.centerInside((ImageView) helper.getView(R.id.imageView), (String) item.get("logo"), R.drawable.placeholder_02);
            helper.setText(R.id.name, (String) item.get("name"));
            helper.setText(R.id.desc, (String) item.get("introduction"));
        }
    }
}
