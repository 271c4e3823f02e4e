package cn.callerio.news.model.event;

import cn.callerio.news.model.config.AppVersionConfig;

/** The app config changed (loaded from the backend, or a switch of it turned off); config is the new one. */
public class AppVersionConfigEvent {
    public final AppVersionConfig config;

    public AppVersionConfigEvent(AppVersionConfig config) {
        this.config = config;
    }
}
