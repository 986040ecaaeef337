/*
 * Adapts ConnectingFragment2 for a call that rings from a story. It sets story-specific cancel and
 * timeout reasons and logs show and answer events with the story id, step and source. It also
 * registers itself as an interceptor with the shared CallMessageHandler from lazyInit until
 * onDestroy.
 */
package app.call.connect;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.videochat.call.CallMessageHandler;
import chat.event.ChatEvent;

import java.util.Map;

public class StoryRingFragment extends ConnectingFragment2 implements CallMessageHandler.MessageInterceptor {
    @Override
    public void readArguments() {
        super.readArguments();
        this.errorReason = "story_cancel";
        this.errorDetail = "story_timeout";
        logStoryEvent("event_video_chat_ring_show");
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        CallMessageHandler callMessageHandler = CallMessageHandler.getInstance();
        // The contains check keeps a repeated lazyInit from adding this fragment twice.
        if (!callMessageHandler.interceptors.contains(this)) {
            callMessageHandler.interceptors.add(this);
        }
    }

    @Override
    public void onCallCancelled() {
        logStoryEvent("event_videochat_connect_click_answer");
    }

    private void logStoryEvent(String eventName) {
        String contact = this.contactId;
        String story = this.storyId;
        // The step is logged as its decimal string, for example 2 becomes "2".
        int currentStep = this.step;
        String from = this.source;
        Map<String, String> params = EventTracker.newEventParams();
        String userJid = SessionManager.getCurrentJid();
        params.put("jid", userJid);
        params.put("target_jid", contact);
        params.put("story_id", story);
        params.put("step", String.valueOf(currentStep));
        params.put("source", from);
        EventTracker.logEvent(eventName, params);
    }

    @Override
    public boolean intercept(ChatEvent event) {
        // Returns true for every event for as long as this fragment is registered.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here, matching the registration in lazyInit, so the shared handler no longer
        // holds a destroyed fragment.
        CallMessageHandler.getInstance().interceptors.remove(this);
    }
}
