/*
 * Shows one day's step statistics for the current user and lets them save or share a snapshot of
 * the share layout. initData reads the user's name and photo and the "dateStr" extra, then starts
 * three independent requests. loadStepStatistics fills the chart, counters and download panel,
 * loadDaySummary picks a period to scroll to, and loadGroups fetches the user's groups. Both
 * statistics callbacks call highlightSelectedDay, which acts only once both results are present,
 * so either may arrive first. For today's date the activity also binds TodayStepService for a live
 * step count. The share_sq path captures the layout, asks for groups in GroupDialog and routes to
 * "/community/publish" with a JSON payload.
 */
package com.telnonia.sport.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.SportStepInterface;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedHeaderTitleBar;
import com.telnonia.router.RouteNavigator;
import com.telnonia.sport.TodayStepService;
import com.telnonia.sport.chart.BarChartRenderer2;
import com.telnonia.sport.chart.DateUtils2;
import com.telnonia.sport.chart.ToastUtil2;
import com.telnonia.sport.modle.DaySportStatistics;
import com.telnonia.sport.modle.GroupLayer;
import com.telnonia.sport.modle.GroupListEntity;
import com.telnonia.sport.modle.SportDayListEntity;
import com.telnonia.sport.modle.SportDetail;
import com.telnonia.sport.modle.SportStatistics;
import com.telnonia.sport.modle.SportStatisticsVO;
import com.telnonia.sport.modle.SportStepEntity;
import com.telnonia.sport.network.SportRequest;
import com.telnonia.sport.view.AvatarImageView;
import com.telnonia.sport.view.GroupDialog;
import com.telnonia.sport.view.MyTextView;
import com.telnonia.sport.view.PointListener;
import com.telnonia.sport.view.SportBarChart;
import com.telnonia.sport.view.SportTargetView;
import com.github.mikephil.charting.data.BarEntry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.grandcentrix.tray.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：运动详情、分享
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener, PointListener {

  @BindView(R2.id.barChart)
  SportBarChart mSportBarChart;
  @BindView(R2.id.userhead)
  AvatarImageView mUserHead;
  @BindView(R2.id.username)
  TextView mUserName;
  @BindView(R2.id.datetime)
  TextView mDateTime;
  @BindView(R2.id.daygainvalue)
  MyTextView mDayGainValue;

  /**
   * Filled from the step service for today, or from the statistics' total steps for any other day.
   */
  @BindView(R2.id.text_steps)
  MyTextView mAllSteps; //当日步数

  @BindView(R2.id.effect_steps)
  MyTextView mEffectSteps;
  @BindView(R2.id.effectEnergy)
  MyTextView mEffectEnergys;

  @BindView(R2.id.effectTime)
  MyTextView mEffectTimes;
  @BindView(R2.id.shareLinear)
  LinearLayout mShareLinear;

  @BindView(R2.id.downloadImg)
  ImageView mDownLoadImg;
  @BindView(R2.id.downloadinfo)
  TextView mDownLoadInfo;
  @BindView(R2.id.downloadtitle)
  TextView mDownLoadTitle;

  /**
   * Receives its progress and target only through onRangeChanged.
   */
  @BindView(R2.id.sportTarget)
  SportTargetView sportTarget;

  private String userName;
  private String userHeadUrl;
  /**
   * Expected to hold three '-'-separated parts, since initData shows parts 1 and 2 and compares
   * the whole value with DateUtils2.formatDay of the current date.
   */
  private String selectedDate; //点击跳转的日期
  /**
   * Once progressValue and targetValue are both positive, onRangeChanged ignores further calls, so
   * the first usable range fixes both.
   */
  private float progressValue;
  private float targetValue;
  private SportStepInterface stepService;
  /**
   * Null until loadStepStatistics succeeds; highlightSelectedDay and onRangeChanged check for
   * that.
   */
  SportStatistics sportStatistics;


  /**
   * Half the width of the valid band, added to validMax to give the chart's top value; for
   * validMin 60 and validMax 120 it is 30, so the chart tops out at 150.
   */
  private int halfValidRange;
  /**
   * Read in the statistics callback to decide whether the VO's total steps may overwrite the
   * service-provided count.
   */
  private boolean isToday;

  /**
   * Replaced wholesale by loadGroups; while empty, the share_sq button only shows a toast.
   */
  private List<GroupLayer> groupLayers = new ArrayList<>();
  private List<String> selectedGroupIds = new ArrayList<>();

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_share;
  }

  @Override
  protected int getTitleResId() {
    return R.string.str_share;
  }

  @Override
  protected TitleBar getTitleView() {
    return new RedHeaderTitleBar(mActivity);
  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void attachView() {
  }

  @Override
  protected void initData() {

    // Uses the nickname when it is non-empty, otherwise the name detail.
    this.userName = TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getUser().getNickname())
            ? SettingData.getInstance().getCurrentAccount().getUser().getNameDetail()//姓名
            : SettingData.getInstance().getCurrentAccount().getUser().getNickname();
    this.userHeadUrl = SettingData.getInstance().getCurrentAccount().getUserInfo().getPhoto();

    mUserName.setText(userName);
    if(!TextUtils.isEmpty(userHeadUrl)){
      Picasso.with(ShareActivity.this).load(this.userHeadUrl).into(mUserHead);
    }
    Bundle bundle = getIntent().getExtras();
    if(bundle!=null){

      selectedDate = bundle.getString("dateStr","0");
      if(selectedDate!=null){
        // For a value A-B-C the label becomes B月C日.
        String[] temp = selectedDate.split("-");
        mDateTime.setText(temp[1]+"月"+temp[2]+"日");
        loadStepStatistics(selectedDate);
        loadDaySummary(selectedDate);

        // Only today's date binds the step service, whose count replaces the total shown in
        // mAllSteps.
        if(this.selectedDate.equals(DateUtils2.formatDay(new Date()))){
          isToday = true;
          Intent serviceIntent = new Intent(this, TodayStepService.class);
          bindService(serviceIntent, stepServiceConnection, Context.BIND_AUTO_CREATE);
        }
      }
    }
    loadGroups();
  }

  @Override
  protected void initViews() {
    new AppPreferences(ShareActivity.this);
    // Registers this activity so chart range changes reach onRangeChanged.
    mSportBarChart.setGetPointListener(this);
  }

  @OnClick({R2.id.share_wx, R2.id.share_pyq, R2.id.share_save, R2.id.share_sq, R2.id.share_wb})
  @Override
  public void onClick(View v) {
    // Only the save and share_sq ids have branches; taps on the other three bound buttons match
    // neither and do nothing here.
    if (v.getId() == R.id.share_save) {
      Bitmap bit = captureView(mShareLinear);
      saveBitmapToGallery(ShareActivity.this, bit);
    } else if (v.getId() == R.id.share_sq) {
      if(groupLayers.size()==0){
        Toast.makeText(this, "请加入社群后分享", Toast.LENGTH_SHORT).show();
      }else{
          showGroupDialog(groupLayers);
      }
    }
  }

  /**
   * Builds one bar per detail at x = index, y = steps, tagging each entry with a colour string:
   * "valid" gets the third, "strength" the second, "time" and any other value the first. Needs
   * sportStatistics and halfValidRange set beforehand, as the success callback does.
   */
  private void renderBarChart(List<SportDetail> dayList) {
    BarChartRenderer2 mChartRender = new BarChartRenderer2(mSportBarChart);
    List<BarEntry> yValues = new ArrayList<>();
    int barColor = Color.parseColor("#3DABEE");
    List<String> colors = new ArrayList<>();
    colors.add("#999999");
    colors.add("#F67D52");
    colors.add("#3DABEE");

    for(int i=0; i<dayList.size(); i++){
      SportDetail sportDetail = dayList.get(i);

      BarEntry barEntry = new BarEntry(sportDetail.getIndex(), sportDetail.getSteps());
      if(sportDetail.getColor().equals("valid")){
        barEntry.setData(colors.get(2));
      }else if(sportDetail.getColor().equals("strength")){
        barEntry.setData(colors.get(1));
      }else if(sportDetail.getColor().equals("time")){
        barEntry.setData(colors.get(0));
      }else{
        barEntry.setData(colors.get(0));
      }
      yValues.add(barEntry);
    }

    // The y maximum is validMax + halfValidRange, leaving headroom above the shaded band.
    mChartRender.showData(yValues, "", barColor, dayList, this.sportStatistics.getValidMax() + this.halfValidRange);
    mSportBarChart.setBgRange(sportStatistics.getValidMin(), sportStatistics.getValidMax()); //设置浅色区域范围
    // Scrolls to the last x position so the latest bars are visible before highlightSelectedDay
    // may move the view.
    mSportBarChart.moveViewToX(dayList.size());
  }

  private void loadStepStatistics(String searchDate) {

    Map<String, Object> searchParam = new HashMap<>();
    searchParam.put("sameDay", searchDate);

    SportRequest.getInstance().getPersonalTotalDetails(searchDate, this, new BaseSubscriber<SportStepEntity>(mActivity) {

          @Override
          protected void onSuccess(SportStepEntity response) {
            sportStatistics = response.getData();
            String code = sportStatistics.getDownloadEr();
            String concent = sportStatistics.getDownloadInfo();
            String downloadTitle = sportStatistics.getDownloadTitle();
            if(code!=null){
              Picasso.with(ShareActivity.this).load(code).into(mDownLoadImg);
            }
            if(downloadTitle!=null){
              mDownLoadTitle.setText(downloadTitle);
            }
            if(concent!=null){
              mDownLoadInfo.setText(concent);
            }
            // Integer division: validMax 125 and validMin 60 give 65 / 2 = 32. This must run
            // before renderBarChart, which reads halfValidRange.
            halfValidRange = (sportStatistics.getValidMax()-sportStatistics.getValidMin()) / 2;
            // The chart is drawn only when there is at least one detail.
            if(sportStatistics.getDatails()!=null && sportStatistics.getDatails().size()>0){
              renderBarChart(sportStatistics.getDatails());
            }

            double gainValue = sportStatistics.getGainValue();
            // A positive gain gets a "+" prefix and blue text, so 1.5 shows "+1.5"; zero or
            // negative values are shown as is in orangeProgress.
            if(gainValue > 0){
              mDayGainValue.setText("+" + gainValue);
              mDayGainValue.setTextColor(getResources().getColor(R.color.blue));
            }else{
              mDayGainValue.setText(String.valueOf(gainValue));
              mDayGainValue.setTextColor(getResources().getColor(R.color.orangeProgress));
            }

            if(sportStatistics.getSportStatisticsVO()!=null){
              SportStatisticsVO sportStatisticsVO = sportStatistics.getSportStatisticsVO();
              //有效运动时长
              mEffectTimes.setText(sportStatisticsVO.getValidTimes()==0?"0":new SpanUtil().append(String.valueOf(sportStatisticsVO.getValidTimes())).append("min").setFontSize(12,true).create());
              //有效运动能耗
              if(sportStatisticsVO.getValidConsume()!=0){
                // Two decimals, so 3.456 becomes "3.46" followed by "kcal". When consumption is 0,
                // the energy field gets the same minutes text as the time field.
                mEffectEnergys.setText(new SpanUtil().append(String.format("%.2f", sportStatisticsVO.getValidConsume())).append("kcal").setFontSize(12,true).create());
              }else{
                mEffectEnergys.setText(sportStatisticsVO.getValidTimes()==0?"0":new SpanUtil().append(String.valueOf(sportStatisticsVO.getValidTimes())).append("min").setFontSize(12,true).create());
              }
              //有效步数
              mEffectSteps.setText(String.valueOf(sportStatisticsVO.getValidSteps()));

              if(!isToday){ //非当日，直接显示有效统计中的步数
                mAllSteps.setText(String.valueOf(sportStatisticsVO.getTotalSteps()));
              }
            }

            //柱状图滚动到选中的时间段
            highlightSelectedDay();
          }

          // Errors leave every field as it was.
          @Override
          protected void onStatusError(HttpStatus httpStatus) {

          }
        }
    );
  }

  //选中的时间段，柱状图滚动到该处
  List<DaySportStatistics> dayStatistics = new ArrayList<DaySportStatistics>();
  /**
   * Chosen by applyDayStatistics; stays null until loadDaySummary succeeds.
   */
  DaySportStatistics selectedDay = null;
  /**
   * Called from both request callbacks and acts only when both results exist. Each detail whose
   * label equals the chosen period's start time scrolls the chart to its index minus 10, leaving
   * bars before it in view; if several match, the last wins.
   */
  private void highlightSelectedDay() {
    if (selectedDay != null && sportStatistics!=null && sportStatistics.getDatails()!=null) {
      for (int i = 0; i < sportStatistics.getDatails().size(); i++) {
        if (sportStatistics.getDatails().get(i).getLabel().equals(selectedDay.getStartTime())) { //if 开始时间一致
          mSportBarChart.moveViewToX(sportStatistics.getDatails().get(i).getIndex() - 10);
        }
      }
    }
  }

  //范围变化会回调这个方法
  @Override
  public void onRangeChanged(float maxRangeValue, float minRangeValue) {

    // When sportStatistics is still null, progressValue is stored but targetValue stays 0, so the
    // next callback tries again.
    if(progressValue > 0 && targetValue > 0){
      return;
    }
    progressValue = maxRangeValue;
    if(sportStatistics!=null) {
      int halfRange = (sportStatistics.getValidMax()-sportStatistics.getValidMin()) / 2;
      // Float arithmetic: validMin 60 and validMax 120 give halfRange 30, and maxRangeValue 90
      // gives (90 / 120) * 30 = 22.5.
      targetValue = (maxRangeValue / sportStatistics.getValidMax()) * halfRange;
      sportTarget.setRange(progressValue, targetValue);
    }
  }

  /**
   * Built on first use with the list passed at that time and reused afterwards.
   */
  private GroupDialog groupDialog;

  private void showGroupDialog(List<GroupLayer> data) {
    if (groupDialog == null) {
      groupDialog = new GroupDialog(this, data, new GroupDialog.OnSelectListener() {
        @Override
        public void onSelected(List<String> groupIds) {
          selectedGroupIds.clear();
          selectedGroupIds.addAll(groupIds);
          //图片保存到sd卡
          String filePath = "";
          Bitmap bit = captureView(mShareLinear);
          // The path is "" when the MediaStore insert fails.
          filePath = saveBitmapAndGetPath(ShareActivity.this,bit);

          JSONArray groupIdsJSON  = new JSONArray();
          for(String groupId: selectedGroupIds){
            groupIdsJSON.put(groupId);
          }

          // The payload is {"groupId": [ids...], "filePath": path}, passed as a string under the
          // "data" key.
          JSONObject jsonObject = new JSONObject();
          try {
            jsonObject.put("groupId", groupIdsJSON);
            jsonObject.put("filePath", filePath);
          } catch (JSONException e) {
            e.printStackTrace();
          }

          Bundle bundle = new Bundle();
          bundle.putString("data", jsonObject.toString());

          RouteNavigator.openPathWithBundle(ShareActivity.this,
                  "/community/publish", bundle);
        }
      });
    }
    groupDialog.show();
  }

  /**
   * On connect, wraps the binder with the AIDL stub and shows the step count once. The null check
   * covers views already unbound when the connection arrives.
   */
  ServiceConnection stepServiceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {
      stepService = SportStepInterface.Stub.asInterface(service);
      try {
        if(mAllSteps!=null) {
          mAllSteps.setText(String.valueOf(stepService.getStepCount()));
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
  };

  /**
   * Fetches the day's sport periods; on success applyDayStatistics chooses the one to scroll to.
   */
  private void loadDaySummary( String searchDate) {
    SportRequest.getInstance().getSportsStatistics(searchDate, this, new BaseSubscriber<SportDayListEntity>(mActivity) {
      @Override
      protected void onSuccess(SportDayListEntity response) {
        dayStatistics = response.getData();
        applyDayStatistics();
      }

      @Override
      protected void onStatusError(HttpStatus httpStatus) {

      }
    });
  }

  /**
   * Groups periods by type and picks the one with the most valid time from the first non-empty
   * group, in the order "valid", other types, "time". With no periods at all, selectedDay keeps
   * its previous value.
   */
  private void applyDayStatistics(){
    List<DaySportStatistics> validTime = new ArrayList<>();
    List<DaySportStatistics> timeSport = new ArrayList<>();
    List<DaySportStatistics> otherSport = new ArrayList<>();

    for (DaySportStatistics statistics : dayStatistics) {
      if (statistics.getType().equals("valid")) {
        validTime.add(statistics);
      } else if (statistics.getType().equals("time")) {
        timeSport.add(statistics);
      } else {
        otherSport.add(statistics);
      }
    }
    if (validTime.size() > 0) {
      sortByValidTimes(validTime);
      selectedDay = validTime.get(0);
    } else if (otherSport.size() > 0) {
      sortByValidTimes(otherSport);
      selectedDay = otherSport.get(0);
    } else if (timeSport.size() > 0) {
      sortByValidTimes(timeSport);
      selectedDay = timeSport.get(0);
    }

    highlightSelectedDay();
  }


  /**
   * The view must already be laid out; Bitmap.createBitmap throws for a width or height of 0. The
   * bitmap is the same size as the view and holds what it currently draws.
   */
  public Bitmap captureView(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    view.draw(canvas);
    return bitmap;
  }

  /**
   * Writes a quality-100 JPEG named after the current milliseconds into Pictures under the
   * external storage root. It then inserts the file into MediaStore, shows a result toast and
   * broadcasts a media scan for the file. mkdir creates only that last folder level.
   */
  public void saveBitmapToGallery(Context context, Bitmap bitmap) {
    File folder = new File(Environment.getExternalStorageDirectory(), "Pictures");
    if (!folder.exists()) {
      folder.mkdir();
    }
    String fileName = System.currentTimeMillis() + ".jpg";
    File file1 = new File(folder, fileName);
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(file1);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
      fileOutputStream.flush();
      fileOutputStream.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    String path = "";
    try {
      path = file1.getAbsolutePath();
      MediaStore.Images.Media.insertImage(context.getContentResolver(), file1.getAbsolutePath(), fileName, null);
      ToastUtil2.showToast(context, "保存成功");
    } catch (FileNotFoundException e) {
      ToastUtil2.showToast(context, "保存失败");
      e.printStackTrace();
    }
    //扫描相册的代码片段
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    Uri uri = Uri.parse("file://" + path);
    intent.setData(uri);
    context.sendBroadcast(intent);
  }

  //读取当前用户的社群
  public void loadGroups() {

    SportRequest.getInstance().getGroupList(this, new BaseSubscriber<GroupListEntity>(mActivity) {

      @Override
      protected void onSuccess(GroupListEntity response) {
        groupLayers = response.getData();
      }

      @Override
      protected void onStatusError(HttpStatus httpStatus) {

      }
    });
  }

  /**
   * Does the same work as saveBitmapToGallery without toasts and returns the absolute path. It
   * returns "" when the MediaStore insert throws FileNotFoundException.
   */
  public String saveBitmapAndGetPath(Context context, Bitmap bitmap) {
    File folder = new File(Environment.getExternalStorageDirectory(), "Pictures");
    if (!folder.exists()) {
      folder.mkdir();
    }
    String fileName = System.currentTimeMillis() + ".jpg";
    File file1 = new File(folder, fileName);
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(file1);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
      fileOutputStream.flush();
      fileOutputStream.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    String path;
    try {
      path = file1.getAbsolutePath();
      MediaStore.Images.Media.insertImage(context.getContentResolver(), file1.getAbsolutePath(), fileName, null);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      return "";
    }
    //扫描相册的代码片段
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    Uri uri = Uri.parse("file://" + path);
    intent.setData(uri);
    context.sendBroadcast(intent);
    return path;
  }

  /**
   * Sorts in descending order of valid times, so 30, 50, 10 become 50, 30, 10. Collections.sort is
   * stable, so ties keep their input order.
   */
  private void sortByValidTimes(List<DaySportStatistics> stats) {
    Collections.sort(stats, new Comparator<DaySportStatistics>() {
      @Override
      public int compare(DaySportStatistics o1, DaySportStatistics o2) {
        if (o1.getValidTimes() > o2.getValidTimes()) {
          return -1;
        } else {
          if (o1.getValidTimes() == o2.getValidTimes()) {
            return 0;
          } else {
            return 1;
          }
        }
      }
    });
  }
}
