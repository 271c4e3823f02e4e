package cn.callerio.news.model.event;

/** The reading font size was changed. */
public class FontSizeChangeEvent {
}
