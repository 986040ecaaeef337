package app.activityinfo;

import app.activitypage.model.ChatEntryInfo;

/** An activity response that may carry a chat-screen entry. */
public interface ActivityResponseSource {

    boolean isChatEntryPresent();

    ChatEntryInfo getChatEntryInfo();
}
