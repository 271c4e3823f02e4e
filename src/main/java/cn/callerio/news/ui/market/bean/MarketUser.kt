package cn.callerio.news.ui.market.bean

/** The user's coins on the integral wall. */
class MarketUser(var score: Int = 0)
