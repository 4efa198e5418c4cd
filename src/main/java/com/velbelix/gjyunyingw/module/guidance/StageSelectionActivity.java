/*
 * Second guidance screen, where the user chooses among three stages: the by, hy and ye images lead
 * to BeiYunActivity, SetDueDateActivity, and BabyInfo or BabyList. The state extra under
 * STATE_CHANGE, defaulting to 1, is passed on to the next screen and decides the back target. In
 * state 1 that is SexSelectionActivity; otherwise the screen simply closes. State 2 also hides the
 * login link and identity text. Like SexSelectionActivity, it stays registered on EventBus until
 * onDestroy and opens MainActivity on a type-1 message.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StageSelectionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.guidance_stage_identity)
    TextView identity;

    @BindView(R.id.guidance_login_text)
    TextView loginText;

    @BindView(R.id.guidance_by)
    ImageView mBY;

    @BindView(R.id.guidance_hy)
    ImageView mHY;

    @BindView(R.id.guidance_ye)
    ImageView mYE;

    @BindView(R.id.go_back)
    ImageView goBack;

    private int state;

    /**
     * Intent extra key shared with SetDueDateActivity and passed along to the other stage screens.
     */
    public static final String STATE_CHANGE = "state_change";

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_stage_selection;
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparent(this);
        loginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginText.setText("已有账号，立即登录");
        // The text depends on the flag set by SexSelectionActivity; a false flag picks the _f
        // string.
        if (!BaseApp.stateBean.isWomen())
            identity.setText(R.string.guidance_stage_identity_f);
        else
            identity.setText(R.string.guidance_stage_identity_m);
        state = getIntent().getIntExtra(STATE_CHANGE, 1);
        stateChange();
        initEvent();
    }

    /**
     * 根据状态进行页面切换
     */
    private void stateChange() {
        // Only value 2 changes the layout; other values besides 1 still show the login link and
        // identity text.
        if (state == 2) {
            loginText.setVisibility(View.GONE);
            identity.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 初始化监听器
     */
    private void initEvent() {
        goBack.setOnClickListener(this);
        mBY.setOnClickListener(this);
        mHY.setOnClickListener(this);
        mYE.setOnClickListener(this);
        loginText.setOnClickListener(this);
    }

    public static void actionStart(Context mContext, int state) {
        Intent intent = new Intent(mContext, StageSelectionActivity.class);
        intent.putExtra(STATE_CHANGE, state);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guidance_ye:
                // In state 1 the flow goes to entering baby info; otherwise it goes to the
                // existing baby list.
                if (state == 1) BabyInfoActivity.actionStart(this, state);
                else BabyListActivity.actionStart(mContext);
                break;
            case R.id.guidance_hy:
                SetDueDateActivity.actionStart(this, state);
                break;
            case R.id.guidance_by:
                BeiYunActivity.actionStart(this, state);
                break;
            case R.id.guidance_login_text:
                LoginActivity.actionStart(mContext);
                break;
            case R.id.go_back:
                if (state == 1) SexSelectionActivity.actionStart(this);
                else finish();
                break;
        }
        // Every click, the login link included, closes this screen after the navigation above;
        // go_back outside state 1 has already called finish.
        finish();
    }

    /**
     * 重写返回按钮
     */
    @Override
    public void onBackPressed() {
        // The default handling closes the screen; in state 1 the sex selection screen is then
        // opened again.
        super.onBackPressed();
        if (state == 1) SexSelectionActivity.actionStart(this);
        else finish();
    }

    /**
     * 收到类型为1的消息后进入主页
     *
     * @param eb 消息体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EBMessageBean eb) {
        // Other message types are ignored.
        if (eb.getType() == 1) {
            MainActivity.actionStart(mContext);
            finish();
        }
    }

    /**
     * 注销事件总线
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
