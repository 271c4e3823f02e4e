/*
 * Static helpers that keep the stored user in step with the server. refreshUserInfo fetches user
 * info off the main thread, writes it into the login model and runs a callback whether the request
 * succeeds or fails. updateUserAccount patches the cached red-packet and score values and posts
 * UserAccountChangeEvent. A background refresh keeps its Disposable in updateDisposable, so an
 * update that carries both totals can cancel it.
 */
package cn.callerio.news.ui.splash.helper;

import cn.callerio.news.basic.event.EventBus;
import cn.callerio.news.basic.ext.StringExt;
import cn.callerio.news.basic.utils.log.YouthLogger;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.event.InitUserDataEvent;
import cn.callerio.news.model.event.UserAccountChangeEvent;
import cn.callerio.news.model.mytab.UserCenterItemInfo;
import cn.callerio.news.network.RxSchedulers;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.utils.UserUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserCenterHelper {

    private static List<UserCenterItemInfo> userCenterItems;

    public static List<UserCenterItemInfo> getUserCenterItems() {
        return userCenterItems;
    }

    private static Disposable updateDisposable;

    /**
     * The callback runs after both outcomes, so callers cannot tell them apart. The returned
     * Disposable lets a caller cancel the request.
     */
    public static Disposable refreshUserInfo(Runnable action) {
        return ApiService.getInstance()
                .getUserInfo(null)
                .compose(RxSchedulers.io_main())
                .subscribe(baseResponseModel -> onUserInfoLoaded(action, baseResponseModel), throwable -> onUserInfoFailed(action, throwable));
    }

    private static void onUserInfoLoaded(Runnable action, BaseResponseModel baseResponseModel) throws Exception {
        // Null items leave the user as it was, but the callback still runs.
        if (baseResponseModel.getItems() != null) {
            ZqModel.getLoginModel().updateUser((UserInfo) baseResponseModel.getItems());
        }
        if (action != null) {
            action.run();
        }
    }

    private static void onUserInfoFailed(Runnable action, Throwable throwable) throws Exception {
        if (action != null) {
            action.run();
        }
    }

    public static void updateUserAccount(Integer totalRed, Integer totalScore) {
        YouthLogger.debug("UserCenterHelper", "updateUserAccount: totalRed:" + totalRed + " totalScore:" + totalScore);
        // Both totals null means there is nothing to change. A pending background refresh is
        // disposed only when both totals arrive; a single total leaves it running.
        if (totalRed == null && totalScore == null) {
            return;
        }
        if (totalRed != null && totalScore != null) {
            if (updateDisposable != null) {
                updateDisposable.dispose();
                updateDisposable = null;
            }
        }
        UserInfo userInfo = UserUtil.getUser();
        if (totalRed != null) {
            userInfo.red_packet = totalRed;
        }
        if (totalScore != null) {
            userInfo.score = totalScore.toString();
        }
        UserUtil.setUserInfo(userInfo);
        // Score is stored as a string and converted back for the event: totalScore 120 becomes
        // "120" and then 120.
        int totalScoreInt = StringExt.toInt(userInfo.score);
        EventBus.getInstance().post(new UserAccountChangeEvent(totalScoreInt, userInfo.red_packet));
    }

    public static void refreshUserInfoAndNotify() {
        refreshUserInfo(UserCenterHelper::postInitUserDataEvent);
    }

    private static void postInitUserDataEvent() {
        EventBus.getInstance().post(new InitUserDataEvent());
    }

    public static void refreshUserInfoInBackground() {
        // Only this path records its Disposable, so only this refresh can be cancelled by
        // updateUserAccount.
        updateDisposable = refreshUserInfo(UserCenterHelper::postInitUserDataEventAfterRefresh);
    }

    private static void postInitUserDataEventAfterRefresh() {
        EventBus.getInstance().post(new InitUserDataEvent());
    }
}
