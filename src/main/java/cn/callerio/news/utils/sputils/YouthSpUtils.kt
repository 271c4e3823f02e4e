package cn.callerio.news.utils.sputils

/**
 * The app's stored settings and counters, each one preference named after its property.
 */
object YouthSpUtils {
    private const val FILE = "youth_sp"

    private fun bool(key: String, default: Boolean = false) = SpValue(FILE, key, default)
    private fun int(key: String) = SpValue(FILE, key, 0)
    private fun long(key: String) = SpValue(FILE, key, 0L)
    private fun float(key: String) = SpValue(FILE, key, 0f)
    private fun string(key: String) = SpValue(FILE, key, "")
    private fun time(key: String) = SpTime(FILE, key)

    // user and app
    val DEVICE_DEFAULT_UID = string("DEVICE_DEFAULT_UID")
    val IS_RED_PACKET_VERSION = bool("IS_RED_PACKET_VERSION")
    val IS_REPORT_ACTIVE = bool("IS_REPORT_ACTIVE")
    val teenMode = bool("teenMode")
    val isShowHomeLogin = bool("isShowHomeLogin", true)
    val isAdvertisingCompliance = bool("isAdvertisingCompliance")
    val MODULE_MEDIA_CONFIG_CACHE = string("MODULE_MEDIA_CONFIG_CACHE")
    val APP_CONFIG_CACHE = string("APP_CONFIG_CACHE")
    private val pushBadgeNum = int("pushBadgeNum")
    private val pushBadgeModifyTime = time("pushBadgeModifyTime")
    private val pushBadgeNotificationMorningTime = time("pushBadgeNotificationMorningTime")
    private val pushBadgeNotificationEveningTime = time("pushBadgeNotificationEveningTime")
    fun getPushBadgeNum() = pushBadgeNum
    fun getPushBadgeModifyTime() = pushBadgeModifyTime
    fun getPushBadgeNotificationMorningTime() = pushBadgeNotificationMorningTime
    fun getPushBadgeNotificationEveningTime() = pushBadgeNotificationEveningTime

    // task center
    val taskCenterType = int("taskCenterType")
    val IS_VISIT_TASK = bool("IS_VISIT_TASK")
    val taskLoginShowTime = long("taskLoginShowTime")
    val taskLoginShowCount = int("taskLoginShowCount")
    val taskCenterScoreCache = int("taskCenterScoreCache")
    val taskCenterRedPacketCache = int("taskCenterRedPacketCache")
    val taskCenterReadScoreCache = int("taskCenterReadScoreCache")
    val taskCenterReadRedPacketCache = int("taskCenterReadRedPacketCache")
    val taskCenterMoneyChangePromptTime = time("taskCenterMoneyChangePromptTime")
    val dailyWithdrawShownTime = time("dailyWithdrawShownTime")
    val taskCenterMoneyChangePromptCount = int("taskCenterMoneyChangePromptCount")
    val thaw200YuanGuideDialogUserShowed = bool("thaw200YuanGuideDialogUserShowed")
    val taskCenterGuideCount = int("taskCenterGuideCount")
    val NEW_TASK_MONEY_TIP_COUNT = int("NEW_TASK_MONEY_TIP_COUNT")
    val NEW_TASK_WITHDRAW_TIP_COUNT = int("NEW_TASK_WITHDRAW_TIP_COUNT")
    val NEW_TASK_HOME_RED_DIALOG = bool("NEW_TASK_HOME_RED_DIALOG")
    /** Whether the check-in dialog was offered on home today. */
    val NEW_TASK_HOME_CHECK_IN_COUNT = SpDailyCount(FILE, "NEW_TASK_HOME_CHECK_IN_COUNT")
    val newUserReclaimRed = bool("newUserReclaimRed", true)
    val listenerTaskStorageProgress = int("listenerTaskStorageProgress")
    val mediaClickRewardCount = int("mediaClickRewardCount")

    // dialogs and guides
    val showMarketGuide = bool("showMarketGuide", true)
    val articleShareGuide = bool("articleShareGuide")
    private val articleRewardShareGuide2 = bool("articleRewardShareGuide2")
    private val SHOWED_REWARD_UPGRADE_TIPS = bool("SHOWED_REWARD_UPGRADE_TIPS")
    fun getArticleRewardShareGuide2() = articleRewardShareGuide2
    fun getSHOWED_REWARD_UPGRADE_TIPS() = SHOWED_REWARD_UPGRADE_TIPS
    val SHORT_VIDEO_REWARD_LOGIN_DIALOG = SpFlag(FILE, "SHORT_VIDEO_REWARD_LOGIN_DIALOG")
    val openRatingDialogShowed = bool("openRatingDialogShowed")
    val writeSignCalendarRemindsTime = time("writeSignCalendarRemindsTime")
    val showedTaskCenterSignSuccessDialog = bool("showedTaskCenterSignSuccessDialog")
    val readerFloatWindowCloseCount = int("readerFloatWindowCloseCount")
    @JvmField val skipBindPhonePeriod = time("skipBindPhonePeriod")
    val shareToWxSnsCountTime = time("shareToWxSnsCountTime")
    val shareToWxSnsCount = int("shareToWxSnsCount")
    val wqReadTaskCenterTrafficDialogShowDate = time("wqReadTaskCenterTrafficDialogShowDate")
    val wqReadExitWithdrawTrafficDialogCount = int("wqReadExitWithdrawTrafficDialogCount")
    val showedHighEcmp2051021PopDialog = bool("showedHighEcmp2051021PopDialog")
    val showBrowseRedPacketDialog = bool("showBrowseRedPacketDialog")
    val showedNewTaskRoi10Dialog = bool("showedNewTaskRoi10Dialog")
    val showedRoi10GuideDialog = bool("showedRoi10GuideDialog")

    // reward float
    val DRAMA_REWARD_TIME_PERCENT = float("DRAMA_REWARD_TIME_PERCENT")
    val REWARD_TIME_PERCENT = float("REWARD_TIME_PERCENT")
    val REWARD_DURATION = long("REWARD_DURATION")
    val REWARD_NEED_MANUAL = bool("REWARD_NEED_MANUAL")
    val REWARD_TIPS_LABEL = string("REWARD_TIPS_LABEL")
    val REWARD_TODAY_ROTATE_COUNT = int("REWARD_TODAY_ROTATE_COUNT")
    val REWARD_TIME_PERCENT_FOR_EGG = float("REWARD_TIME_PERCENT_FOR_EGG")
    val REWARD_TIME_DURATION_FOR_EGG = long("REWARD_TIME_DURATION_FOR_EGG")
    val REWARD_NEED_MANUAL_FOR_EGG = bool("REWARD_NEED_MANUAL_FOR_EGG")
    val REWARD_CURRENT_PROGRESS_FOR_EGG = int("REWARD_CURRENT_PROGRESS_FOR_EGG")
    val REWARD_MAX_PROGRESS_FOR_EGG = int("REWARD_MAX_PROGRESS_FOR_EGG")
}
