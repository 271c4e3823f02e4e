package cn.callerio.news.model.event;

/** The ad module was set up. */
public class InitYouthMobMediaEvent {
}
