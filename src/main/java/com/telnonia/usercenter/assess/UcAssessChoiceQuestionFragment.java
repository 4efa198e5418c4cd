/*
 * Runs a paged questionnaire: it fetches the question list for the "type" argument, shows one
 * question at a time in a RecyclerView with previous and next buttons in a footer, and submits the
 * collected answers. currentIndex is the shared cursor: it picks the question on screen and is the
 * key under which saveAnswers stores that page's answers in answersMap. Tapping an option saves it
 * and advances, skipping ahead when the option's next value names a later question. The next
 * button saves the whole page. Each skip is pushed onto jumpRecords so previousQuestion can undo
 * it, and stepping past the last question opens the submit dialog.
 */
package com.telnonia.usercenter.assess;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.event.RefreshUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.usercenter.assess.adapter.UcAssessSelectAdapter;
import com.telnonia.usercenter.entity.UcQuestionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UcAssessChoiceQuestionFragment extends BaseLazyLoadFragment2 implements View.OnClickListener {

    /**
     * Footer buttons found in the inflated footer layout inside showQuestion, not bound by
     * ButterKnife, so they stay null until the first question is shown.
     */
    TextView previousButton;
    TextView nextButton;

    /**
     * Skips made so far, newest last; previousQuestion searches from the end to undo the latest
     * matching one.
     */
    private List<JumpRecord> jumpRecords = new ArrayList<>();
    @BindView(R2.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    UcAssessSelectAdapter adapter;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Position in questionEntity.getData(), and the answersMap key for the page being answered.
     */
    private int currentIndex = 0;
    /**
     * Null until queryQuestion succeeds; navigation and saving read it without checks.
     */
    private UcQuestionEntity questionEntity;

    //每一页点击后储存的答案bean
    private Map<Integer, List<UcQuestionEntity.DataBean.AnswersBean>> answersMap = new HashMap<>();

    /**
     * Built once on first use and reused, so its confirm listener is attached only once.
     */
    private AlertDialog submitDialog;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Posted so it runs after layout, when the params exist; the negative top margin of one
        // status-bar height pulls the content up under the status bar.
        mLlParent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mLlParent.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    // Copies non-margin params into margin params so setMargins can take effect.
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                marginLayoutParams.setMargins(0, - ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
                mLlParent.setLayoutParams(marginLayoutParams);
            }
        });

        UserCenterRequests.getInstance().queryQuestion(getArguments().getInt("type", 0), this, new BaseSubscriber<UcQuestionEntity>(mContext) {
            @Override
            protected void onSuccess(UcQuestionEntity bean) {
                questionEntity = bean;
                for (int j = 0; j < questionEntity.getData().size(); j++) {
                    UcQuestionEntity.DataBean question = questionEntity.getData().get(j);
                    for (int i = 0; i < question.getAnswers().size(); i++) {
                        // Tags every option with 1 for "radio" questions and 2 otherwise;
                        // showSubmitDialog uses this code to decide how each saved item is
                        // written.
                        question.getAnswers().get(i).setType(TextUtils.equals("radio", question.getType()) ? 1 : 2);
                    }
                    //题目标题作为首项插入
                    UcQuestionEntity.DataBean.AnswersBean answersBean = new UcQuestionEntity.DataBean.AnswersBean();
                    answersBean.setName(question.getTitle());
                    // The title row sits at adapter position 0, so real options start at position
                    // 1, and saved multi-choice lists include this row with its type left unset.
                    question.getAnswers().add(0, answersBean);
                }
                // Expects a non-empty list, since get(0) is read directly.
                showQuestion(questionEntity.getData().get(currentIndex));
            }

            @Override
            protected void onStatusError(HttpStatus bean) {

            }
        });
    }

    /**
     * Advances one page, first applying the fixed skip rule below, and opens the submit dialog
     * instead once the end is passed.
     */
    public void nextQuestion() {
        // Progress uses the index before advancing: at currentIndex 3 of 10 questions, 3/10 =
        // 0.30, times 100 gives 30.
        mProgressBar.setProgress((int) BigDecimalUtils.multiplyScaled(BigDecimalUtils.divide(currentIndex, questionEntity.getData().size(), 2), 100, 0));
        //根据1选项 跳转
        if (questionEntity.getData().get(currentIndex).getIndex() == 21 && TextUtils.equals("text", questionEntity.getData().get(currentIndex).getType())) {
            if (answersMap.get(0) != null && answersMap.get(0).size() > 0) {
                if (!TextUtils.equals("060204", answersMap.get(0).get(0).getValue())) {
                    int index = -1;
                    int jumpCount = 0;
                    final List<UcQuestionEntity.DataBean> data = questionEntity.getData();
                    // Trace: currentIndex 5 with index 23 at position 8; positions 5–7 give
                    // jumpCount 3, the hit makes it 2, currentIndex becomes 7 and index 8, so the
                    // ++ below lands on 8.
                    for (int i = currentIndex; i < data.size(); i++) {
                        if (23 != data.get(i).getIndex()) {
                            jumpCount++;
                        } else {
                            jumpCount--;
                            currentIndex += jumpCount;
                            index = currentIndex + 1;
                            break;
                        }
                    }
                    // If no 23 is found, index stays -1 and currentIndex is unchanged;
                    // previousQuestion never matches such a record.
                    jumpRecords.add(new JumpRecord(index, jumpCount));
                }
            }
        }
        currentIndex++;
        // Moving past the last question restores the index so it stays valid while the dialog is
        // open.
        if (currentIndex >= questionEntity.getData().size()) {
            currentIndex--;
            showSubmitDialog();
        } else {
            showQuestion(questionEntity.getData().get(currentIndex));
        }
    }

    private void showSubmitDialog() {
        if (submitDialog == null) {
            submitDialog = new AlertDialog(getActivity());
            submitDialog.setMessage("问卷已完成，是否提交").setCancelText("取消").setConfirmText("提交").setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String answer = "";
                    // Pages are read in HashMap iteration order. Type-1 items add their value,
                    // type-2 items add value plus input text only when both are non-empty, and any
                    // other type is skipped.
                    for (List<UcQuestionEntity.DataBean.AnswersBean> beanList : answersMap.values()) {
                        for (int i = 0; i < beanList.size(); i++) {
                            if (beanList.get(i).getType() == 0) {

                            } else if (beanList.get(i).getType() == 1) {
                                answer = answer + beanList.get(i).getValue() + "#";
                            } else if (beanList.get(i).getType() == 2) {
                                if (!TextUtils.isEmpty(beanList.get(i).getInputText()) && !TextUtils.isEmpty(beanList.get(i).getValue()))
                                    answer = answer + beanList.get(i).getValue() + beanList.get(i).getInputText() + "#";
                            }

                        }
                    }
                    // Drops the trailing separator: "A#Bx#" becomes "A#Bx"; an empty string is
                    // sent as is.
                    String newAnswer = answer.isEmpty() ? answer : answer.substring(0, answer.length() - 1);
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "" + getArguments().getInt("type", 0));
                    map.put("batchNo", getArguments().getString("batchNo"));
                    map.put("answer", newAnswer);
                    // On success it refreshes user info through RxBus and closes the hosting
                    // activity.
                    UserCenterRequests.getInstance().submitQuestion(map, UcAssessChoiceQuestionFragment.this, new BaseSubscriber<LibBaseEntity>(mContext, true) {
                        @Override
                        protected void onSuccess(LibBaseEntity bean) {
                            ToastUtils.showCustomToast("提交成功");
                            RxBus.getInstance().post(new RefreshUserInfoEvent());//刷新user
                            getActivity().finish();
                        }

                        @Override
                        protected void onStatusError(HttpStatus bean) {

                        }
                    });
                }
            });
        }
        // Keeps a repeat call from showing the dialog twice.
        if (submitDialog != null && !submitDialog.isShowing()) {
            submitDialog.show();
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Steps back one page, or back over a whole skip when the current page is where a recorded
     * skip landed, and discards the answers of the pages it leaves.
     */
    public void previousQuestion() {
        //回退时撤销跳转记录
        answersMap.remove(currentIndex);
        if (jumpRecords.size() > 0) {
            for (int i = jumpRecords.size() - 1; i >= 0; i--) {
                // Only positive skips whose landing index equals currentIndex match. With record
                // (8,2) at index 8, keys 8 and 7 are removed, currentIndex becomes 6, and the
                // decrement below shows 5, the page the skip started from.
                if (jumpRecords.get(i).jumpCount > 0 && currentIndex == jumpRecords.get(i).index) {
                    for (int j = currentIndex; j > currentIndex - jumpRecords.get(i).jumpCount; j--) {
                        answersMap.remove(j);
                    }
                    currentIndex -= jumpRecords.get(i).jumpCount;
                    jumpRecords.remove(i);
                    break;
                }
            }
        } else {
            // Runs only when no jump records exist. The current page's answer is removed above in
            // every case.
            answersMap.remove(currentIndex);
        }

        AppLogger.warn(currentIndex + "----index  mAnswers:" + JsonUtils2.toJson(answersMap));
        currentIndex--;
        // Progress is computed after stepping back: 5 of 10 gives 50.
        mProgressBar.setProgress((int) BigDecimalUtils.multiplyScaled(BigDecimalUtils.divide(currentIndex, questionEntity.getData().size(), 2), 100, 0));
        // On the first page the index is restored and nothing is redrawn.
        if (currentIndex < 0) {
            currentIndex++;
        } else {
            showQuestion(questionEntity.getData().get(currentIndex));
        }
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        // Hides the keyboard first, so a pending text entry does not stay open over the next page.
        AppUtils.hideKeyboard(getActivity()); //隐藏键盘
        //上下一题
        int id = v.getId();
        if (id == R.id.tv_pre_step) {//上一题
            previousQuestion();
        } else if (id == R.id.tv_next_step) {//下一题
            // Saves the full option list, title row included, under the current index before
            // advancing.
            saveAnswers(questionEntity.getData().get(currentIndex).getAnswers());
            nextQuestion();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.uc_fragment_assess_choice_question;
    }

    /**
     * Stores type and batchNo in the arguments; initData and the submit request read them back,
     * with type defaulting to 0.
     */
    public static UcAssessChoiceQuestionFragment newInstance(int type, String batchNo) {
        UcAssessChoiceQuestionFragment fragment = new UcAssessChoiceQuestionFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("batchNo", batchNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; requests go straight through UserCenterRequests.
        return null;
    }

    /**
     * Draws one question. The first call builds the adapter, footer and listeners, and later calls
     * only swap the data, so the buttons are set before the visibility code below. A null entity
     * is ignored.
     */
    public void showQuestion(final UcQuestionEntity.DataBean entity) {
        if (entity != null) {
            if (adapter == null) {
                adapter = new UcAssessSelectAdapter(entity.getAnswers(), new UcAssessSelectAdapter.InputStateListener() {
                    @Override
                    public void onInputStateChanged(boolean isEnter) {
                        if (isEnter) {
                            nextButton.setVisibility(View.VISIBLE);
                        } else {
                            nextButton.setVisibility(View.GONE);
                        }
                    }
                });
                View inflate = View.inflate(getActivity(), R.layout.uc_layout_itme_bottom_button, null);
                previousButton = (TextView) inflate.findViewById(R.id.tv_pre_step);
                previousButton.setOnClickListener(this);
                nextButton = (TextView) inflate.findViewById(R.id.tv_next_step);
                nextButton.setOnClickListener(this);
                // Footer row holds the previous and next buttons, so they scroll with the options.
                adapter.addFooterView(inflate);
                adapter.openLoadAnimation(5);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Saves a one-item list with just the tapped option, replacing anything
                        // saved for this page.
                        List<UcQuestionEntity.DataBean.AnswersBean> mAnswers = new ArrayList<>();
                        mAnswers.add(UcAssessChoiceQuestionFragment.this.adapter.getData().get(position));
                        saveAnswers(mAnswers);
                        //判断跳转
                        if (!TextUtils.isEmpty(UcAssessChoiceQuestionFragment.this.adapter.getData().get(position).getNext()) &&
                                AppUtils.isNumeric(UcAssessChoiceQuestionFragment.this.adapter.getData().get(position).getNext())) {
                            int jumpCount = 0;
                            int index = -1;
                            int nextIndex = AppUtils.parseIntSafe(UcAssessChoiceQuestionFragment.this.adapter.getData().get(position).getNext());
                            final List<UcQuestionEntity.DataBean> data = UcAssessChoiceQuestionFragment.this.questionEntity.getData();
                            // Trace: currentIndex 2 with target index at position 5; jumpCount
                            // reaches 3, then 2, and currentIndex becomes 4, so nextQuestion lands
                            // on 5 and records (5,2). A target at currentIndex itself gives
                            // jumpCount -1, which redraws the same page, and previousQuestion
                            // never undoes that record.
                            for (int i = currentIndex; i < data.size(); i++) {
                                if (nextIndex != data.get(i).getIndex()) {
                                    jumpCount++;
                                } else {
                                    jumpCount--;
                                    currentIndex = currentIndex + jumpCount;
                                    index = currentIndex + 1;
                                    break;
                                }
                            }
                            // currentIndex must be shifted before this call, because nextQuestion
                            // adds one and computes progress from the shifted value.
                            nextQuestion();
                            // Recorded after nextQuestion, so a skip it made itself comes earlier
                            // in the list.
                            UcAssessChoiceQuestionFragment.this.jumpRecords.add(new JumpRecord(index, jumpCount));
                        } else if (TextUtils.equals("end", UcAssessChoiceQuestionFragment.this.adapter.getData().get(position).getNext())) {
                            showSubmitDialog();
                        } else {
                            nextQuestion();
                        }
                    }
                });

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.setNewData(entity.getAnswers());
            }
            //根据单选多选 显示下一步按钮显示隐藏
            if (TextUtils.equals("radio", entity.getType())) {
                nextButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
            }

            if (currentIndex == 0) {
                previousButton.setVisibility(View.GONE);
            } else {
                previousButton.setVisibility(View.VISIBLE);
            }
            mTvTitle.setText(entity.getTitle());
        }
    }

    //记录
    public static class JumpRecord {
        /**
         * Position shown after the skip, or -1 when the target was not found.
         */
        public int index;
        /**
         * Pages passed over by the skip: from 2 to 5 it is 2.
         */
        public int jumpCount;

        public JumpRecord(int index, int jumpCount) {
            this.index = index;
            this.jumpCount = jumpCount;
        }
    }

    /**
     * Overwrites any earlier answers for the current index; the log only traces state.
     */
    private void saveAnswers(List<UcQuestionEntity.DataBean.AnswersBean> answers) {
        AppLogger.warn("index:" + currentIndex + "    mJumpBeanList.size:" + jumpRecords.size() + "   size:" + questionEntity.getData().size());
        answersMap.put(currentIndex, answers);
    }
}
