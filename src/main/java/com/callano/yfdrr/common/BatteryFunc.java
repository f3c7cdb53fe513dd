/*
 * Tracks whether the device is on external power. A static query reads the current battery state
 * once, and the receiver writes power connect or disconnect events into DataConfig as 1 or 0.
 */
package com.callano.yfdrr.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.callano.yfdrr.config.DataConfig;

public class BatteryFunc extends BroadcastReceiver {

    public static boolean isBatteryCharging(Context mContext) {
        // Registering a null receiver only returns the sticky ACTION_BATTERY_CHANGED intent;
        // nothing stays registered.
        Intent batteryIntent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The value is 0 on battery and -1 if the extra is absent, and both give false.
        int plugType = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

        return plugType == BatteryManager.BATTERY_PLUGGED_USB ||
                plugType == BatteryManager.BATTERY_PLUGGED_AC ||
                plugType == BatteryManager.BATTERY_PLUGGED_WIRELESS;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean isBatteryCharging = false;
        if (TextUtils.equals(Intent.ACTION_POWER_CONNECTED, action)){
            isBatteryCharging = true;
        }else if (TextUtils.equals(Intent.ACTION_POWER_DISCONNECTED, action)){
            isBatteryCharging = false;
        }else {
            // Any other action returns here, leaving the stored value unchanged.
            return;
        }

        DataConfig.setIsBattery(isBatteryCharging ? 1 : 0);
    }
}
