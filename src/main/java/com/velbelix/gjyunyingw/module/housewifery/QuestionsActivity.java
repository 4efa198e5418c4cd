/*
 * Shows a scrollable list of questions and answers for a given type, under a themed title bar.
 * Callers open it through actionStart, which puts the type in the intent. initEventAndData then
 * reads that type, loads the matching entries from NativeFileUtils, sets the bar background and
 * title, wires the back button and attaches a vertical adapter over the loaded list.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.QuestionsRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.QuestionBean;
import com.velbelix.gjyunyingw.utils.NativeFileUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * 常见问题
 */
public class QuestionsActivity extends BaseActivity {

    @BindView(R.id.data_rlv)
    RecyclerView mRlv;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    /**
     * Loaded once in initData and handed unchanged to the adapter.
     */
    private List<QuestionBean> beans;
    /**
     * Read from the "type" extra, defaulting to 0 when absent; it selects both the question set
     * and the title.
     */
    private int type;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.SCALE;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_questions;
    }

    @Override
    protected void initEventAndData() {
        // initData must run first, because initView reads type to choose the title and
        // initRecyclerView needs beans.
        initData();
        initView();
        initEvent();
        initRecyclerView();
    }

    private void initEvent() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // The background follows the shared state in BaseApp: jb_shape when isWomen() is true,
        // jb_shape_bule otherwise.
        if (BaseApp.stateBean.isWomen()){
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.jb_shape));
        }else{
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.jb_shape_bule));
        }
        // Only types 0 and 1 have a title here; any other value leaves the layout's own text in
        // place.
        switch (type){
            case 0:
                mBarText.setText(R.string.yes_question_title);
                break;
            case 1:
                mBarText.setText(R.string.ys_question_title);
                break;
        }
    }

    private void initData() {
        type = getIntent().getIntExtra("type",0);
        beans = NativeFileUtils.getQuestion(mContext, type);
    }

    @Override
    protected void initRecyclerView() {
        // Vertical and not reversed, so entries appear top to bottom in list order.
        mRlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        QuestionsRVAdapter adapter = new QuestionsRVAdapter(mContext, beans, R.layout.question_item);
        mRlv.setAdapter(adapter);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * This is how the type reaches the screen; without the extra, initData falls back to 0.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, QuestionsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
