package cn.callerio.news.model.taskcenter;

import cn.callerio.news.model.Article;

import java.util.ArrayList;

/** An offer to share an article for a red packet, with the articles to pick from. */
public class ShareConfig {
    public String title;
    public String desc;
    public String red_packet;
    public ArrayList<Article> list;
}
