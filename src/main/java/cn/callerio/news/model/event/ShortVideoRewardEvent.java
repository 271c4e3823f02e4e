package cn.callerio.news.model.event;

/** A short-video reward was given. */
public class ShortVideoRewardEvent {
    public String score;
    public String redPacket;
    /** 1 when it came from the short-video page itself. */
    public int from;
}
