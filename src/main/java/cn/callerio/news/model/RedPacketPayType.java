package cn.callerio.news.model;

/** A withdraw account: whether it may be changed now, and from when otherwise. */
public class RedPacketPayType {
    public boolean isModify;
    public String edit_next_date;
}
