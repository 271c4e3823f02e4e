/*
 * Reports whether the active network is connected, using the context that AppContext.init stored.
 */
package com.xiaomi.onetrack.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xiaomi.onetrack.app.AppContext;

/**
 * Whether the device has a connected network.
 */
public final class NetworkState {
    public static boolean isAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            // Any failure, such as a null context before init, counts as no network.
            return false;
        }
    }
}
