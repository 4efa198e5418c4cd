/*
 * On any broadcast it receives, opens TodaySportActivity with the extra fromNotification set to
 * true.
 */
package com.telnonia.sport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnonia.sport.activity.TodaySportActivity;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent toTodaySports = new Intent(context, TodaySportActivity.class);
        // A receiver's context is not an activity, so NEW_TASK is needed to start one; CLEAR_TOP
        // finishes activities above an existing instance.
        toTodaySports.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        toTodaySports.putExtra("fromNotification", true);
        context.startActivity(toTodaySports);
    }
}
