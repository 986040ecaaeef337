/*
 * Keeps the per-activity flags that record whether the online and balance entries have been shown,
 * keyed by an activity id. The instance is persisted as a JSON string under the app config key
 * "current_activity_config", which BaseEntryManager reads back and compares by id.
 */
package app.activity.entry;

import android.text.TextUtils;

import app.config.AppConfig;

import com.live.videochat.module.api.protocol.nano.VCProto;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityConfig {

    public ActivityConfig(String activityId, boolean hasShowOnlineEntry, boolean hasShowBalanceEntry) {
        this.activityId = activityId;
        this.hasShowOnlineEntry = hasShowOnlineEntry;
        this.hasShowBalanceEntry = hasShowBalanceEntry;
    }

    /**
     * Builds a fresh config for a response, so both shown flags start false; a null response gives
     * an empty id.
     */
    public ActivityConfig(VCProto.ActivityResponse resp) {
        activityId = resp == null ? "" : resp.id;
    }

    public final String activityId;

    public boolean hasShowOnlineEntry = false;
    public boolean hasShowBalanceEntry = false;


    /**
     * A null or empty id is written as "". The id and the flags are put in separate try blocks, so
     * a failure adding the id still lets the flags be added and the string saved.
     */
    public static void save(ActivityConfig config) {
        AppConfig appConfig = AppConfig.getInstance();
        JSONObject json = new JSONObject();
        try {
            json.put("activityId", TextUtils.isEmpty(config.activityId) ? "" : config.activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            json.put("hasShowOnlineEntry", config.hasShowOnlineEntry);
            json.put("hasShowBalanceEntry", config.hasShowBalanceEntry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appConfig.saveString("current_activity_config", json.toString());
    }
}
