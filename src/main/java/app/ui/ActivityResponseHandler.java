/*
 * Wraps an activity response for the base entry manager and builds its info objects only for some
 * response statuses. Both factory methods run the same status check through StatusIndexMap and
 * return null when it fails. getEntry maps the chat-side entry type to the activity-side one.
 */
package app.ui;

import util.ArrayFactory;
import com.live.videochat.module.api.protocol.nano.VCProto;

import app.activity.entry.ActivityEntry;
import app.activity.entry.ActivityEntryInfo;
import app.activity.entry.BaseEntryManager;
import app.activity.entry.ExtendedActivityEntryInfo;

import app.chat.entry.EntryMarker;

import app.activitypage.model.ActivityResponseHolder;
import app.activitypage.model.PropRules;

public final class ActivityResponseHandler extends BaseEntryManager {

    @Override
    public final ActivityEntryInfo loadInfo(VCProto.ActivityResponse activityResponse) {
        super.loadInfo(activityResponse);
        EntryMarker marker;
        // Status 2 looks up value 1 and any other status looks up 2. StatusIndexMap sets the slot
        // for 2 to 1, so a status other than 2 reaches case 1 and yields a holder.
        switch (StatusIndexMap.indexMap[ArrayFactory.indexOf(activityResponse.status == 2 ? 1 : 2)]) {
            case 1:
                marker = new EntryMarker();
                break;
            default:
                marker = null;
                break;
        }
        // Only whether the branch set marker matters here; the marker itself is not kept.
        return marker != null ? new ActivityResponseHolder(activityResponse) : null;
    }

    public ActivityResponseHandler(VCProto.ActivityResponse response) {
        super(response);
    }

    @Override
    public final ExtendedActivityEntryInfo createExtendedInfo(VCProto.ActivityResponse activityResponse) {
        EntryMarker marker;
        // Runs the same status check as loadInfo; when it fails, null is returned instead of
        // PropRules.
        switch (StatusIndexMap.indexMap[ArrayFactory.indexOf(activityResponse.status == 2 ? 1 : 2)]) {
            case 1:
                marker = new EntryMarker();
                break;
            default:
                marker = null;
                break;
        }
        return marker != null ? new PropRules(activityResponse) : null;
    }

    /** The entry of this type (main or chat) in this response, or null. */
    public final ActivityEntry getEntry(app.chat.entry2.EntryType type) {
        // Converts by constant name, so valueOf throws IllegalArgumentException if the
        // activity-side enum lacks that name.
        return createEntry(app.activity.type.EntryType.valueOf(type.name()));
    }
}
