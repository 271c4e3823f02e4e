package cn.callerio.news.model.config;

/**
 * The sign reminder that the app config offers to put in the calendar: its title, its text and
 * how many minutes ahead it alerts.
 */
public class CalenderEvent {
    public String title;
    public String description;
    public int remind_minutes;
}
