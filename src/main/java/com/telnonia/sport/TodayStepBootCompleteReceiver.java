/*
 * On any broadcast it receives, starts TodayStepService as a foreground service with
 * intent_name_boot set to true.
 */
package com.telnonia.sport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * description:计步接收被拉起广播
 */
public class TodayStepBootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from starting the service is caught and printed, so a failed start does
        // not crash the receiver.
        try {
            Intent intentService = new Intent(context,TodayStepService.class);
            intentService.putExtra("intent_name_boot",true);
            ContextCompat.startForegroundService(context, intentService);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
