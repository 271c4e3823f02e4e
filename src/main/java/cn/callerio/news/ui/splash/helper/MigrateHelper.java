/*
 * Decides whether user data must be migrated from another installed package by reading a uid from
 * that package's preferences file. PreferencesUtils.init must run before getUid. Otherwise
 * preferences stays null, getUid returns null and needMigrate returns false. Once the local
 * migrate_state flag is set, needMigrate returns false without reading the uid.
 */
package cn.callerio.news.ui.splash.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.callerio.news.MyApp;
import cn.callerio.news.utils.SP2Util;

/**
 * @description: 迁移助手类
 */
public class MigrateHelper {


    public static final String tag = "MigrateHelper";



    /**
     * 需强制重新登录
     *
     * @return true：强制需要重新登录
     */
    public static boolean forceLogin() {
        // Returns a constant false, so callers are never told to force a fresh login.
        return false;
    }


    /**
     * 是否需要迁移
     *
     * @return true： 需要迁移
     */
    public static boolean needMigrate() {
        //迁移成功的标识
        if(SP2Util.getBoolean("migrate_state",false)){
            //迁移已经成功
            return false;
        }

        // The uid is null when init was not called or the other package is missing, so migration
        // is needed only when that package holds a non-empty uid.
        String uid = PreferencesUtils.getUid();
        return !TextUtils.isEmpty(uid);

    }



    //读取迁移数据的配置文件
    public static class PreferencesUtils {

        private static final String DEFAULT_PREFERENCE = "migrate_sp_config";
        /**
         * Stays null until init finds the other package, and both accessors check it before use.
         */
        private static SharedPreferences preferences = null;

        //初始化
        public static void init() {
            try {
                // Builds a context for the other package so that its preferences file can be
                // opened by name. If the package is missing, NameNotFoundException is thrown and
                // caught below.
                Context context = MyApp.getAppContext()
                        .createPackageContext("com.ldzs.zhangxin", Context.CONTEXT_IGNORE_SECURITY);
                preferences = context.getSharedPreferences(DEFAULT_PREFERENCE, Context.MODE_PRIVATE);

            } catch (PackageManager.NameNotFoundException e) {
                //ignore 未安装时 preferences 保持为null
            }
        }

        // 获取uid
        public static String getUid() {
            if (preferences != null) {
                return preferences.getString("jckd_uid", null);
            }
            return null;
        }


        // 删除uid
        public static void deleteUid() {
            if (preferences != null) {
                // After the uid is removed, getUid returns null, so needMigrate stops reporting
                // that migration is needed.
                preferences.edit().remove("jckd_uid").commit();
            }

        }


    }
}
