/*
 * Shows a staged health-assessment screen. Each time the screen resumes it fetches the user's
 * questionnaire progress and stores it in questionData. From that data it restyles the step cards,
 * the lock icon and the last-assessed date. Card and button clicks read the same questionData to
 * choose between a step's questionnaire, its result page, the health report, a web report or the
 * payment screen, and they always pass the batch number along. Steps unlock in a fixed chain, and
 * a failed load shows the error page, whose refresh repeats the load.
 */
package com.telnonia.usercenter.assess;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.event.BsReassessEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedHeaderTitleBar;
import com.telnonia.baselib.widget.roundview.RoundLinearLayout;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.router.RouteNavigator;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.usercenter.entity.UcQuestionLoadEntity;
import com.telnonia.usercenter.order.UcPaymentAssessActivity;
import com.telnonia.usercenter.widget.dialog.UcAssessGuideDialog;

import rx.functions.Action1;

public class UcHealthAssessActivity extends BaseActivity {

    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.ll_content1)
    RoundLinearLayout mLlParent1;
    @BindView(R2.id.iv_img1)
    ImageView mIvIcon1;
    @BindView(R2.id.tv_introduce1)
    TextView mTvIntroduce1;
    @BindView(R2.id.tv_sort1)
    TextView mTvSort1;
    @BindView(R2.id.tv_status1)
    TextView mTvStatus1;
    @BindView(R2.id.ll_content2)
    RoundLinearLayout mLlParent2;
    @BindView(R2.id.iv_img2)
    ImageView mIvIcon2;
    @BindView(R2.id.tv_introduce2)
    TextView mTvIntroduce2;
    @BindView(R2.id.tv_sort2)
    TextView mTvSort2;
    @BindView(R2.id.tv_status2)
    TextView mTvStatus2;
    @BindView(R2.id.ll_content3)
    RoundLinearLayout mLlParent3;
    @BindView(R2.id.iv_img3)
    ImageView mIvIcon3;
    @BindView(R2.id.tv_introduce3)
    TextView mTvIntroduce3;
    @BindView(R2.id.tv_sort3)
    TextView mTvSort3;
    @BindView(R2.id.tv_status3)
    TextView mTvStatus3;
    @BindView(R2.id.ll_content4)
    RoundLinearLayout mLlParent4;
    @BindView(R2.id.iv_img4)
    ImageView mIvIcon4;
    @BindView(R2.id.tv_introduce4)
    TextView mTvIntroduce4;
    @BindView(R2.id.tv_sort4)
    TextView mTvSort4;
    @BindView(R2.id.tv_status4)
    TextView mTvStatus4;
    @BindView(R2.id.tv_assess_time)
    TextView mTvAssessTime;
    @BindView(R2.id.iv_lock)
    AppCompatImageView mIvLock;

    /**
     * Result of the last successful load. It stays null until a load succeeds, and every click
     * handler reads it.
     */
    private UcQuestionLoadEntity questionData;

    @Override
    protected TitleBar getTitleView() {
        return new RedHeaderTitleBar(mActivity);
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_assess_title;
    }

    /**
     * Returning true lets showErrorPage be used when a load fails. A refresh from that page then
     * comes back through onErrorRefresh.
     */
    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_assess;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; the screen calls the request layer directly.
        return null;
    }

    @Override
    protected void onErrorRefresh() {
        // A retry from the error page runs the same load that onResume performs.
        loadQuestionData();
    }

    @Override
    protected void initViews() {
        subscribeReassessEvent();
        // Hides the title bar divider under the red header.
        mTitleView.getDivider().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The load runs on every resume rather than once in initData. That way the cards reflect
        // steps finished on the pages this screen opens, once the user comes back here.
        loadQuestionData();//刷新状态
    }

    @Override
    protected void attachView() {

    }

    /**
     * Closes this screen when a BsReassessEvent arrives whose isServiceNumber is false; events
     * with it true leave the screen open. compose(bindToLifecycle()) ties the subscription to this
     * activity's lifecycle so it does not outlive the screen.
     */
    private void subscribeReassessEvent() {
        RxBus.getInstance().observe(BsReassessEvent.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<BsReassessEvent>() {
                    @Override
                    public void call(BsReassessEvent event) {
                        if (!event.isServiceNumber()) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Routes every card and button tap. A status of 0 means the step is not done. ll_content
     * (food, type 1) is always open. ll_content1 (sport, type 0), ll_content2 (yj, type 2),
     * ll_content3 (sprite, type 3) and ll_content4 (body) each do nothing until the previous
     * step's status is non-zero. An unfinished step opens stepTwo, a finished one assessResult,
     * with the same type extra.
     */
    @OnClick({R2.id.ll_content, R2.id.ll_content1, R2.id.ll_content2, R2.id.ll_content3, R2.id.ll_content4, R2.id.ll_content5,R2.id.tv_button})
    public void onClick(View view) {
        // Taps before the first successful load are ignored.
        if (questionData == null || questionData.getData() == null) return;
        int id = view.getId();
        if (id == R.id.ll_content) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("batchNo", questionData.getData().getBatchNo());
            if (questionData.getData().getFoodStatus() == 0) {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assess/stepTwo",bundle);
            } else {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assessResult",bundle);
            }
        } else if (id == R.id.ll_content1) {
            // The sport card stays inert until the food step is done.
            if (questionData.getData().getFoodStatus() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putString("batchNo", questionData.getData().getBatchNo());
            if (questionData.getData().getSportStatus() == 0) {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assess/stepTwo",bundle);
            } else {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assessResult",bundle);
            }
        } else if (id == R.id.ll_content2) {
            if (questionData.getData().getSportStatus() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("batchNo", questionData.getData().getBatchNo());
            if (questionData.getData().getYjStatus() == 0) {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assess/stepTwo",bundle);
            } else {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assessResult",bundle);
            }
        } else if (id == R.id.ll_content3) {
            if (questionData.getData().getYjStatus() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            bundle.putString("batchNo", questionData.getData().getBatchNo());
            if (questionData.getData().getSpriteStatus() == 0) {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assess/stepTwo",bundle);
            } else {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assessResult",bundle);
            }
        } else if (id == R.id.ll_content4) {
            if (questionData.getData().getSpriteStatus() == 0) return;
            Bundle bundle = new Bundle();
            bundle.putString("batchNo", questionData.getData().getBatchNo());
            // The body step carries no type extra. It routes to stepOne while unfinished and to
            // healthReport once done.
            if (questionData.getData().getBodyStatus() == 0) {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assess/stepOne",bundle);
            } else {
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assess/healthReport",bundle);
            }
        } else if (id == R.id.tv_button) {
            startAssessFlow();
        } else if (id == R.id.ll_content5) {
            // ll_content5 is not gated by any other step. Once isHasDoneZYTZ is true it opens
            // WebUrls.tcmReportUrl() through openWebUrl; otherwise it opens the type 4
            // questionnaire.
            if (questionData.getData().isHasDoneZYTZ()) {
                RouteNavigator.openWebUrl(UcHealthAssessActivity.this, WebUrls.tcmReportUrl());
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                bundle.putString("batchNo", questionData.getData().getBatchNo());
                RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assess/stepTwo",bundle);
            }
        }
    }

    /**
     * Handles the main button. Unpaid users go to the payment screen. Otherwise it finds the first
     * unfinished step in the order food, sport, yj, sprite, body and offers it through a guide
     * dialog. When all five are done it goes straight to the health report instead.
     */
    private void startAssessFlow() {
        // 支付状态
        if (questionData.getData().getPayStatus() == 0) {
            // Returning here means no step is offered while payStatus is 0. The lock icon set in
            // loadQuestionData is shown under the same condition.
            startActivity(new Intent(this, UcPaymentAssessActivity.class));
            return;
        }

        // 开始评估
        int assessPage = 0; // 0:全部已评估完成， 直接跳转至健康报告页
        // The first match wins, so assessPage points at the earliest unfinished step even if later
        // ones are done. Example: food 1, sport 0, yj 1 gives assessPage 2.
        if (questionData.getData().getFoodStatus() == 0) {
            assessPage = 1;
        } else if (questionData.getData().getSportStatus() == 0) {
            assessPage = 2;
        } else if (questionData.getData().getYjStatus() == 0) {
            assessPage = 3;
        } else if (questionData.getData().getSpriteStatus() == 0) {
            assessPage = 4;
        } else if (questionData.getData().getBodyStatus() == 0) {
            assessPage = 5;
        }
        if (assessPage ==0) {//全部已评估完成,直接跳转至健康报告界面
            Bundle bundle = new Bundle();
            bundle.putString("batchNo", questionData.getData().getBatchNo());
            RouteNavigator.openPathWithBundle(UcHealthAssessActivity.this,"/usercenter/assess/healthReport",bundle);
            return;
        }


        // Copied into an effectively final local so the anonymous listener can capture it, since
        // assessPage itself is reassigned above.
        int finalAssessPage = assessPage;
        UcAssessGuideDialog dialog = new UcAssessGuideDialog(this);
        dialog.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("batchNo", questionData.getData().getBatchNo());

                // Maps the page number to the questionnaire type that onClick uses: 1 to type 1
                // (food), 2 to type 0 (sport), 3 to type 2, and 4 to type 3. Page 5 (body) opens
                // stepOne without a type and returns. With the example above, page 2 sends type 0
                // to stepTwo.
                switch (finalAssessPage) {
                    case 1:
                        bundle.putInt("type",1);
                        break;
                    case 2:
                        bundle.putInt("type",0);
                        break;
                    case 3:
                        bundle.putInt("type",2);
                        break;
                    case 4:
                        bundle.putInt("type",3);
                        break;
                    case 5:
                        RouteNavigator.openPathWithBundle(mActivity,"/usercenter/assess/stepOne",bundle);
                        return;
                }
                RouteNavigator.openPathWithBundle(mActivity,"/usercenter/assess/stepTwo",bundle);

            }
        }).show();
    }

    /**
     * Fetches questionnaire progress and, on success, stores it as questionData and redraws the
     * cards. It also shows or hides the lock, formats the last assessment time and saves the batch
     * number into the current account. An HTTP status error and a failure both switch to the error
     * page.
     */
    public void loadQuestionData() {
        UserCenterRequests.getInstance().loadQuestion(mActivity, new BaseSubscriber<UcQuestionLoadEntity>(this,true){
            @Override
            protected void onSuccess(UcQuestionLoadEntity queLoadEntity) {

                showContent();
                questionData = queLoadEntity;

                // The labels test each status for exactly 1, while the click handlers test it
                // against 0. mTvStatus is the label on the food card (ll_content), which gets no
                // other styling here.
                boolean foodStatus = queLoadEntity.getData().getFoodStatus() == 1;
                if(foodStatus){
                    mTvStatus.setText("查看报告");
                }else{
                    mTvStatus.setText("去评估");
                }
                boolean sportStatus = queLoadEntity.getData().getSportStatus() == 1;
                if(sportStatus){
                    mTvStatus1.setText("查看报告");
                }else{
                    mTvStatus1.setText("去评估");
                }

                // Card 1 (sport) is highlighted once food or sport is done, meaning it is unlocked
                // or finished. Each later card follows the same rule, using its predecessor's flag
                // and its own. Example: food 1 and sport 0 highlight card 1 with the go-assess
                // label, while card 2 keeps the D4D4D4 background.
                mLlParent1.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity,foodStatus || sportStatus ? R.color.base_color_F5FAF8 : R.color.uc_color_D4D4D4));//设置背景色
                mIvIcon1.setSelected(foodStatus || sportStatus);
                mTvIntroduce1.setSelected(foodStatus || sportStatus);

                mTvStatus1.setSelected(foodStatus || sportStatus);
                mTvSort1.setSelected(foodStatus || sportStatus);

                boolean yjStatus = queLoadEntity.getData().getYjStatus() == 1;
                if(yjStatus){
                    mTvStatus2.setText("查看报告");
                }else{
                    mTvStatus2.setText("去评估");
                }
                mLlParent2.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity,sportStatus || yjStatus ? R.color.uc_color_FBF5EC : R.color.uc_color_D4D4D4));//设置背景色
                mIvIcon2.setSelected(sportStatus || yjStatus);
                mTvIntroduce2.setSelected(sportStatus || yjStatus);
                mTvStatus2.setSelected(sportStatus || yjStatus);
                mTvSort2.setSelected(sportStatus || yjStatus);

                boolean spriteStatus = queLoadEntity.getData().getSpriteStatus() == 1;
                if(spriteStatus){
                    mTvStatus3.setText("查看报告");
                }else{
                    mTvStatus3.setText("去评估");
                }
                mLlParent3.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity,yjStatus || spriteStatus ? R.color.uc_color_F4F5FF : R.color.uc_color_D4D4D4));//设置背景色
                mIvIcon3.setSelected(yjStatus || spriteStatus);
                mTvIntroduce3.setSelected(yjStatus || spriteStatus);
                mTvStatus3.setSelected(yjStatus || spriteStatus);
                mTvSort3.setSelected(yjStatus || spriteStatus);

                boolean bodyStatus = queLoadEntity.getData().getBodyStatus() == 1;
                if(bodyStatus){
                    mTvStatus4.setText("查看报告");
                }else{
                    mTvStatus4.setText("去评估");
                }
                mLlParent4.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity,spriteStatus || bodyStatus ? R.color.uc_color_E9F3FC : R.color.uc_color_D4D4D4));//设置背景色
                mIvIcon4.setSelected(spriteStatus || bodyStatus);
                mTvIntroduce4.setSelected(spriteStatus || bodyStatus);
                mTvStatus4.setSelected(spriteStatus || bodyStatus);
                mTvSort4.setSelected(spriteStatus || bodyStatus);

                // The lock shows exactly when payStatus is 0, the same condition that sends the
                // start button to payment.
                if(queLoadEntity.getData().getPayStatus() == 0)
                    mIvLock.setVisibility(View.VISIBLE);
                else
                    mIvLock.setVisibility(View.GONE);

                // A null or empty updateDateShow shows the bare label. Otherwise the value is
                // parsed as yyyy-MM-dd HH:mm and reformatted to yyyy-MM-dd, dropping the time. If
                // parsing or formatting throws, the unparsed string is shown unchanged.
                if(TextUtils.isEmpty(queLoadEntity.getData().getUpdateDateShow())) {
                    mTvAssessTime.setText("最近评估时间：");
                } else {
                    String time = queLoadEntity.getData().getUpdateDateShow();
                    try {
                        time = DateUtil.formatMillis(DateUtil.parseMillis(time, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd");
                    } catch (Exception e) {
                    }
                    mTvAssessTime.setText("最近评估时间: " + time);
                }

                // Copies the batch number into the current account's stored login info so that
                // readers of SettingData see it. Both getCurrentAccount and getLoginInfo must
                // return non-null here.
                UserDataEntity entity = SettingData.getInstance().getCurrentAccount();
                entity.getLoginInfo().setBatchNo(queLoadEntity.getData().getBatchNo());
                SettingData.getInstance().setCurrentAccount(entity);
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
                // A server status error shows the same error page as a transport failure.
                showErrorPage(-1);
            }

            @Override
            protected void onFailed(Throwable e) {
                // For failures the base handling runs first, then the error page is shown.
                super.onFailed(e);
                showErrorPage(-1);
            }
        });
    }
}
