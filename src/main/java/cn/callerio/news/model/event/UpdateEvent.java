package cn.callerio.news.model.event;

/** Data was updated; preData is what it was before. */
public class UpdateEvent {
    public Object preData;
}
