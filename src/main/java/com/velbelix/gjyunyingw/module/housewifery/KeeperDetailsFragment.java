/*
 * Shows one tab of a homemaker's detail page, chosen by the integer "label" argument. Label 1
 * shows the text description, and labels 2 and 3 show a two-column image grid. initViewsAndEvents
 * must call initData before initTheme, because initTheme reads the label, bean and url list that
 * initData fills from the fragment arguments. Any other label leaves both views as the layout
 * declares them.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.KeeperImageRVAdapter;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.KeeperListBean;

import java.util.ArrayList;
import java.util.List;

// 家政人员详情页面。
public class KeeperDetailsFragment extends BaseFragment {

    @BindView(R.id.keeper_presentation)
    TextView mPresentation;
    @BindView(R.id.keeper_rv)
    RecyclerView mRV;

    /**
     * Tab selector read from the arguments; only the values 1, 2 and 3 have handling.
     */
    private int label;

    private KeeperListBean bean;

    private List<String> url;

    @Override
    protected void createPresenter() {}

    @Override
    public void showError(String error) {}

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_keeper_details;
    }

    @Override
    protected void initViewsAndEvents(View view) {
        // 布局显示前调用的方法。
        initData();
        initTheme();
    }

    /**
     * For handled labels exactly one of the description text and the grid is visible, and the
     * grid's adapter is only created when the grid is shown.
     */
    private void initTheme() {
        switch (label) {
            case 1:
                mPresentation.setText(bean.getDesc());
                mPresentation.setVisibility(View.VISIBLE);
                mRV.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                mPresentation.setVisibility(View.GONE);
                mRV.setVisibility(View.VISIBLE);
                initRV();
                break;
        }
    }

    /**
     * The adapter gets the url list that initData built, so an empty list gives an empty grid
     * rather than an error.
     */
    private void initRV() {
        mRV.setLayoutManager(new GridLayoutManager(mContext, 2));
        KeeperImageRVAdapter adapter =
                new KeeperImageRVAdapter(mContext, url, R.layout.keeper_image_item);
        mRV.setAdapter(adapter);
    }

    /**
     * The fragment must be created with arguments holding "label", "bean" and "base_url"; url
     * starts empty, so label 1, an absent bean or a null image field all leave it with no entries.
     */
    private void initData() {
        label = getArguments().getInt("label");
        bean = (KeeperListBean) getArguments().getSerializable("bean");
        String base_url = getArguments().getString("base_url");
        url = new ArrayList<>();
        if (bean != null) {
            switch (label) {
                case 2:
                    if (bean.getDocument_img() != null) {
                        // Image paths come as one '#'-separated string, and each piece is prefixed
                        // with base_url. For example, "a.jpg#b.jpg" with base_url "B" gives
                        // "Ba.jpg" and "Bb.jpg", while an empty string still splits into one empty
                        // piece and adds just "B".
                        String[] imgs = bean.getDocument_img().split("#");
                        for (String i : imgs) url.add(base_url + i);
                    }
                    break;
                case 3:
                    if (bean.getHonor_img() != null) {
                        String[] imgs = bean.getHonor_img().split("#");
                        for (String i : imgs) url.add(base_url + i);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {}

    @Override
    protected void onUserVisible() {}
}
