/*
 * Broadcast receiver that, on each delivery, asks NetworkUtil for the current network type name.
 * It cancels APK downloads through AsyncRequestHelper unless that name is exactly "wifi", so a
 * null or unrecognised name also cancels them. Failures are logged and never rethrown.
 */
package com.welvovio.sdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvovio.request.AsyncRequestHelper;
import com.welvovio.util2.LogUtil;
import com.welvovio.util.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String networkType = NetworkUtil.getNetworkTypeName(context);
            if (!"wifi".equals(networkType)){
                AsyncRequestHelper.cancelApkDownload();
            }
            LogUtil.logInfo(NetworkChangeReceiver.class, "Network State changed to " + networkType);
        } catch (Throwable e) {
            LogUtil.logError(NetworkChangeReceiver.class, new Object[]{"Failed to handle network change",e});
        }
    }
}
