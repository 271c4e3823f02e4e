package cn.callerio.news.ui.newtask

import cn.callerio.news.model.BonusComplete

/** The reward video that an exchange result offers, the same bean as the bonus float's. */
typealias VideoAd = BonusComplete.VideoAd
