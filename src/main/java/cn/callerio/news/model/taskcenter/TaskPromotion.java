/*
 * Carries a day's coins and their doubled amount; getCoinDouble is true only when is_double equals
 * 1, a flag that setIs_double lets callers change.
 */
package cn.callerio.news.model.taskcenter;

/** The offer to double a day's coins. */
public class TaskPromotion {
    public int is_double;
    public int day_score;
    public int day_double_score;

    public boolean getCoinDouble() {
        return is_double == 1;
    }

    public void setIs_double(int is_double) {
        this.is_double = is_double;
    }

    public int getDay_score() {
        return day_score;
    }

    public int getDay_double_score() {
        return day_double_score;
    }
}
