/*
 * Rebuilds an anchor item from its jid alone, with idle presence and the user loaded from the chat
 * core.
 */
package com.live.videochat.module.live.fragment;

import app.util3.ChatUtils;
import app.viewmodel.AnchorItem;
import chat.model.Presence;
import io.reactivex.functions.Function;

public final class UserItemMapper implements Function<AnchorItem, AnchorItem> {

    @Override
    public AnchorItem apply(AnchorItem item) throws Exception {
        // Only the jid is carried over, and the last constructor argument is always null.
        return new AnchorItem(Presence.idle, ChatUtils.getCore().loadUserFromJid(item.jid), item.jid, null);
    }
}
