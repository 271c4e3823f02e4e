package cn.callerio.news.model.mytab

/** An entry of the user center's list. */
class UserCenterItemInfo
