/*
 * Handles the system's download-complete broadcast for the app downloads that DownloadHelper
 * started. The download id finds and removes the ad it belongs to, and a failed download stops
 * there. Otherwise the ad is reported downloaded and its package name is remembered, so that
 * TrackerInitializer can report the finished install. Then the package installer is opened and the
 * start of the install is reported.
 */
package com.welvovio.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.welvovio.ad.dispatch.AdExposureTracker;
import com.welvovio.sdk.api.ad.MobiusAdResponse;
import com.welvovio.util.Logger;

/**
 * Hears the DownloadManager finish an ad's app: reports it downloaded, opens the installer and
 * reports the install started.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    public void register(Context context) {
        TrackerInitializer.register(context, this, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // remove rather than get, so a repeated broadcast for the same id finds nothing and
        // returns; ids this SDK did not enqueue, and the -1 default, are ignored the same way.
        MobiusAdResponse ad = DownloadHelper.getInstance().downloads.remove(id);
        if (ad == null) {
            return;
        }
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // A failed download sends this broadcast too; it is neither reported nor installed.
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
            // A missing cursor or an empty one counts as not failed, so the install still goes
            // ahead.
            boolean failed = cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED;
            if (cursor != null) {
                cursor.close();
            }
            if (failed) {
                return;
            }
            Uri apk = downloadManager.getUriForDownloadedFile(id);
            AdExposureTracker.getInstance().notifyDownloaded(ad.getReqId(), ad.getId());
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apk, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (ad.data.getPackageName() != null) {
                // Stored before the installer opens, so the package-added broadcast can find the
                // ad.
                DownloadHelper.getInstance().installs.put(ad.data.getPackageName(), ad);
            }
            context.startActivity(install);
            AdExposureTracker.getInstance().notifyInstall(ad.getReqId(), ad.getId());
        } catch (Throwable e) {
            // Any error is only logged; the download's entry is already removed, so this download
            // is not handled again.
            Logger.logError("Zentrix", "Zentrix install error", e);
        }
    }
}
