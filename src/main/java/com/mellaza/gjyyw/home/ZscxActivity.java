/*
 * Collects a certificate type from a single-choice picker and a certificate number from a text
 * field. It then opens WebviewActivity on a query URL built from the number. The picker callback
 * writes the chosen name into spinnerText, and onSubmit reads that field only to require a
 * selection. The type itself is never added to the URL.
 */
package com.mellaza.gjyyw.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.databinding.ActZscxBinding;
import com.velbelix.gjyunyingw.utils.PickerContract;
import com.velbelix.gjyunyingw.utils.PickerUtils;
import com.velbelix.gjyunyingw.utils.ToastUtils;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 自助证书查询
 */
public class ZscxActivity extends BaseActivity implements PickerContract.ISinglePickerString {

    private ActZscxBinding binding;
    /**
     * The trimmed certificate number is appended directly after this prefix. For example, entering
     * " A123 " yields the prefix followed by "A123".
     */
    String baseUrl = "https://mobile.certquery.example/nuxt/card/certificate/yourPath?certificate_no=";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActZscxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
        binding.spinnerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // types() builds a fresh list of nine names each time the picker opens. The choice
                // comes back through onSinglePicked.
                PickerUtils.initSinglePicker(activity, types(),null, "请选择证书", R.id.h_days_text, ZscxActivity.this);
            }
        });
        Titlebar mTitlebar = findViewById(R.id.title_bar);
        mTitlebar.setLeftActionAsBack(this);
        mTitlebar.setTitle("证书查询");
    }

    public void onSubmit(){
        // The checks run in order and stop at the first failure with a toast: a type must be
        // selected, then the number must be non-blank after trimming.
        if (TextUtils.isEmpty(binding.spinnerText.getText())) {
            ToastUtils.showShort("请先选择证书类型");
            return;
        }
        String certNo = binding.editText.getText().toString().trim();
        if (TextUtils.isEmpty(certNo)) {
            ToastUtils.showShort("请先输入证书号");
            return;
        }
        WebviewActivity.start(this, "证书查询", baseUrl + certNo);
    }

    @Override
    public void onSinglePicked(String item, int position) {
        // The position is ignored; only the displayed name is kept, and that text is what onSubmit
        // checks.
        binding.spinnerText.setText(item);
    }

    private List<String> types() {
        List<String> types = new ArrayList<>();
        types.add("家政培训讲师（母婴护理方向）");
        types.add("家政培训讲师（育儿方向）");
        types.add("孕婴康育员");
        types.add("婴幼家育员");
        types.add("家政职业经理人");
        types.add("婴幼儿推拿");
        types.add("母乳喂养指导");
        types.add("产后康复指导");
        types.add("营养健康指导");
        return types;
    }
}
