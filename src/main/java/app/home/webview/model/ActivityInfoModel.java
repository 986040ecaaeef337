/*
 * Wraps an activity response in main and chat entry models and records which of the two entries
 * the response actually carried. Both models are always created, so callers should test the has
 * flags rather than null before reading entry fields.
 */
package app.home.webview.model;

import app.activity.entry.ActivityInfo;
import app.activity.entry.EntryHost;
import app.activity.entry.EntryProvider;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class ActivityInfoModel extends ActivityInfo implements EntryProvider, EntryHost {

    public boolean hasMainEntry = false;
    public boolean hasChatEntry = false;

    public MainEntryModel mainEntry = null;
    public ChatEntryModel chatEntry = null;

    public ActivityInfoModel(VCProto.ActivityResponse lightActivityResponse) {
        super(lightActivityResponse);

        hasMainEntry = lightActivityResponse.mainEntryInfo != null;
        hasChatEntry = lightActivityResponse.chatEntryInfo != null;


        mainEntry = new MainEntryModel(lightActivityResponse);
        chatEntry = new ChatEntryModel(lightActivityResponse);
    }

    @Override
    public boolean isVisible() {
        // Visibility depends only on a chat entry being present; the main entry plays no part.
        return hasChatEntry;
    }

    @Override
    public ChatEntryModel getPriority() {
        // Returns the chat entry model, whose fields are all null when hasChatEntry is false.
        return chatEntry;
    }

    @Override
    public MainEntryModel getEntry() {
        return mainEntry;
    }

    @Override
    public boolean hasEntry() {
        return hasMainEntry;
    }
}
