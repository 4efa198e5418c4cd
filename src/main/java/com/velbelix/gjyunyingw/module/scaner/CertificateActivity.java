/*
 * Shows a certificate's details and its course list. actionStart puts a certificate number in the
 * intent, and initEventAndData reads it, binds an empty list to the adapter and asks the presenter
 * to load the record while a loading dialog shows. When the presenter calls setCertificateData,
 * the first certificate entry fills the text fields and its course items are appended to that
 * shared list before the adapter is refreshed; showError only closes the dialog. The title bar
 * background depends on the app-wide state's isWomen flag.
 */
package com.velbelix.gjyunyingw.module.scaner;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.CertificateRVAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.CertificateBean;
import com.velbelix.gjyunyingw.model.CurriculumBean;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Explain:证书详情
 */
public class CertificateActivity extends BaseActivity<CertificatePresenter>
        implements CertificateContract.ICertificateView {
    /**
     * Intent extra key that actionStart writes and initData reads; both must use this same key.
     */
    private static final String BUNDLE_LABEL = "string_label";
    @BindView(R.id.curriculum_rlv)
    RecyclerView mCurriculumRlv;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.certificate_number)
    TextView mNumber;
    @BindView(R.id.certificate_name)
    TextView mName;
    @BindView(R.id.certificate_create_date)
    TextView mCreateDate;
    @BindView(R.id.certificate_staff_name)
    TextView mStaffName;
    @BindView(R.id.certificate_staff_sex)
    TextView mStaffSex;
    @BindView(R.id.certificate_staff_card)
    TextView mStaffCard;
    @BindView(R.id.certificate_staff_birthday)
    TextView mStaffBirthday;
    @BindView(R.id.certificate_staff_education)
    TextView mStaffEducation;

    private CertificateRVAdapter adapter;
    private String certificateNo;
    /**
     * The same list instance is handed to the adapter in initRecyclerView, so it must exist before
     * that and is later filled in place rather than replaced.
     */
    private List<CurriculumBean> curriculumBeans;

    @Override
    protected int getLayout() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initData must run before initRecyclerView, which wraps curriculumBeans,
        // and before loadData, which sends certificateNo.
        initTheme();
        initData();
        initRecyclerView();
        loadData();
        initEvent();
    }
    private void initEvent() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initTheme() {
        mBarText.setText("证书信息");
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
    }

    private void loadData() {
        // The dialog shown here is closed by setCertificateData or showError, whichever the
        // presenter calls back.
        loading.show();
        mPresenter.getCertificateData(certificateNo);
    }

    private void initData() {
        Intent i = getIntent();
        certificateNo = i.getStringExtra(BUNDLE_LABEL);
        curriculumBeans = new ArrayList<>();
    }

    @Override
    protected void initRecyclerView() {
        mCurriculumRlv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        adapter = new CertificateRVAdapter(mContext,curriculumBeans,R.layout.curriculum_item);
        mCurriculumRlv.setAdapter(adapter);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new CertificatePresenter();
    }

    @Override
    public void showError(String msg) {
        loading.cancel();
    }

    @Override
    public void setCertificateData(CertificateBean certificateBean) {
        if (certificateBean != null) {
            // An empty certInfo list leaves the fields blank; only the first entry is ever shown.
            if (certificateBean.getCertInfo().size() > 0) {
                CertificateBean.CertInfoBean certInfoBean = certificateBean.getCertInfo().get(0);
                mNumber.setText(certInfoBean.getCertificate_no());
                mName.setText(certInfoBean.getCertificate_name());
                mCreateDate.setText(certInfoBean.getCreate_time());
                mStaffName.setText(certInfoBean.getStaff_name());
                // A gender of 1 shows 女; any other value shows 男.
                mStaffSex.setText(certInfoBean.getGender() == 1 ? "女" : "男");
                String card = certInfoBean.getId_no();
                // The birth date is cut from the ID text: characters 6–9 as year, 10–11 as month,
                // 12–13 as day, so a number whose characters 6 to 13 are 19900115 shows
                // 1990/01/15.
                String birthady = card.substring(6, 10) + "/" + card.substring(10, 12) + "/" + card.substring(12, 14);
                mStaffCard.setText(card);
                mStaffBirthday.setText(birthady);
                mStaffEducation.setText(certInfoBean.getEducation());
                // Items are appended to the list the adapter already holds, and
                // notifyDataSetChanged then redraws the whole list.
                curriculumBeans.addAll(certificateBean.getCertInfo().get(0).getList());
                adapter.notifyDataSetChanged();
            }
        }
        // Runs whether or not data arrived, so a null bean still closes the dialog.
        loading.cancel();
    }

    /**
     * Entry point used by other screens; the label becomes certificateNo and is later passed to
     * the presenter.
     */
    public static void actionStart(Context context, String label) {
        Intent i = new Intent(context, CertificateActivity.class);
        i.putExtra(BUNDLE_LABEL, label);
        context.startActivity(i);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

}
