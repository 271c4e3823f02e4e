package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/** The home page's reading-duration task, shown as an image, and where it leads. */
public class HomeTask extends NavInfo {
    public String img;
}
