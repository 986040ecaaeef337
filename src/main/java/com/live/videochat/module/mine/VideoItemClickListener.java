/*
 * Handles a tap on an anchor video in the detail list. It opens VideoActivity for that video with
 * the anchor's jid and the source "details", then logs a private-play event with the anchor jid.
 */
package com.live.videochat.module.mine;

import android.view.View;
import android.widget.AdapterView;

import co.weldania.core.types.AnchorVideoInfo;

import java.util.Map;

import app.analytics3.EventTracker;

public final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final UserDetailAnchorFragment owner;
    @Override
    public final void onItemClick(android.widget.AdapterView adapterView, View view, int position, long id) {
        // The click position indexes owner.anchorVideos directly, so that list must match the
        // adapter's order.
        AnchorVideoInfo videoInfo = owner.anchorVideos.get(position);
        VideoActivity.start(owner.getActivity(), videoInfo, owner.jid, "details");

        final String starJid = owner.jid;
        // The event's url parameter is filled from the video's title field.
        final String url = videoInfo.title;
        Map<String, String> eventParams = EventTracker.newEventParams();
        eventParams.put("star_jid", starJid);
        eventParams.put("url", url);
        EventTracker.sendEvent("event_details_private_play", eventParams);
    }
    public VideoItemClickListener(UserDetailAnchorFragment owner) {
        this.owner = owner;
    }
}
