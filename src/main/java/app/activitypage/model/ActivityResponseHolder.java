/*
 * Wraps an activity response, records whether its main and chat entries exist, and exposes parsed
 * copies of each through the EntryInfoProvider methods. Both entry objects are built even when the
 * response lacks them. Presence must therefore be read from the flags, not from a null check on
 * the getters.
 */
package app.activitypage.model;

import com.live.videochat.module.api.protocol.nano.VCProto;

import app.activity.entry.ActivityInfo;
import app.activityinfo.ActivityResponseSource;
import app.activityinfo.EntryInfoProvider;

public class ActivityResponseHolder extends ActivityInfo implements EntryInfoProvider,
    ActivityResponseSource {

  public boolean hasMainEntry = false;
  public boolean hasChatEntry = false;

  public MainEntryInfo mainEntryInfo = null;
  public ChatEntryInfo chatEntryInfo = null;

  public ActivityResponseHolder(VCProto.ActivityResponse activityResponse) {
    super(activityResponse);
    this.hasMainEntry = activityResponse.mainEntryInfo != null;
    this.hasChatEntry = activityResponse.chatEntryInfo != null;
    // Built in every case. When the response has no main entry, the result has all of its fields
    // null.
    this.mainEntryInfo = new MainEntryInfo(activityResponse);
    this.chatEntryInfo = new ChatEntryInfo(activityResponse);
  }

  @Override
  public final boolean isChatEntryPresent() {
    return hasChatEntry;
  }

  @Override
  public final ChatEntryInfo getChatEntryInfo() {
    return chatEntryInfo;
  }

  @Override
  public final MainEntryInfo getMainEntryInfo() {
    return mainEntryInfo;
  }

  @Override
  public final boolean isMainEntryPresent() {
    return hasMainEntry;
  }
}
