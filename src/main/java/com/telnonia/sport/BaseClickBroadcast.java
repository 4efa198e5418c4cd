/*
 * Abstract broadcast receiver adding no members; subclasses must implement onReceive.
 */
package com.telnonia.sport;

import android.content.BroadcastReceiver;

public abstract class BaseClickBroadcast extends BroadcastReceiver {
}
