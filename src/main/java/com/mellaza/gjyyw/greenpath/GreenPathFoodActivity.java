/*
 * Loads a list of green-channel items for the intent's "type" extra and shows each as a logo, name
 * and introduction in a divided vertical list. The request runs on an IO thread and delivers its
 * result on the main thread, where the adapter receives the list. The subscription is disposed
 * when the activity is destroyed.
 */
package com.mellaza.gjyyw.greenpath;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.databinding.ActFoodListBinding;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.SimpleDivider;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.mellaza.gjyyw.utils.ImageLoader;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The green-channel products of one type (extra "type", "1" when absent).
 */
public class GreenPathFoodActivity extends BaseActivity {
    /**
     * Each row is a raw Map read by key. The values for "logo", "name" and "introduction" are cast
     * to String.
     */
    private final BaseQuickAdapter<Map, BaseViewHolder> adapter = new BaseQuickAdapter<Map, BaseViewHolder>(R.layout.adapter_green_company) {
        @Override
        protected void convert(BaseViewHolder helper, Map item) {
            ImageLoader.centerInside((ImageView) helper.getView(R.id.imageView), (String) item.get("logo"), R.drawable.placeholder_02);
            helper.setText(R.id.name, (String) item.get("name"));
            helper.setText(R.id.desc, (String) item.get("introduction"));
        }
    };
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActFoodListBinding binding = ActFoodListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setTitle("绿色通道产品");
        titlebar.setLeftActionAsBack(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(SimpleDivider.vertical(this));
        binding.recyclerView.setAdapter(adapter);
        String type = getIntent().getStringExtra("type");
        // A missing "type" extra defaults to "1", the same default GreenPathCompanyActivity uses.
        // On an unsuccessful response or any error, null is passed to setNewData in place of a
        // list.
        request = RetrofitHelper.getServiceAPI().getGreenFoodList(type == null ? "1" : type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> adapter.setNewData(r.success ? r.entity.greenCompanyList : null),
                        e -> adapter.setNewData(null));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops results from reaching the adapter of an activity that is gone. request
        // is assigned in onCreate, so it is set before this runs.
        request.dispose();
        super.onDestroy();
    }
}
