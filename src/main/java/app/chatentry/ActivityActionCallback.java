/*
 * Receives page events from the result-page web view's JS bridge and turns them into app actions:
 * opening a profile or chat, showing load errors, switching the home screen, opening the activity
 * page, or closing. Each handler first drops the event if the host activity is finishing or
 * destroyed, then does its work inside runOnUiThread, since it starts activities and touches
 * views. The owning HomeWebController is shared by all handlers and is released whenever the
 * result page is done.
 */
package app.chatentry;

import app.activity.entry.ActivityEntry;
import app.activity.entry.ActivityEntryInfo;
import app.activity.entry.BaseEntryManager;
import app.activity.entry.EntryProvider;
import app.activity.page.ActivityGuard;
import app.activity.page2.PageEventListener;
import app.activity.type.EntryType;
import app.analytics3.EventTracker;
import app.databinding2.WebViewBaseBinding;
import app.util.DeviceUtils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.mine.UserDetailActivity;

/**
 * One instance is created per result page and wrapped in the JsBridge registered as
 * "jsInteractive"; the four fields are the objects built alongside it.
 */
public class ActivityActionCallback implements PageEventListener {
    public final HomeWebController owner;
    public final WebViewBaseBinding binding;
    public final ViewGroup container;
    public final Activity activity;

    public ActivityActionCallback(HomeWebController owner, Activity activity, ViewGroup container, WebViewBaseBinding binding) {
        this.owner = owner;
        this.activity = activity;
        this.container = container;
        this.binding = binding;
    }

    @Override
    public void onJumpPersonDetail(String jid) {
        // Skips the event once the host is finishing or destroyed, so no activity is started from
        // a dying screen.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The click is logged first, and then the profile screen is opened with the same
        // "activity_page" and "activity_list" source tags that onJumpMessage passes.
        activity.runOnUiThread(() -> {
            EventTracker.logProfileClick(jid, "details");
            UserDetailActivity.startWithJid(activity, jid, "activity_page", "activity_list");
        });
    }

    @Override
    public void onJumpMessage(String jid) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(() -> {
            EventTracker.logProfileClick(jid, "message");
            MessageChatActivity.startChatWithRoot(activity, jid, "activity_page", "activity_list");
        });
    }

    @Override
    public void onLoadError() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(() -> {
            // Same choice as PublishShowListener.onError: with no connection the empty view shows
            // the no-network state, otherwise the generic load-failure state.
            if (!DeviceUtils.isNetworkConnected((Context) activity)) {
                binding.emptyView.showNoNetWork();
            } else {
                binding.emptyView.showLoadFail();
            }
        });
    }

    @Override
    public void onJumpMain() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(() -> {
            // onJumpOnlineUser makes the same call with 1 as its second argument, so that argument
            // alone separates the two home destinations.
            owner.openHome(activity, 0, 0, 0);
        });
    }

    @Override
    public void onEventDetails(String jid) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(() -> {
            // Every guard below returns silently, without releasing the owner, when the current
            // entry info cannot give a non-empty activity page URL.
            BaseEntryManager baseEntryManager = ActivityGuard.manager;
            if (baseEntryManager == null) {
                return;
            }
            ActivityEntryInfo _info = baseEntryManager.info;
            if (_info == null) {
                return;
            }
            if (!(_info instanceof EntryProvider)) {
                return;
            }

            EntryProvider provider = (EntryProvider) _info;
            if (!provider.hasEntry()) {
                return;
            }
            String key = provider.getEntry().activityPageUrl;
            String extra = provider.getEntry().activityPageTitle;
            if (TextUtils.isEmpty(key)) {
                return;
            }

            // The click is logged only after a usable URL has been found.
            EventTracker.logActivityEntranceClick("publish");

            // The manager is read from ActivityGuard again; from here on, every exit path releases
            // the owner so the result page never stays open.
            BaseEntryManager manager = ActivityGuard.manager;
            if (manager == null) {
                owner.release();
                return;
            }

            // A fresh main-type entry is created to host the activity page; if it is not an
            // EntrySlotController the page is not opened, but the owner is still released.
            ActivityEntry entry = manager.createEntry(EntryType.ENTRY_TYPE_MAIN);
            if (entry == null) {
                owner.release();
                return;
            }

            if (entry instanceof EntrySlotController) {
                // The page is loaded into the container and then shown.
                ((EntrySlotController) entry).entryHolder.loadPage(key, container, extra);
                ((EntrySlotController) entry).entryHolder.showPage(key, container, extra);
            }

            owner.release();
        });
    }

    @Override
    public void onJumpOnlineUser() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(() -> {
            owner.openHome(activity, 1, 0, 0);
        });
    }

    /**
     * Intentionally does nothing; the event is accepted and ignored.
     */
    @Override
    public void onLogEvent() {

    }

    @Override
    public void onClose() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        activity.runOnUiThread(() -> {
            // Closing only releases the owning controller; the host activity is left running.
            owner.release();
        });
    }
}
