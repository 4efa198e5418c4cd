/*
 * Shows either the pregnancy check schedule or the vaccination schedule as a vertical list, chosen
 * by the integer extra "type" passed through actionStart. initData reads the type and loads only
 * the matching list through NativeFileUtils. initView then sets the title and a bar background
 * picked by the user's gender flag. initRecyclerView attaches the adapter for the same type. A
 * type other than 0 or 1 loads no data, leaves the title unchanged and sets no adapter.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.ToolsExameRVAdapter;
import com.velbelix.gjyunyingw.adapter.ToolsInjectionRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.ExameBean;
import com.velbelix.gjyunyingw.model.InjectionBean;
import com.velbelix.gjyunyingw.utils.NativeFileUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * 检查/接种页面
 */
public class ExameInjectionActivity extends BaseActivity {

    // 顶部
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;

    @BindView(R.id.data_rlv)
    RecyclerView mRlv;

    // 数据
    private List<ExameBean> exameBeanList;
    /**
     * Filled only when type is 1, while exameBeanList is filled only when type is 0; the other
     * list stays null.
     */
    private List<InjectionBean.PreventiveInjectionsBean.InjectionsBean> injectionsBeanList;

    // 类型
    private int type;      // 0 代表孕期检查, 1 代表预防接种

    @Override
    protected void initEventAndData() {
        // Order matters: initView and initRecyclerView both switch on type, which initData sets.
        initData();
        initView();
        initEvent();
        initRecyclerView();
    }

    private void initEvent() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        // Women get the jb_shape background and everyone else gets jb_shape_bule.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }

        switch (type) {
            case 0:
                mBarText.setText(R.string.tools_table);
                break;

            case 1:
                mBarText.setText(R.string.tools_vaccination);
                break;

            default:
                break;
        }
    }

    private void initData() {
        // A missing extra defaults to 0, the check schedule.
        type = getIntent().getIntExtra("type", 0);

        switch (type) {
            case 0:
                exameBeanList = NativeFileUtils.handleExameResponse(mContext);
                break;

            case 1:
                injectionsBeanList = NativeFileUtils.handleInjectionsResponse(mContext);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initRecyclerView() {
        // Vertical and not reversed, so rows run top to bottom in list order.
        mRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        switch (type) {
            case 0:
                // Each adapter gets the list that initData loaded for the same type, together with
                // that type's row layout.
                ToolsExameRVAdapter toolsExameRVAdapter = new ToolsExameRVAdapter(mContext, exameBeanList, R.layout.tools_exame_item);
                mRlv.setAdapter(toolsExameRVAdapter);
                break;

            case 1:
                ToolsInjectionRVAdapter toolsInjectionRVAdapter = new ToolsInjectionRVAdapter(mContext, injectionsBeanList, R.layout.tools_injection_item);
                mRlv.setAdapter(toolsInjectionRVAdapter);
                break;

            default:
                break;
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_exame;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * Callers pass 0 for checks or 1 for vaccinations; the value travels as the "type" extra read
     * in initData.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, ExameInjectionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
