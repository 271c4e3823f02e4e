package cn.callerio.news.model.home;

/** The feed's style switches from the start config; {@code android_thumb_adapter} 0 resizes the list thumbs. */
public class HomeStyleConfig {
    public Integer android_thumb_adapter;
}
