package cn.callerio.news.model;

import java.util.ArrayList;

/** The withdraw page: the cash balance, the amounts offered, and the WeChat account that takes them. */
public class NewWithDrawInfo {
    public String money;
    public ArrayList<NewWithDrawItem> items;
    public RedPacketPayType wechat;
}
