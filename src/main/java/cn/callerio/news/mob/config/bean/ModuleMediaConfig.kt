package cn.callerio.news.mob.config.bean

/** The ad module's configuration as the backend answers it; its fields come with the ad module. */
class ModuleMediaConfig
