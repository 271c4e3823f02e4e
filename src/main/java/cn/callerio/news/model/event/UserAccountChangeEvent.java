package cn.callerio.news.model.event;

/** The user's coins or cash changed. */
public class UserAccountChangeEvent {
    public final int score;
    public final int redPacket;

    public UserAccountChangeEvent(int score, int redPacket) {
        this.score = score;
        this.redPacket = redPacket;
    }
}
