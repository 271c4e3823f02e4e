package com.welvovio.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.welvovio.ad.dispatch.AdExposureTracker;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.sdk.common.NetworkChangeReceiver;

/**
 * Sets up the tracking that follows a download: an ad's app showing up installed is reported on
 * that ad, and a change of network goes to NetworkChangeReceiver, which stops app downloads off
 * wifi.
 */
public class TrackerInitializer extends BroadcastReceiver {
    public void init(Context context) {
        IntentFilter added = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        added.addDataScheme("package");
        register(context, this, added);
        register(context, new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        MobiusAdResponse ad = packageName == null ? null : DownloadHelper.getInstance().installs.remove(packageName);
        if (ad != null) {
            AdExposureTracker.getInstance().notifyInstalled(ad.getReqId(), ad.getId());
        }
    }
}
