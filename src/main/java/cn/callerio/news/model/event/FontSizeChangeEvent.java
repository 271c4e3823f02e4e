package cn.callerio.news.model.event;

/** The reading font size was changed; FontSizeHelper holds the new one. */
public class FontSizeChangeEvent {
}
