/*
 * The ringing screen of a call. It listens to IncomingCallManager from markViewCreated until
 * onDestroy. It sets its own cancel and timeout event names and logs two events with the same
 * parameters: one when the ring shows and one when answer is tapped.
 */
package com.live.videochat.module.live.fragment;

import com.live.videochat.module.home.IncomingCallManager;

import java.util.Map;

import app.account.SessionManager;
import app.analytics3.EventTracker;

/**
 * 铃声Fragment
 */
public class RingFragment extends AbstractConnectingFragment implements IncomingCallManager.IncomingCallListener {

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener in markViewCreated.
        IncomingCallManager.getInstance().removeListener(this);
    }

    @Override
    public final void markViewCreated() {
        super.markViewCreated();
        IncomingCallManager.getInstance().addListener(this);
    }

    @Override
    public final void readArguments() {
        super.readArguments();

        // Set after super.readArguments(), so these names are in place once the arguments are
        // read.
        cancelEvent = "story_cancel";
        timeoutEvent = "story_timeout";

        String contact = this.contact;
        String storyId = this.storyId;
        int step = this.step;
        String source = this.source;
        Map<String, String> map = EventTracker.newEventParams();
        String currentJid = SessionManager.getCurrentJid();
        // Same parameter set as the answer-click event: own jid, target, story, step and source.
        map.put("jid", currentJid);
        map.put("target_jid", contact);
        map.put("story_id", storyId);
        map.put("step", String.valueOf(step));
        map.put("source", source);
        EventTracker.sendEvent("event_video_chat_ring_show", map);
    }

    @Override
    public final void onAnswerClick() {
        // The answer tap is only logged here.
        String contact = this.contact;
        String storyId = this.storyId;
        int step = this.step;
        String source = this.source;
        Map<String, String> map = EventTracker.newEventParams();
        String currentJid = SessionManager.getCurrentJid();
        map.put("jid", currentJid);
        map.put("target_jid", contact);
        map.put("story_id", storyId);
        map.put("step", String.valueOf(step));
        map.put("source", source);
        EventTracker.sendEvent("event_videochat_connect_click_answer", map);
    }

    @Override
    public final boolean isRingVisible() {
        // Always reports the ring as visible.
        return true;
    }
}
