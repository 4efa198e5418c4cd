/*
 * Loads a questionnaire for the logged-in account, turns each returned question into a
 * single-choice entry, and steps the user through the questions one at a time in a recycler list
 * with a title and progress bar. Tapping an option records it under the current index and moves
 * forward. The previous button drops the record for the question being left and moves back. The
 * fragment keeps its state in currentIndex, the questions list and answersByIndex, and initData
 * must fill questions before any navigation runs. After the last question a confirm dialog joins
 * the recorded option values with '#', uploads them and closes the activity on success.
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
import com.telnonia.baselib.data.SettingData;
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
import com.telnonia.usercenter.entity.UcTCMQuestionEntity;
import com.telnonia.usercenter.entity.event.UcAssessSuccessEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：中医选择题
 */

public class UcAssessChoiceQuestionTCMFragment extends BaseLazyLoadFragment2 implements View.OnClickListener {
    @BindView(R2.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Footer buttons, inflated and assigned the first time showQuestion builds the adapter; they
     * stay null until then.
     */
    TextView previousButton;
    TextView nextButton;

    /**
     * Created on the first showQuestion call; later calls only hand it a new answer list, so the
     * footer and listeners are set up once.
     */
    UcAssessSelectAdapter adapter;

    /**
     * Zero-based position in questions of the question on screen; navigation undoes any step that
     * would move it below 0 or past the last question.
     */
    private int currentIndex;
    /**
     * Recorded choices keyed by question index; answering an index again overwrites its entry, and
     * stepping back removes it. Submit walks the values in HashMap iteration order.
     */
    private Map<Integer, List<UcQuestionEntity.DataBean.AnswersBean>> answersByIndex = new HashMap<>();

    /**
     * Built in the fetch success callback in initData and null until that callback runs.
     */
    List<UcQuestionEntity.DataBean> questions;
    /**
     * Created lazily and reused, so the positive-button listener is attached once.
     */
    private AlertDialog submitDialog;

    private void showSubmitDialog() {
        if (submitDialog == null) {
            submitDialog = new AlertDialog(getActivity());
            submitDialog.setMessage("问卷已完成，是否提交")
                    .setNegativeText("取消").setPositiveText("提交")
                    .setOnPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collects one '#'-terminated token per contributing entry; for
                            // example, values "2" and "4" give "2#4#", which the trim below turns
                            // into "2#4".
                            String answer = "";
                            //为了获取type大于0的所有value,以此处理多选
                            for (List<UcQuestionEntity.DataBean.AnswersBean> list : answersByIndex.values()) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Type 0 is the header entry built in initData, which carries
                                    // the question text but no value.
                                    if (list.get(i).getType() == 0) {
                                        continue;
                                    } else if (list.get(i).getType() == 1) {
                                        answer += list.get(i).getValue() + "#";
                                    } else if (list.get(i).getType() == 2) {
                                        // A type 2 entry counts only when both its value and the
                                        // typed input are non-empty, and the input is appended
                                        // directly after the value.
                                        if (!TextUtils.isEmpty(list.get(i).getInputText()) && !TextUtils.isEmpty(list.get(i).getValue())) {
                                            answer += list.get(i).getValue() + list.get(i).getInputText() + "#";
                                        }
                                    }
                                }
                            }
                            //去掉最后的#
                            answer = answer.substring(0, answer.length() - 1);
                            AppLogger.warn(answer);

                            // The whole joined answer is sent as the single form entry answerstr.
                            Map<String, String> map = new HashMap<>();
                            map.put("answerstr", answer);
                            UserCenterRequests.getInstance().uploadCnQuestions(map, UcAssessChoiceQuestionTCMFragment.this,
                                    new BaseSubscriber<LibBaseEntity>(mContext, true) {
                                        @Override
                                        protected void onStatusError(HttpStatus status) {
                                        }

                                        @Override
                                        protected void onSuccess(LibBaseEntity libBaseEntity) {
                                            ToastUtils.showCustomToast("提交成功");
                                            // Other listeners are told to refresh user info and
                                            // that the assessment succeeded before the hosting
                                            // activity is finished.
                                            RxBus.getInstance().post(new RefreshUserInfoEvent());
                                            RxBus.getInstance().post(new UcAssessSuccessEvent());
                                            getActivity().finish();
                                        }
                                    });
                        }
                    });
        }
        // The isShowing check stops a second show while the dialog is already open.
        if (submitDialog != null && !submitDialog.isShowing()) {
            submitDialog.show();
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Posted so that it runs after layout, when the parent has layout params; a negative top
        // margin equal to the status-bar height pulls the content up under the status bar.
        mLlParent.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mLlParent.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                // Reuses the existing params when they already carry margins; otherwise it wraps
                // them, so setMargins has somewhere to write.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                marginLayoutParams.setMargins(0, -ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
                mLlParent.setLayoutParams(marginLayoutParams);
            }
        });
        Map<String, String> map = new HashMap<>();
        // The request needs a current account with login info, because its name is sent as uid.
        String uid = SettingData.getInstance().getCurrentAccount().getLoginInfo().getName();
        map.put("uid", uid);
        UserCenterRequests.getInstance().fetchCnQuestions(map, this, new BaseSubscriber<UcTCMQuestionEntity>(mContext) {
            @Override
            protected void onSuccess(UcTCMQuestionEntity data) {
                // Each server question becomes a radio DataBean. Its answer list starts with a
                // header entry holding the question text and index, followed by one entry for each
                // non-empty option from A to E, in that order. For example, a question with
                // options A, B and D yields four entries.
                questions = new ArrayList<>();
                for (int i = 0; i < data.getBody().getQuestions().size(); i++) {
                    UcTCMQuestionEntity.DataBean.QuestionsBean question = data.getBody().getQuestions().get(i);
                    UcQuestionEntity.DataBean ucQuestionEntity = new UcQuestionEntity.DataBean();
                    //问题
                    ucQuestionEntity.setTitle(question.getQuestion());
                    //answer类型
                    ucQuestionEntity.setType("radio");
                    //问题下标
                    ucQuestionEntity.setIndex(question.getQuestionIndex());
                    List<UcQuestionEntity.DataBean.AnswersBean> answers = new ArrayList<>();
                    UcQuestionEntity.DataBean.AnswersBean answersBean = new UcQuestionEntity.DataBean.AnswersBean();
                    answersBean.setName(ucQuestionEntity.getTitle());
                    answersBean.setQuestionIndex(question.getQuestionIndex());
                    answers.add(answersBean);
                    if (!TextUtils.isEmpty(question.getOptionA())) {
                        UcQuestionEntity.DataBean.AnswersBean answersBeanA = new UcQuestionEntity.DataBean.AnswersBean();
                        answersBeanA.setName(question.getOptionA());
                        answersBeanA.setValue(question.getOptionAValue());
                        // The type was set to radio just above, so this resolves to 1 and each
                        // option is submitted by its value alone.
                        answersBeanA.setType(TextUtils.equals("radio", ucQuestionEntity.getType()) ? 1 : 2);
                        answers.add(answersBeanA);
                    }
                    if (!TextUtils.isEmpty(question.getOptionB())) {
                        UcQuestionEntity.DataBean.AnswersBean answersBeanB = new UcQuestionEntity.DataBean.AnswersBean();
                        answersBeanB.setName(question.getOptionB());
                        answersBeanB.setValue(question.getOptionBValue());
                        answersBeanB.setType(TextUtils.equals("radio", ucQuestionEntity.getType()) ? 1 : 2);
                        answers.add(answersBeanB);
                    }
                    if (!TextUtils.isEmpty(question.getOptionC())) {
                        UcQuestionEntity.DataBean.AnswersBean answersBeanC = new UcQuestionEntity.DataBean.AnswersBean();
                        answersBeanC.setName(question.getOptionC());
                        answersBeanC.setValue(question.getOptionCValue());
                        answersBeanC.setType(TextUtils.equals("radio", ucQuestionEntity.getType()) ? 1 : 2);
                        answers.add(answersBeanC);
                    }
                    if (!TextUtils.isEmpty(question.getOptionD())) {
                        UcQuestionEntity.DataBean.AnswersBean answersBeanD = new UcQuestionEntity.DataBean.AnswersBean();
                        answersBeanD.setName(question.getOptionD());
                        answersBeanD.setValue(question.getOptionDValue());
                        answersBeanD.setType(TextUtils.equals("radio", ucQuestionEntity.getType()) ? 1 : 2);
                        answers.add(answersBeanD);
                    }
                    if (!TextUtils.isEmpty(question.getOptionE())) {
                        UcQuestionEntity.DataBean.AnswersBean answersBeanE = new UcQuestionEntity.DataBean.AnswersBean();
                        answersBeanE.setName(question.getOptionE());
                        answersBeanE.setValue(question.getOptionEValue());
                        answersBeanE.setType(TextUtils.equals("radio", ucQuestionEntity.getType()) ? 1 : 2);
                        answers.add(answersBeanE);
                    }
                    ucQuestionEntity.setAnswers(answers);

                    questions.add(ucQuestionEntity);
                }

                // currentIndex is 0 on first load, so the first converted question is shown.
                showQuestion(questions.get(currentIndex));
            }

            @Override
            protected void onStatusError(HttpStatus errorCode) {

            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.uc_fragment_assess_choice_question;
    }

    /**
     * Handles the two footer buttons, which showQuestion wires with setOnClickListener(this).
     */
    @OnClick({})
    @Override
    public void onClick(View view) {
        AppUtils.hideKeyboard(getActivity());
        int id = view.getId();
        if (id == R.id.tv_pre_step) {
            previousQuestion();
        } else if (id == R.id.tv_next_step) {
            // The next button records the current question's whole answer list, header included;
            // the header's type 0 keeps it out of the submitted string.
            recordAnswers(questions.get(currentIndex).getAnswers());
            nextQuestion();
        }
    }


    /**
     * Puts type and batchNo into the fragment arguments under those key names.
     */
    public static UcAssessChoiceQuestionTCMFragment newInstance(int type, String batchNo) {
        UcAssessChoiceQuestionTCMFragment fragment = new UcAssessChoiceQuestionTCMFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("batchNo", batchNo);
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * The first call creates the adapter, footer, item click handler and layout manager. Later
     * calls only swap in the new answers. After that, button visibility and the title are set.
     */
    public void showQuestion(UcQuestionEntity.DataBean questionEntity) {
        if (questionEntity == null) return;
        if (adapter == null) {
            adapter = new UcAssessSelectAdapter(questionEntity.getAnswers(), new UcAssessSelectAdapter.InputStateListener() {
                @Override
                public void onInputStateChanged(boolean result) {
                    // The adapter reports changes in input state here; true shows the next button
                    // and false hides it.
                    if (result) {
                        nextButton.setVisibility(View.VISIBLE);
                    } else {
                        nextButton.setVisibility(View.GONE);
                    }
                }
            });

            View inflate = View.inflate(getActivity(), R.layout.uc_layout_itme_bottom_button, null);
            previousButton = inflate.findViewById(R.id.tv_pre_step);
            nextButton = inflate.findViewById(R.id.tv_next_step);
            previousButton.setOnClickListener(this);
            nextButton.setOnClickListener(this);
            adapter.addFooterView(inflate);

            //设置Item加载动画
            adapter.openLoadAnimation(5);
            //点击选项即记录答案并进入下一题
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tapped row is stored as a one-item list, so the record for this index
                    // holds only that entry, and the fragment then advances straight away.
                    List<UcQuestionEntity.DataBean.AnswersBean> answersBeanList = new ArrayList<>();
                    answersBeanList.add(UcAssessChoiceQuestionTCMFragment.this.adapter.getData().get(position));
                    recordAnswers(answersBeanList);
                    nextQuestion();
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(questionEntity.getAnswers());
        }

        // Radio questions hide the next button because tapping an option already advances; for any
        // other type, next is the way forward.
        if (TextUtils.equals("radio", questionEntity.getType())) {
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }

        // There is no earlier question to return to from index 0.
        if (currentIndex == 0) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }

        mTvTitle.setText(questionEntity.getTitle());
    }


    /**
     * Replaces any earlier record for currentIndex with the given list.
     */
    private void recordAnswers(List<UcQuestionEntity.DataBean.AnswersBean> answersBeanList) {
        AppLogger.warn("index:" + currentIndex + "   size:" + questions.size());
        answersByIndex.put(currentIndex, answersBeanList);
    }

    public void previousQuestion() {
        // Removes the record before the index changes, so the entry dropped is the one for the
        // question being left.
        answersByIndex.remove(currentIndex);
        AppLogger.warn(currentIndex + "----index  mAnswers:" + JsonUtils2.toJson(answersByIndex));
        currentIndex--;
        // Progress is currentIndex divided by questions.size(), scaled to a percentage; for
        // example, moving back to index 1 of 4 gives 25.
        mProgressBar.setProgress((int) BigDecimalUtils.multiplyScaled(BigDecimalUtils.divide((double) currentIndex, (double) questions.size(), 2), 100.0, 0));
        // At index 0 the decrement is undone and the screen stays as it is.
        if (currentIndex < 0) {
            currentIndex++;
            return;
        }

        showQuestion(questions.get(currentIndex));
    }

    public void nextQuestion() {
        // Progress is computed from the index being left, before the increment. With 4 questions,
        // leaving index 3 gives 75, and then the submit dialog opens.
        mProgressBar.setProgress((int) BigDecimalUtils.multiplyScaled(BigDecimalUtils.divide((double) currentIndex, (double) questions.size(), 2), 100.0, 0));
        currentIndex++;
        // Past the last question the index is pulled back to the last valid position, and the
        // submit dialog opens in place of another question.
        if (currentIndex >= questions.size()) {
            currentIndex--;
            showSubmitDialog();
            return;
        }
        showQuestion(questions.get(currentIndex));
    }
}
