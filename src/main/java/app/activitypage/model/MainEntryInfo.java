/*
 * Copies the main entry's icon, image, activity and result page URLs, and page title from an
 * activity response into plain fields.
 */
package app.activitypage.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class MainEntryInfo {

  public String mainEntryIcon;
  public String mainEntryImage;
  public String activityPageUrl;
  public String resultPageUrl;
  public String activityPageTitle;

  public MainEntryInfo(VCProto.ActivityResponse activityResponse) {
    VCProto.MainEntryInfo mainEntryInfo = activityResponse.mainEntryInfo;
    // The response may come without a main entry
    if (mainEntryInfo == null) {
      // All five fields then stay null. Callers tell this case apart through the presence flag in
      // ActivityResponseHolder.
      return;
    }
    this.mainEntryIcon = mainEntryInfo.entryIcon;
    this.mainEntryImage = mainEntryInfo.entryImage;
    this.activityPageUrl = mainEntryInfo.activityPageUrl;
    this.resultPageUrl = mainEntryInfo.resultPageUrl;
    this.activityPageTitle = mainEntryInfo.activityPageTitle;
  }
}
