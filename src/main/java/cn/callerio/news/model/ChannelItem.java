package cn.callerio.news.model;

/** A channel tab. */
public class ChannelItem {
    public String name;
}
