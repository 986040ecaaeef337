/*
 * Builds the activity entries from a server activity response and holds the info and config they
 * share. The constructor picks the info source by user role. It then creates a main and a chat
 * entry only when the status is not 2, and refreshes each entry once. For non-anchors, loadInfo
 * restores the persisted ActivityConfig and resets it when the activity id has changed.
 */
package app.activity.entry;

import app.config.AppConfig;
import app.account.SessionManager;
import app.chatentry.ChatEntryController;
import app.chatentry.EntrySlotController;
import app.chatentry.Placeholder;
import app.home.webview.model.ActivityInfoModel;
import app.activity.type.ActivityType;
import app.activity.type.EntryType;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.live.videochat.module.api.protocol.nano.VCProto;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEntryManager {

    public ExtendedActivityEntryInfo entry;
    public ActivityEntryInfo info;
    public ActivityConfig config;

    public ArrayMap<EntryType, ActivityEntry> entries = new ArrayMap<>();

    /**
     * For anchors the info comes from the subclass's createExtendedInfo and config is not loaded,
     * so it stays null for the entries. Other users go through loadInfo, which also sets config.
     */
    public BaseEntryManager(VCProto.ActivityResponse info2) {
        if (SessionManager.isCurrentUserAnchor()) {
            entry = createExtendedInfo(info2);
            this.info = entry;
        } else {
            this.info = loadInfo(info2);
        }

        ArrayMap<EntryType, ActivityEntry> entries = new ArrayMap<>();
        // Status 2 means no entries: the factory stays null and the map stays empty.
        ActivityType activityType = info2.status == 2 ? ActivityType.ACTIVITY_TYPE_NONE : ActivityType.ACTIVITY_TYPE_GIFT;
        // Entries are only created for gift activities
        Placeholder factory = activityType == ActivityType.ACTIVITY_TYPE_GIFT ? new Placeholder() : null;

        if (factory != null) {
            entries = new ArrayMap<>();
            // info is cast to ActivityInfoModel, so whichever info was chosen above must be of
            // that type when the status is not 2.
            ActivityInfoModel model = (ActivityInfoModel) info;
            ActivityEntry entry = new EntrySlotController(model, config);
            EntryType type = EntryType.ENTRY_TYPE_MAIN;
            entries.put(type, entry);

            ActivityEntry entry2 = new ChatEntryController(model, config);
            EntryType type2 = EntryType.ENTRY_TYPE_CHAT;
            entries.put(type2, entry2);
        }

        this.entries = entries;
        // Each entry is refreshed once, right after the map is assigned.
        for (EntryType type : entries.keySet()) {
            ActivityEntry entry = this.entries.get(type);
            if (entry != null) {
                entry.refresh();
            }
        }
    }

    /**
     * Only looks up an entry built in the constructor; it never creates one, and returns null for
     * a type that was not built.
     */
    public ActivityEntry createEntry(EntryType type) {
        if (entries.containsKey(type)) {
            return entries.get(type);
        }
        return null;
    }

    public abstract ExtendedActivityEntryInfo createExtendedInfo(VCProto.ActivityResponse info);

    /**
     * Reads the saved config JSON. A missing value, a parse failure or a missing key leaves config
     * null. Both null and an id mismatch (saved "a", response "b") replace it with a fresh config
     * whose flags are false and persist it, so shown flags only carry over within the same
     * activity.
     */
    public ActivityEntryInfo loadInfo(VCProto.ActivityResponse activityInfo) {
        JSONObject jsonObject1;
        ActivityConfig config = null;
        String activityConfig = AppConfig.getInstance().getStringOrDefault("current_activity_config");
        if (!TextUtils.isEmpty(activityConfig)) {
            try {
                jsonObject1 = new JSONObject(activityConfig);
                String activityId = jsonObject1.getString("activityId");
                boolean hasShowOnlineEntry = jsonObject1.getBoolean("hasShowOnlineEntry");
                boolean hasShowBalanceEntry = jsonObject1.getBoolean("hasShowBalanceEntry");
                config = new ActivityConfig(activityId, hasShowOnlineEntry, hasShowBalanceEntry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        this.config = config;
        if (this.config == null || !TextUtils.equals(this.config.activityId, activityInfo.id)) {
            ActivityConfig config11 = new ActivityConfig(activityInfo);
            this.config = config11;
            ActivityConfig.save(config11);
        }

        return new ActivityInfo(activityInfo);
    }

}
