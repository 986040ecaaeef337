/*
 * Holds the icon and tip text of a response's chat entry, copied when the object is constructed.
 */
package app.activitypage.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

public final class ChatEntryInfo {

  public String chatEntryIcon;
  public String chatEntryTip;

  public ChatEntryInfo(VCProto.ActivityResponse activityResponse) {
    VCProto.ChatEntryInfo chatEntryInfo = activityResponse.chatEntryInfo;
    // The response may come without a chat entry
    if (chatEntryInfo == null) {
      // Both fields then stay null, and ActivityResponseHolder still keeps this object as its chat
      // entry.
      return;
    }
    this.chatEntryIcon = chatEntryInfo.entryIcon;
    this.chatEntryTip = chatEntryInfo.entryTip;
  }
}
