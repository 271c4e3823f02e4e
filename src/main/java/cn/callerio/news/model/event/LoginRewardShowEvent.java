package cn.callerio.news.model.event;

/** A login reward is to be shown. */
public class LoginRewardShowEvent {
}
