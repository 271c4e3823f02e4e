package cn.callerio.news.model.event

/** Posted when the home page's exit offers change, so HomeActivity refreshes its exit helper. */
class HomeExitEvent
