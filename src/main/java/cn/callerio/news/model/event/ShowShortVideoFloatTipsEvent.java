package cn.callerio.news.model.event;

/** A tip is to float over the short videos. */
public class ShowShortVideoFloatTipsEvent {
    public String viewCopy;
}
