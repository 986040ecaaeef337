package com.live.videochat.module.api;

import android.text.TextUtils;

import app.chat.api.BlockListApi;
import app.chat.model.RosterPresence;
import app.session.UserSession;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Drops the anchors with an empty jid and those the user has blocked from a presence list.
 */
public final class BlockedAnchorFilter implements Function<List<RosterPresence>, List<RosterPresence>> {
    public static final BlockedAnchorFilter INSTANCE = new BlockedAnchorFilter();

    @Override
    public List<RosterPresence> apply(List<RosterPresence> list) {
        BlockListApi blocking = UserSession.blocking();
        List<RosterPresence> result = new ArrayList<>();
        for (RosterPresence presence : list) {
            if (presence == null || TextUtils.isEmpty(presence.jid)) {
                continue;
            }
            if (blocking != null && blocking.isBlocked(presence.jid)) {
                continue;
            }
            result.add(presence);
        }
        return result;
    }
}
