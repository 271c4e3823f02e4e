/*
 * Holds the ad module's settings as one plain mutable bean with a no-argument constructor, so a
 * JSON parser can fill it field by field. Each field starts as null and stays null when its key is
 * missing, so a reader can tell an absent setting from an explicit zero, false or empty value.
 * Preload settings arrive as lists of ModuleMediaPreload objects. Readers of the Any? settings
 * must check or cast the value themselves.
 */
package cn.callerio.news.mob.config.bean

/**
 * The ad module's configuration as the backend answers it (`app/media_config`): position ids,
 * insert indexes and intervals, preload lists and the switches that [cn.callerio.news.mob.config.ModuleMediaConfigHelper]
 * reads. Every field may be absent; the helper then falls back to its default. Nested settings
 * that only pass through are kept as the JSON values that they are.
 */
class ModuleMediaConfig {
    /**
     * Position ids are kept as strings exactly as answered; any check for an empty or placeholder
     * id is left to the code that reads them.
     */
    var splashPositionId: String? = null
    var splashListFlowPositionId: String? = null
    /**
     * The only Long setting here; null means the answer gave no timeout.
     */
    var splashRequestTimeout: Long? = null
    var commentPositionId: String? = null
    var dialogAttachListFlowPositionId: String? = null
    var dialogAttachListFlow: Int? = null
    var loginShowListFlow: Int? = null

    /**
     * Each surface has its own separate index, interval and position id fields, so any one of them
     * may be null while the others are set.
     */
    var articleFeedInsertIndex: Int? = null
    var articleFeedInsertInterval: Int? = null
    var articleFeedInsertPositionId: String? = null
    var articleFeedBindScrollSpeed: Int? = null
    /**
     * Preload lists hold ModuleMediaPreload entries whose own two fields may also be null, so a
     * reader checks each entry as well as the list.
     */
    var articleFeedPreloadList: ArrayList<ModuleMediaPreload>? = null
    var articleDetailInsertIndex: Int? = null
    var articleDetailInsertInterval: Int? = null
    var articleDetailPositionId: String? = null
    var articleDetailPreloadList: ArrayList<ModuleMediaPreload>? = null
    var articleDetailSpecialPositionId: String? = null
    var articleDetailSpecialPreloadList: ArrayList<ModuleMediaPreload>? = null
    var articleDrawFeedPreloadList: ArrayList<ModuleMediaPreload>? = null

    var videoFeedMediaRetentionTime: Int? = null
    var dramaFeedInsertIndex: Int? = null
    var dramaFeedInsertInterval: Int? = null
    var dramaFeedInsertPositionId: String? = null
    var dramaFeedRewardVideoAction: String? = null
    var littleVideoFeedInsertIndex: Int? = null
    var littleVideoFeedInsertInterval: Int? = null
    var littleVideoFeedInsertPositionId: String? = null
    var littleVideoRewardVideoPositionId: String? = null
    var littleVideoDrawFeedPositionId: String? = null
    var littleVideoInsertDrawFeedIndex: Int? = null
    var littleVideoInsertDrawFeedInterval: Int? = null
    /** JSON array text of price tiers: `[{"minPrice":30,"lockSeconds":15}, ...]`. */
    var littleVideoDrawFeedPriceLockMap: String? = null
    var dramaDetailInsertDrawFeedInterval: Int? = null
    var dramaUnlockMixPositionId: String? = null
    var dramaUnlockInterstitialPositionId: String? = null
    var drawFeedMixinPositionId: String? = null

    var taskCenterRewardPositionId: String? = null
    var taskCenterRewardPreloadList: ArrayList<ModuleMediaPreload>? = null
    var smallVideoRewardPositionId: String? = null
    var smallVideoRewardPreloadList: ArrayList<ModuleMediaPreload>? = null
    var browseMediaRewardPreloadList: ArrayList<ModuleMediaPreload>? = null
    var newcomerExtraRewardVideoPid: String? = null
    var rewardLoadingDialogCloseTime: Int? = null
    var rewardVideoNeedViewingDuration: Int? = null
    var rewardVideoNonuseCallbackTimes: Int? = null
    var rewardVideoCloseShowInterstitialWeight: Int? = null
    var commonDialogMaxDoubleLimit: Int? = null
    /**
     * A nested settings object with its own type, unlike the Any? settings further down.
     */
    var taskCenterYLHRewardTaskConfig: YLHRewardTaskConfig? = null

    var mediaBrowseRewardAmount: Int? = null
    var mediaBrowseRewardTime: Int? = null
    var mediaInstallRewardAmount: Int? = null
    var mediaClickRewardAction: String? = null
    /**
     * Typed Any?, the same type that ModuleMediaClickRewardManager.initial accepts, so it can be
     * handed there without conversion.
     */
    var moduleMediaClickRewardConfig: Any? = null
    var mediaOrderCashBackAmount: Int? = null
    var marketMediaConfig: Any? = null
    var browseMediaConfig: Any? = null
    var nativeBrownConfig: Any? = null
    var promoteMediaValueConfig: Any? = null
    var promoteCvrConfig: Any? = null
    var promoteCvrLifeCacheTime: Int? = null
    /**
     * The Boolean? switches have three states: true, false, and null when the key is absent, so a
     * reader must decide what null means.
     */
    var promotionCtrSwitch: Boolean? = null
    var sendUserCharacteristicValue: Boolean? = null
    /** The version of this config; sent back on the next request, which answers nothing while it holds. */
    var mediaContrastData: String? = null

    var specialMediaInsertWeight: Int? = null
    var clearVersionListFlowPid: String? = null
    var clearVersionSplashPid: String? = null
    var clearVersionInterstitialPid: String? = null
    var clearVersionDrawFeedPid: String? = null
    var clearVersionRewardVideoPid: String? = null
    var fakeCloseConfig: Any? = null
    var businessFeedCardSwitch: Boolean? = null
    var appStartRandomInterstitialPid: String? = null
    var appStartFirstShowTime: Int? = null
    var appStartAfterShowTimeInterval: Int? = null
    var appStartInterstitialShowMaxTimes: Int? = null
    /**
     * The only field declared as MutableList, so the kept list can be changed in place;
     * taskMaterialPackages below is a read-only List.
     */
    var switchTabShowInterstitialRuleList: MutableList<Int>? = null
    var taskListFlowShowInterval: Int? = null
    var taskListFlowRefreshInterval: Int? = null
    var taskMaterialPackages: List<String>? = null
}
