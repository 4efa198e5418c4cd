/*
 * Sends one day's step data to the server as JSON. The lazily created singleton turns a
 * TodayStepData into two fields, mdate and sportstr, and postData sends them to the upload path on
 * the configured host. The host and user token come from TodayStepService.preferences, so nothing
 * is sent while those preferences are null. A successful response is logged and followed by a
 * "timer_refresh_data" broadcast; a failure is only logged.
 */
package com.telnonia.sport.chart;

import android.content.Intent;

import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.sport.ServerConfig;
import com.telnonia.sport.TodayStepService;
import com.telnonia.sport.modle.TodayStepData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.grandcentrix.tray.AppPreferences;

import okhttp3.Response;

public class SportUploader {

    private static SportUploader instance = null;
    private static String lock= "uploadSport";
    private SportUploader(){
        new ArrayList<>();
    }

    public static SportUploader getInstance(){
        // The outer check avoids locking once the instance exists. The inner check, made under the
        // lock, keeps two racing threads from both creating it.
        if (instance == null){
            synchronized (lock){
                if(instance == null){
                    instance = new SportUploader();
                }
            }
        }
        return instance;
    }

    private void postData(HashMap<String, String> postData) {
        AppPreferences preferences = TodayStepService.preferences;
        if (preferences != null) {
            // Falls back to ServerConfig.serverHost when no base URL is stored; the token falls
            // back to "".
            String host = preferences.getString("baseUrl", ServerConfig.serverHost);
            String token = TodayStepService.preferences.getString("userToken", "");
            AppLogger.warn("postData:" + JsonUtils2.toJson(postData));
            HttpClient2.getInstance(TodayStepService.appContext).postJson(host + ServerConfig.uploadPath, token, JsonUtils2.toJson(postData), new HttpClient2.ResponseCallback() {
                @Override
                public void onResponse(Response response) throws IOException {
                    // The response body can be read only once, and it is consumed here for
                    // logging.
                    AppLogger.warn("上传运动:" + response.body().string());
                    // The refresh broadcast goes out only when an app context is available at
                    // callback time.
                    if (TodayStepService.appContext != null) {
                        Intent intent = new Intent("timer_refresh_data");
                        TodayStepService.appContext.sendBroadcast(intent);
                    }

                }
                @Override
                public void onFailure(IOException e) {
                    // No retry is made here, and the posted map is not kept.
                    AppLogger.warn("error:" + e.toString());
                }
            });
        }
    }

    public void uploadStepData(TodayStepData todayStepData) {

        HashMap<String, String> postData = new HashMap<String, String>();
        // The record's id is sent as mdate, and its step string is sent as sportstr.
        postData.put("mdate", todayStepData.getId());
        AppLogger.warn("localStepsStr:" + todayStepData.getStepStr());
        postData.put("sportstr", todayStepData.getStepStr());
        postData(postData);
    }



}
