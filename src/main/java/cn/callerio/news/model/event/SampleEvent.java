package cn.callerio.news.model.event;

/** A plain signal with a code. */
public class SampleEvent {
    public final int code;

    public SampleEvent(int code) {
        this.code = code;
    }
}
