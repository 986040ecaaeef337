/*
 * Keeps process-wide state for offering a dialog of alternative anchors: a stack of video-chat
 * screens, the loaded anchor presences, a preloading flag and a deferred request.
 * sendToAnchorsAfter checks, in order, that a screen exists, the wait time, and whether anchors
 * are still loading. It then collects jids, drops one excluded jid and shows CloudAnchorsDialog on
 * the fragment manager of the most recent screen. Each outcome is logged to EventTracker with a
 * reason string, and a request made during preloading is stored in the pending fields instead of
 * shown.
 */
package app.live.call.callback;

import app.analytics3.EventTracker;
import app.call.connect.CloudAnchorsDialog;
import app.chat.model.RosterPresence;

import android.text.TextUtils;

import com.live.videochat.base.VideoChatActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class AnchorMessenger {
    /**
     * Created lazily with double-checked locking; volatile lets other threads see only a fully
     * built instance.
     */
    public static volatile AnchorMessenger instance;

    public static AnchorMessenger getInstance() {
        if (instance == null) {
            synchronized (AnchorMessenger.class) {
                if (instance == null) {
                    instance = new AnchorMessenger();
                }
            }
        }
        return instance;
    }

    /**
     * Locale.US keeps the join independent of the device locale, e.g. "a" and "b" give "ab"; a
     * null argument becomes the text "null".
     */
    public static String concat(String first, String second) {
        return String.format(Locale.US, "%s%s", first, second);
    }

    /**
     * While this is true and anchors is empty, sendToAnchorsAfter defers the request instead of
     * reporting no anchors.
     */
    public AtomicBoolean preloading = new AtomicBoolean(false);

    /**
     * The last element is treated as the foreground screen that hosts the dialog.
     */
    public LinkedList<VideoChatActivity> activities = new LinkedList<>();

    /** Fragment managers of the screens that started a call, latest last. */
    public LinkedList<androidx.fragment.app.FragmentManager> fragmentManagers = new LinkedList<>();

    /**
     * Presence entries whose jids become dialog candidates; null entries are skipped.
     */
    public List<RosterPresence> anchors = new ArrayList<>();

    /**
     * Set only when a request is deferred during preloading; both pending fields are cleared at
     * the start of every send attempt.
     */
    public String pendingSource;

    public String pendingExcludedJid;

    /**
     * A wait of -1 lies outside the 0 to 3 rejection window, so this path never fails on wait
     * time.
     */
    public boolean sendToAnchors(String source, String excludedJid) {
        return sendToAnchorsAfter(source, excludedJid,-1);
    }
    /**
     * Returns true only when the dialog was shown, e.g. waitSeconds 2 logs
     * "waiting_time_insufficient", while 5 or any negative value passes that check.
     */
    public boolean sendToAnchorsAfter(String source, String excludedJid,long waitSeconds) {
        // Clearing first means each new attempt replaces or drops any earlier deferred request.
        pendingSource = null;
        pendingExcludedJid = null;
        VideoChatActivity lastActivity = activities.peekLast();
        if (lastActivity == null) {
            EventTracker.logTryShowCloudAnchorsResult(
                    "current_activity_destroyed");
            return false;
        }
        if(waitSeconds>=0 && waitSeconds <=3) {
            EventTracker.logTryShowCloudAnchorsResult(
                    "waiting_time_insufficient");
            return  false;
        }
        // Anchors are still loading: remember the request instead of showing anything
        if (anchors.isEmpty() && preloading.get()) {
            pendingSource = source;
            pendingExcludedJid = excludedJid;
            EventTracker.logTryShowCloudAnchorsResult(
                    "pre_loading_cloud_anchors");
            return false;
        }
        List<String> jids = new ArrayList<>();
        for (RosterPresence rp : anchors) {
            if (rp != null) {
                jids.add(rp.jid);
            }
        }
        // List.remove(Object) drops only the first jid equal to excludedJid, so a duplicate entry
        // stays a candidate.
        if (!TextUtils.isEmpty(excludedJid) && !jids.isEmpty()) {
            jids.remove(excludedJid);
        }
        if (jids.isEmpty()) {
            // Separates an empty anchor list from one whose jids were all excluded, e.g. anchors
            // [A] with excludedJid A logs "no_valid_anchors_reason_same_jid".
            String reason = "no_valid_anchors_reason_" + (anchors.isEmpty() ? "empty_anchors" : "same_jid");
            EventTracker.logTryShowCloudAnchorsResult(reason);
            return false;
        }
        CloudAnchorsDialog.showCloudAnchors(activities.peekLast().getSupportFragmentManager(), jids, source);
        EventTracker.logTryShowCloudAnchorsResult("success");
        return true;
    }

    /**
     * Removes the first entry equal to the given activity; null is ignored.
     */
    public void removeActivity(VideoChatActivity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }
}
