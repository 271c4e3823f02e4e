package com.bytedance.sdk.openadsdk;

/** Stand-in for the GroMore/Pangle download control; the stand-in's ads start no download to cancel. */
public class DownloadStatusController {

    public void cancelDownload() {
    }
}
