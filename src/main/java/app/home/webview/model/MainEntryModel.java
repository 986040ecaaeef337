/*
 * Copies the main entry's icon, image, activity and result page URLs, and page title out of an
 * activity response, leaving every field null when no main entry was sent.
 */
package app.home.webview.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class MainEntryModel {
    public String entryIcon;
    public String entryImage;
    public String activityPageUrl;
    public String resultPageUrl;
    public String activityPageTitle;

    public MainEntryModel(VCProto.ActivityResponse activityResponse) {
        VCProto.MainEntryInfo info = activityResponse.mainEntryInfo;
        // 没有主入口时字段保持为空
        if (info == null) {
            return;
        }
        entryIcon = info.entryIcon;
        entryImage = info.entryImage;
        activityPageUrl = info.activityPageUrl;
        resultPageUrl = info.resultPageUrl;
        activityPageTitle = info.activityPageTitle;
    }

}
