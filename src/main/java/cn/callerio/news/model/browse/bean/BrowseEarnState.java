package cn.callerio.news.model.browse.bean;

import cn.callerio.news.service.nav.NavInfo;

/** Whether the browse-and-earn dialog should show ({@code is_dialog} 1) and where it leads. */
public class BrowseEarnState {
    public int is_dialog;
    public NavInfo jump_params_ad;
}
