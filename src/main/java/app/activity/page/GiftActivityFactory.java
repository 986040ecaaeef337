/*
 * Turns an activity response into entry info models, treating status 2 as no activity and
 * returning null for it. Every other status is treated as a gift activity and produces a model
 * built from the response.
 */
package app.activity.page;

import app.activity.entry.ActivityEntryInfo;
import app.activity.entry.BaseEntryManager;
import app.activity.entry.ExtendedActivityEntryInfo;
import app.activity.type.ActivityType;
import app.chatentry.Placeholder;
import app.home.webview.model.ActivityInfoModel;
import app.home.webview.model.PropFilterConfig;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class GiftActivityFactory extends BaseEntryManager {

    public GiftActivityFactory(VCProto.ActivityResponse info) {
        super(info);
    }


    @Override
    public ActivityEntryInfo loadInfo(VCProto.ActivityResponse info) {
        super.loadInfo(info);
        // Status 2 maps to NONE and every other status maps to GIFT; for example, status 1 yields
        // a model and status 2 yields null.
        ActivityType type = info.status == 2 ? ActivityType.ACTIVITY_TYPE_NONE : ActivityType.ACTIVITY_TYPE_GIFT;
        Placeholder entry = null;
        switch (type) {
            case ACTIVITY_TYPE_GIFT:
                // The Placeholder only records that the GIFT case matched, and the null check
                // below relies on that.
                entry = new Placeholder();
        }
        if (entry == null) {
            return null;
        }

        return new ActivityInfoModel(info);
    }

    @Override
    public ExtendedActivityEntryInfo createExtendedInfo(VCProto.ActivityResponse info) {
        // Like loadInfo, this runs the base loadInfo first and then applies the same status rule,
        // but it returns a PropFilterConfig.
        super.loadInfo(info);
        ActivityType type = info.status == 2 ? ActivityType.ACTIVITY_TYPE_NONE : ActivityType.ACTIVITY_TYPE_GIFT;
        Placeholder entry = null;
        switch (type) {
            case ACTIVITY_TYPE_GIFT:
                entry = new Placeholder();
        }
        if (entry == null) {
            return null;
        }

        return new PropFilterConfig(info);
    }
}
