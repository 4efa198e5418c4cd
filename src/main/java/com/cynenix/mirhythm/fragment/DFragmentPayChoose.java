/*
 * Shows a dialog where the user picks a payment method and confirms the fee. parseArguments fills
 * the list with one preselected method, and initData chooses the custody text from the fragment's
 * tag and attaches the adapter. Item clicks keep exactly one entry checked. On confirm, the choice
 * and fee go into an Intent. That Intent reaches the target fragment's onActivityResult under
 * request code 113, or the host activity's onDialogResult when there is no target, and then the
 * dialog closes.
 */
package com.cynenix.mirhythm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.bean.PayTypeBean;
import com.cynenix.mirhythm.view.adapter.PayTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DFragmentPayChoose extends BaseDFragment {

    private Toolbar toolbar;
    private ListView payTypeListView;
    private TextView totalFeeText;
    private Button confirmButton;
    private TextView custodyTypeText;

    private List<PayTypeBean> payTypes = new ArrayList<PayTypeBean>();
    private PayTypeAdapter payAdapter;

    /**
     * Stores the new fragment in the inherited instance field as well as returning it.
     */
    public  static BaseDFragment newInstance(){
        instance = new DFragmentPayChoose();
        return instance;
    }

    @Override
    protected void parseArguments(Bundle arguments) {
        // Clearing first keeps repeated parsing from duplicating the entry. The single entry is
        // created checked, so confirming without tapping still yields a pay type.
        payTypes.clear();
        payTypes.add(new PayTypeBean(R.drawable.wx_pay_logo, getResources().getString(R.string.wx_pay_title), getResources().getString(R.string.wx_pay_summary), true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dfragment_pay_layout;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findView(R.id.pay_toolbar);
        payTypeListView = (ListView) findView(R.id.pay_type_list);
        confirmButton = (Button) findView(R.id.pay_confirm);
        custodyTypeText = (TextView) findView(R.id.pay_custody_type);
        totalFeeText = (TextView) findView(R.id.pay_total_fee);
    }

    @Override
    protected void initListeners() {
        confirmButton.setOnClickListener(confirmListener);
        payTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener () {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Gives the list radio-button behaviour: only the tapped position stays checked.
                // The adapter refresh below redraws every row's check state.
                for (int i = 0; i< payTypes.size(); i++) {
                    if(i == position) {
                        payTypes.get(i).setChecked(true);
                    }else{
                        payTypes.get(i).setChecked(false);
                    }
                }
                payAdapter.notifyDataSetChanged();
            };
        });
    }

    @Override
    protected void initData() {
        toolbar.setTitle(R.string.pay_type);
        // The tag is the one passed to show(). "1" picks the long custody text and any other tag
        // picks the other custody string, while the fee text is "0.01" either way.
        if("1".equals(getTag())) {
            custodyTypeText.setText(getResources().getString(R.string.custody_type_long));
            totalFeeText.setText("0.01");
        }else{
            custodyTypeText.setText(getResources().getString(R.string.custody_type_realtie));
            totalFeeText.setText("0.01");
        }

        // The item click listener calls notifyDataSetChanged on this adapter, so it must be built
        // here over the same payTypes list the listener mutates.
        payAdapter = new PayTypeAdapter(activity, payTypes);
        payTypeListView.setAdapter(payAdapter);
    }

    View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.pay_confirm) {
                Intent data = new Intent();
                data.putExtra("dialog_fragment_dismiss", 1);
                data.putExtra("dialog_fragment_confirmed", true);
                // Only the first checked entry's logo resource id is sent as pay_type. If nothing
                // is checked, the extra is simply absent.
                for(int i = 0; i<payTypes.size(); i++){
                    if(payTypes.get(i).isChecked()){
                        data.putExtra("pay_type", payTypes.get(i).getLogoRes());
                        break;
                    }
                }
                confirmed = true;
                // The fee travels as the displayed text, not as a number.
                data.putExtra("test_fee", totalFeeText.getText().toString());
                if(getTargetFragment() != null){
                    getTargetFragment().onActivityResult(113, Activity.RESULT_OK, data);
                }else {
                    activity.onDialogResult(data);
                }
                dismiss();
            }
        }
    };
}
