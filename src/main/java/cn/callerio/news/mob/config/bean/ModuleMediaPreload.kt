package cn.callerio.news.mob.config.bean

/**
 * One ad to load ahead of its use: its type ("MixedMedia", "ListFlowMedia" or "DrawFeedMedia")
 * and its position id.
 */
class ModuleMediaPreload(
    var preloadMediaType: String? = null,
    var preloadPositionId: String? = null
)
