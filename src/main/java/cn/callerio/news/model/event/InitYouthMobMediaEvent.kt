package cn.callerio.news.model.event

/** Posted once the ad SDK's main platform has initialised. */
class InitYouthMobMediaEvent
