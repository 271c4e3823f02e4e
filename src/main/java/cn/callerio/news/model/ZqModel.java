/*
 * Holds one shared LoginModel and one RewardRequestModel in a static map keyed by class, building
 * each on its first request. unRegisterModel drops one and detachAll drops both, so the next
 * getter call builds a fresh instance.
 */
package cn.callerio.news.model;

import java.util.HashMap;
import java.util.Map;

import cn.callerio.news.model.login.LoginModel;

/** The app's models, one live instance of each until a page lets it go. */
public class ZqModel {
    /**
     * A plain HashMap; every access goes through the synchronized static methods, which all lock
     * the class.
     */
    private static final Map<Class<?>, Object> models = new HashMap<>();

    public static synchronized LoginModel getLoginModel() {
        Object model = models.get(LoginModel.class);
        if (model == null) {
            model = new LoginModel();
            models.put(LoginModel.class, model);
        }
        return (LoginModel) model;
    }

    public static synchronized RewardRequestModel loadRewardRequestModel() {
        Object model = models.get(RewardRequestModel.class);
        if (model == null) {
            model = new RewardRequestModel();
            models.put(RewardRequestModel.class, model);
        }
        return (RewardRequestModel) model;
    }

    public static synchronized void unRegisterModel(Class<?> modelClass) {
        models.remove(modelClass);
    }

    public static synchronized void detachAll() {
        models.clear();
    }
}
