package cn.callerio.news.model.mytab;

import cn.callerio.news.service.nav.NavInfo;

/** An entry of the user center and where it leads. */
public class UserCenterItemInfo extends NavInfo {
}
