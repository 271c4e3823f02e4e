package com.welvovio.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.welvovio.sdk.api.ad.MobiusAdResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads an ad's app through the system's DownloadManager, and remembers which ad each download
 * and each app being installed belongs to, so that their completion is reported on that ad.
 */
public class DownloadHelper {
    public static final DownloadHelper instance = new DownloadHelper();
    public final Map<Long, MobiusAdResponse> downloads = new ConcurrentHashMap<>();
    public final Map<String, MobiusAdResponse> installs = new ConcurrentHashMap<>();

    public static DownloadHelper getInstance() {
        return instance;
    }

    /** An ad without a download URL downloads nothing. */
    public void startDownload(Context context, MobiusAdResponse response) {
        String url = response.data.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/vnd.android.package-archive")
                .setTitle(response.data.getAppName())
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, response.getId() + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.put(manager.enqueue(request), response);
    }
}
