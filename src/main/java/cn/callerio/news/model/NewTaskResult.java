package cn.callerio.news.model;

/** Which task center the user gets: 1 the new one. */
public class NewTaskResult {
    public int new_red_packet_system;

    public int getNew_red_packet_system() {
        return new_red_packet_system;
    }
}
