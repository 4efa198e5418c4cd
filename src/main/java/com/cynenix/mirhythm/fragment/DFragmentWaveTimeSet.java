/*
 * Lets the user type a start time as hours, minutes and seconds within a recording whose length
 * grows through addDuration. The label shows the allowed range from 00:00:00 to the accumulated
 * duration. Pressing set runs validateInput, which sums the fields into seconds and accepts values
 * not beyond the duration. An accepted value is stored as startTime and sent with the confirmed
 * flag to the activity's onDialogResult, and then the dialog closes.
 */
package com.cynenix.mirhythm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.StringUtils2;
import com.cynenix.mirhythm.util.TimeFormatUtil;

public class DFragmentWaveTimeSet extends BaseDFragment {

    private TextView timeLimitText;
    private EditText hourEdit;
    private EditText minEdit;
    private EditText secEdit;
    private Button setButton;
    private Toolbar toolbar;

    /**
     * Running total of recording length in seconds, added to by addDuration; startTime holds the
     * last accepted entry.
     */
    private float durationSeconds = 0.0f;
    private float startTime = 0.0f;

    @Override
    protected void parseArguments(Bundle arguments) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ecg_time_set;
    }

    @Override
    protected void initViews() {
        timeLimitText = (TextView) findView(R.id.ecg_time_limit);
        hourEdit = (EditText) findView(R.id.time_edit_hour);
        minEdit = (EditText) findView(R.id.time_edit_min);
        secEdit = (EditText) findView(R.id.time_edit_sec);
        setButton = (Button) findView(R.id.ecg_time_set_btn);
        toolbar = (Toolbar) findView(R.id.ecg_time_set_toolbar);
    }

    @Override
    protected void initData() {
        toolbar.setTitle(getString(R.string.ecg_time_set_title));
        // The duration is truncated to whole seconds for display, so 95.8 s shows as the 95-second
        // value.
        timeLimitText.setText("00:00:00~"+TimeFormatUtil.formatDuration((int) durationSeconds));
    }

    @Override
    protected void initListeners() {
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validateInput()) {
                    DFragmentWaveTimeSet.this.confirmed = true;
                    Intent data = new Intent();
                    // The result Intent carries startTime as a float number of seconds.
                    data.putExtra("dialog_fragment_confirmed", confirmed);
                    data.putExtra("start_time", startTime);
                    activity.onDialogResult(data);
                    dismiss();
                }
            }
        });

    }

    private boolean validateInput(){
        String hourVal = hourEdit.getText().toString();
        String minVal = minEdit.getText().toString();
        String secVal = secEdit.getText().toString();
        float timeSecond = 0.0f;

        // A blank field counts as zero. For example, hour blank, minute "2" and second "5.5" give
        // 120 + 5.5 = 125.5 seconds.
        if(!StringUtils2.isBlank(hourVal)){
            timeSecond += Float.valueOf(hourVal) * 3600;
        }

        if(!StringUtils2.isBlank(minVal)){
            timeSecond += Float.valueOf(minVal) * 60;
        }

        if(!StringUtils2.isBlank(secVal)) {
            timeSecond += Float.valueOf(secVal);
        }


        // Anything below duration plus 0.0001 passes. With a 90.0 s duration, 0:1:30 gives a
        // difference of 0 and is accepted, while 0:1:31 gives 1.0 and is rejected with a snackbar.
        if((timeSecond - durationSeconds)< 0.0001F){
            startTime = timeSecond;
            return true;
        }else{
            EcgFileUtil.showSnackbar(setButton, getResources().getString(R.string.error_ecg_time_set));
            return false;
        }
    }

    /**
     * Grows the allowed range. The label is rewritten only while the dialog is showing; otherwise
     * initData builds it from the accumulated total.
     */
    public void addDuration(float timeDuration){
        durationSeconds += timeDuration;
        if((getDialog()!=null) && getDialog().isShowing())
        timeLimitText.setText("00:00:00~"+TimeFormatUtil.formatDuration((int) durationSeconds));
    }
}
