/*
 * Shows a full-screen dialog with no dimming that summarises one period of exercise from a
 * DaySportStatistics. Each call builds a new Dialog and sizes its window to the display. It fills
 * the title, image, time range, duration, steps, energy and gain fields according to the
 * statistic's type, isOver flag and gain value. The context must be an Activity, because it is
 * cast to one. Tapping tv_sure dismisses the dialog and then calls the supplied listener.
 */
package com.telnonia.sport.helper.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.sport.modle.DaySportStatistics;

public class StatisticsDialog {

    private Dialog dialog;

    public void show(Context mContext, String description, DaySportStatistics todayTimeShow, View.OnClickListener listener) {
        // A fresh dialog is created on every call and replaces the one stored in the field.
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_sport__guide_tip);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setDimAmount(0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
// 获取屏幕的高度和宽度
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();

// 获取属性
        WindowManager.LayoutParams lp = window.getAttributes();
// 高度
        lp.height = display.getHeight();
// 宽度
        lp.width = display.getWidth();
        if (mContext != null) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            // Showing a window for a finishing activity fails with a bad-token error, so the
            // dialog is shown only while the activity is alive.
            if (!((Activity) mContext).isFinishing()) {
                dialog.show();
            }
            window.setAttributes(lp);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tv_content = dialog.findViewById(R.id.tv_content);
            tv_content.setText(description);

            ImageView sportImg = dialog.findViewById(R.id.sportImg);
            TextView sporttime = dialog.findViewById(R.id.sporttime);
            TextView timelong = dialog.findViewById(R.id.timelong);
            TextView stepscount = dialog.findViewById(R.id.stepscount);

            TextView energys = dialog.findViewById(R.id.energys);
            TextView gainValue = dialog.findViewById(R.id.gainValue);

            // getType must be non-null. "time" keeps the layout's title and uses the time image,
            // "valid" sets a congratulating title, and every other type sets a regretful one.
            if (todayTimeShow.getType().equals("time")) {
                sportImg.setImageResource(R.mipmap.ic_sport_time_item);
            }else if(todayTimeShow.getType().equals("valid")) {
                tvTitle.setText("恭喜您！");
                sportImg.setImageResource(R.mipmap.ic_effect_sportr);
            }else{
                tvTitle.setText("好可惜！");
                sportImg.setImageResource(R.mipmap.ic_sport_qdr);
            }
            // When isOver is true, the time range appears in grey at 12sp, followed by an orange "
            // (强度过大)" suffix; otherwise it is plain text.
            if(todayTimeShow.isOver()){
                sporttime.setText(new SpanUtil().append(todayTimeShow.getStartTime()+"-"+todayTimeShow.getEndTime()).setFontSize(12,true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.base_color_999999)).append(" (强度过大)").setFontSize(12,true).setForegroundColor(mContext.getResources().getColor(R.color.base_color_F67D52)).create());
            }else{
                sporttime.setText(todayTimeShow.getStartTime()+"-"+todayTimeShow.getEndTime());
            }
            timelong.setText(String.valueOf(todayTimeShow.getValidTimes()));
            stepscount.setText(todayTimeShow.getValidSteps());
            energys.setText(String.valueOf(todayTimeShow.getValidConsume()));

            // A null or non-positive gain shows "+0.0" in textblack. A positive gain such as 2.5
            // shows "+2.5" in blue.
            if(todayTimeShow.getGainValue()!=null&&todayTimeShow.getGainValue()>0){
                gainValue.setText("+"+todayTimeShow.getGainValue());
                gainValue.setTextColor(mContext.getResources().getColor(R.color.blue));
            }else{
                gainValue.setText("+0.0");
                gainValue.setTextColor(mContext.getResources().getColor(R.color.textblack));
            }

            dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs. The listener must be
                    // non-null.
                    dialog.dismiss();
                    listener.onClick(v);
                }
            });
        }
    }
}
