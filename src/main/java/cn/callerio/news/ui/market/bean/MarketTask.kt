package cn.callerio.news.ui.market.bean

/**
 * A partner task of the integral wall: the app, page or mini program to try, how long (seconds),
 * the coins it pays, and how far the user got ([taskCompleteStatus] 0 open, 1 done, 2 paid).
 * [taskType]: 1 app, 2 quick app, 3 WeChat mini program, 4 web page, 5 Alipay mini program.
 */
class MarketTask(
    var taskId: String = "",
    var taskType: Int = 1,
    var taskPartner: String = "",
    var taskTrialTime: Long = 0,
    var taskTrialAwardAmount: Int = 0,
    var taskCompleteStatus: Int = 0,
    var appName: String? = null,
    var appIcon: String? = null,
    var appPackageName: String? = null,
    var appDownloadUrl: String? = null,
    var appDeepLink: String? = null,
    var appPermissionsUrl: String? = null,
    var appPrivacyAgreementUrl: String? = null,
    var taskQuickAppPath: String? = null,
    var taskMiniProgramId: String? = null,
    var taskMiniProgramPath: String? = null,
    var taskAliPayMiniProgramPath: String? = null,
    var taskBrowseLandingPage: String = "",
    var taskBrowseSupportX5: Int = 0,
    var taskBrowseStandard: Int = 1,
    var taskBrowseCheckInterval: Int = 0,
    var taskBrowseTimesTotalCount: Int = 6,
    var taskBrowseTimesCompleteCount: Int = 0,
) {
    /** Seconds tried so far. */
    var trialTime: Long = 0
    /** Whether a trial was timed since the task was opened. */
    var trialState: Boolean = false
}

/** The integral wall's answer: the user, the partner timeout (s), the shortest counted trial (ms) and the tasks. */
class MarketTaskPage(
    val user: MarketUser? = null,
    val task_timeout: Int = 900,
    val task_interval: Int = 150,
    val list: ArrayList<MarketTask?>? = null,
)
