/*
 * Stores the quick reply list and the add-request record as JSON strings in AppConfig, and decides
 * whether another add is allowed. Both loaders fall back to a fresh default object when the stored
 * JSON is missing or fails to parse. canAddPeldaRio allows an add only when the session's main
 * info enables the feature. One of three things must then also hold: no add was recorded, the last
 * add was on another UTC day, or the day's requestCount is still below dailyRequestLimit.
 */
package app.peldario;

import com.google.gson.Gson;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.concurrent.TimeUnit;

import app.config.AppConfig;

import app.account.SessionManager;

public final class ReplyRepository {
    public static QuickReplyData loadQuickReplies() {
        String json = AppConfig.getInstance().getStringOrDefault("user_quick_reply");
        QuickReplyData data = null;
        Gson gson = new Gson();
        try {
            // A parse failure is swallowed; it and a null result both give an empty
            // QuickReplyData.
            data = gson.fromJson(json, QuickReplyData.class);
        } catch (Exception e) {
            ;
        }

        return data == null ? new QuickReplyData() : data;
    }

    public static void saveQuickReplies(QuickReplyData data) {
        String s = (new Gson()).toJson(data);
        AppConfig.getInstance().saveString("user_quick_reply", s);
    }

    public static boolean canAddPeldaRio() {
        boolean result;
        checkLimit:
        {
            VCProto.MainInfoResponse resonse = SessionManager.getInstance().mainInfo;
            if (isPeldaRioEnabled(resonse)) {
                PeldaRioRecord peldaRioRecord = loadPeldaRioRecord();
                long addTime = peldaRioRecord.latestAddRequestTime;
                if (addTime != -1L) {
                    // Days count from the epoch in UTC, so an add at 23:59 UTC and a check at
                    // 00:01 UTC fall on different days and the limit resets.
                    long addDay = TimeUnit.MILLISECONDS.toDays(addTime);
                    long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
                    if (Math.abs(addDay - today) <= 0L) {
                        result = false;
                    } else {
                        result = true;
                    }

                    // Same day as the last add request: allowed only below the daily limit
                    if (!result) {
                        // peldaRioConfig cannot be null here because isPeldaRioEnabled already
                        // checked it.
                        if (peldaRioRecord.requestCount < resonse.peldaRioConfig.dailyRequestLimit) {
                            result = true;
                        } else {
                            result = false;
                        }
                        break checkLimit;
                    }
                }

                // Reached when no add is recorded or the last add was on a different day.
                result = true;
                return result;
            }

            result = false;
        }

        return result;
    }

    public static boolean isPeldaRioEnabled(VCProto.MainInfoResponse response) {
        boolean enabled;
        if (response != null) {
            VCProto.PeldaRioConfig peldaRioConfig = response.peldaRioConfig;
            // All of enable, a positive messageLimit and a positive dailyRequestLimit are needed;
            // with dailyRequestLimit 0 the feature counts as off.
            if (peldaRioConfig != null && peldaRioConfig.enable && peldaRioConfig.messageLimit > 0 && peldaRioConfig.dailyRequestLimit > 0) {
                enabled = true;
                return enabled;
            }
        }

        enabled = false;
        return enabled;
    }

    public static PeldaRioRecord loadPeldaRioRecord() {
        String json = AppConfig.getInstance().getStringOrDefault("query_ice_break_info");
        PeldaRioRecord peldaRioRecord = null;
        Gson gson = new Gson();
        try {
            peldaRioRecord = gson.fromJson(json, PeldaRioRecord.class);
        } catch (Exception e) {
            ;
        }

        // Missing or bad JSON gives a default record with latestAddRequestTime -1, which
        // canAddPeldaRio treats as no add yet.
        return peldaRioRecord == null ? new PeldaRioRecord() : peldaRioRecord;
    }
}
