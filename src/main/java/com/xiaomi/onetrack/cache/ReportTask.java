/*
 * Runs over the action list in a JSON payload and schedules one delayed request per action that
 * still needs it. For each named action it compares the item's threshold with the count stored in
 * CacheManager, and asks ConfigManager whether requests are allowed and whether one is already
 * pending. Qualifying actions are posted to ConfigManager's handler after a random delay and
 * marked in the shared requesting map, which keeps later runs from scheduling the same action
 * twice.
 */
package com.xiaomi.onetrack.cache;

import android.os.Message;
import android.text.TextUtils;

import com.xiaomi.onetrack.util.LogUtil;

import ijiami_1011.s.s.s;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    public final ConfigManager owner;
    public final JSONObject payload;

    public ReportTask(ConfigManager cfg, JSONObject data) {
        owner = cfg;
        payload = data;
    }

    @Override
    public void run() {
        LogUtil.debug(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
        JSONArray array = payload.optJSONArray(s.d(new byte[]{}, ""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Null array entries yield an empty action and are skipped by the check below.
                String action = item == null ? "" : item.optString(s.d(new byte[]{}, ""));
                LogUtil.debug(s.d(new byte[]{}, ""), s.d(new byte[]{}, "") + action);
                if (!TextUtils.isEmpty(action)) {
                    int threshold = item == null ? 0 : item.optInt(s.d(new byte[]{}, ""));
                    int count = CacheManager.getInstance().getIntValue(action);
                    boolean allowed = ConfigManager.canRequest(action);
                    // containsKey is checked first so get never returns null into the boolean
                    // unboxing.
                    boolean busy = ConfigManager.getRequestingMap().containsKey(action) && ConfigManager.getRequestingMap().get(action);
                    LogUtil.debug(s.d(new byte[]{}, ""), s.d(new byte[]{}, "") + count + s.d(new byte[]{}, "") + threshold + s.d(new byte[]{}, "") + allowed + s.d(new byte[]{}, "") + busy);
                    // Schedule one request per action once the threshold exceeds the cached count
                    if (threshold > 0 && threshold > count && allowed && !busy) {
                        // what = 0 and the action string in obj are what the handler receives to
                        // identify the request.
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = action;
                        // Random delay of up to 30 minutes
                        long jitter = (long) (Math.random() * 1800000.0);
                        LogUtil.debug(s.d(new byte[]{}, ""), s.d(new byte[]{}, "") + jitter + s.d(new byte[]{}, ""));
                        ConfigManager.getHandler().sendMessageDelayed(msg, jitter);
                        // Marked right after posting so any run before the delayed message fires
                        // sees busy and skips this action.
                        ConfigManager.getRequestingMap().put(action, true);
                    }
                }
            }
        }
    }
}
