package cn.callerio.news.model;

/** The short-video treasure box; its fields come with the screen that shows it. */
public class ShortVideoBox {
}
