/*
 * Holds the fields of an activity response that entries need: status, gift id and dialog title
 * image URL.
 */
package app.activity.entry;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class ActivityInfo implements ActivityEntryInfo {


    /**
     * The response must not be null, because its fields are read directly.
     */
    public ActivityInfo(VCProto.ActivityResponse activity) {
        String activityId = activity.id;
        status = activity.status;
        giftId = activity.giftId;
        dialogTitleUrl = activity.dialogTitleUrl;
    }

    public int status;
    public String giftId;
    public String dialogTitleUrl;

    @Override
    public String getGiftId() {
        return giftId;
    }
}
