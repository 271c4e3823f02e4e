/*
 * Describes the video part of an ad: the video URL, its duration, cover and end-card images,
 * end-card HTML, button text and three boolean flags. parse fills it from a JSONObject, and the
 * class implements Serializable so instances can go through Java serialization. Each flag is read
 * only through parse or its setter.
 */
package com.welvovio.ad.response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

import com.welvovio.util.Logger;
import com.welvovio.json.JsonUtil2;

public class VideoInfo implements Serializable {

    public String videoUrl; //视频链接
    public Integer videoDuration;//视频时长
    public List coverUrls;//封面地址
    public String buttonText;//对接钮文案
    public List endImgUrls;
    public String endHtml;
    /**
     * The three flags default to false. parse replaces a default only when the JSON yields a
     * non-null Boolean, so missing flags stay false.
     */
    public Boolean autoLanding = false;
    public Boolean prefetch = false;
    public Boolean clickable = false;


    /**
     * Returns the raw list as List<String> through an unchecked conversion; parse fills it with
     * String elements, and getCoverUrls works the same way.
     */
    public List<String> getEndImgUrls() {
        return endImgUrls;
    }

    /**
     * Unboxes autoLanding, so it throws NullPointerException only if setAutoLanding was given
     * null.
     */
    public boolean isAutoLanding() {
        return autoLanding;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setEndHtml(String endHtml) {
        this.endHtml = endHtml;
    }

    public String getEndHtml() {
        return endHtml;
    }

    public void setAutoLanding(Boolean autoLanding) {
        this.autoLanding = autoLanding;
    }

    public void setPrefetch(Boolean prefetch) {
        this.prefetch = prefetch;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public List<String> getCoverUrls() {
        return coverUrls;
    }

    public void setEndImgUrls(List endImgUrls) {
        this.endImgUrls = endImgUrls;
    }

    public void setCoverUrls(List coverUrls) {
        this.coverUrls = coverUrls;
    }

    public void setClickable(Boolean clickable) {
        this.clickable = clickable;
    }

    public void setVideoDuration(Integer videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * The model is created before the try, so on an exception the error is logged and the partly
     * filled model is still returned, never null. Fields after the failing step keep their
     * defaults. For example, if reading "endImgUrls" throws, videoUrl, videoDuration, coverUrls
     * and buttonText are already set, while endHtml stays null and all three flags stay false.
     */
    public static VideoInfo parse(JSONObject json) {
        VideoInfo model = new VideoInfo();
        try {
            model.setVideoUrl(JsonUtil2.getString(json, "videoUrl"));

            // A null duration is skipped, so videoDuration keeps its initial null.
            Integer videoDuration = JsonUtil2.getInteger(json, "videoDuration");
            if (videoDuration != null) {
                model.setVideoDuration(videoDuration);
            }

            model.setCoverUrls(JsonUtil2.getTypedList(json, "coverUrls", String.class));
            model.setButtonText(JsonUtil2.getString(json, "buttonText"));
            model.setEndImgUrls(JsonUtil2.getTypedList(json, "endImgUrls", String.class));
            model.setEndHtml(JsonUtil2.getString(json, "endHtml"));

            Boolean autoLanding = JsonUtil2.getBoolean(json, "autoLanding");
            if (autoLanding != null) {
                model.setAutoLanding(autoLanding);
            }
            Boolean prefetch = JsonUtil2.getBoolean(json, "prefetch");
            if (prefetch != null) {
                model.setPrefetch(prefetch);
            }
            // The JSON key is "clickAble" with a capital A, while the field it fills is clickable.
            Boolean clickAble = JsonUtil2.getBoolean(json, "clickAble");
            if (clickAble != null) {
                model.setClickable(clickAble);
            }
        } catch (Exception e) {
            Logger.logError("MobiusAd", "VideoVO parse json error", e);
        }
        return model;
    }
}
