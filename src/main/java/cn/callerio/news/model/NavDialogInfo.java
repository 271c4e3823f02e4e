package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/** A dialog that a nav or a share answer opens, in one of the dialog styles 0 to 7. */
public class NavDialogInfo extends NavInfo {
    public int dialog_style_type;
}
