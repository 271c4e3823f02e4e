package cn.callerio.news.model.http;

import cn.callerio.news.service.nav.NavInfo;

/** The button of an amount dialog and where it leads. */
public class HttpDialogRewardButtonInfo extends NavInfo {
}
