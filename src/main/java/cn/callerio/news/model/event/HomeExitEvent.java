package cn.callerio.news.model.event;

/** The user tried to leave the home page. */
public class HomeExitEvent {
}
