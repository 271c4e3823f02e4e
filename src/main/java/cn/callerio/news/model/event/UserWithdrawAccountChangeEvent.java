/*
 * Carries the new cash balance in yuan as a float, and whether a login should be shown with it.
 */
package cn.callerio.news.model.event;

/** The user's cash balance (yuan) changed. */
public class UserWithdrawAccountChangeEvent {
    public final float totalRed;
    public final boolean showLogin;

    /**
     * The one-argument form sets showLogin to false.
     */
    public UserWithdrawAccountChangeEvent(float totalRed) {
        this(totalRed, false);
    }

    public UserWithdrawAccountChangeEvent(float totalRed, boolean showLogin) {
        this.totalRed = totalRed;
        this.showLogin = showLogin;
    }
}
