/*
 * Routes taps on app notifications to screens, choosing the route by the "notify_action" extra of
 * the broadcast. Intents without an action, without extras or with an empty notify_action are
 * ignored. While the session is blocked, the only effect is a GarriMex help-click report.
 * Otherwise each known action opens a chat, a user profile, a rank tab, the live screen or the
 * splash screen, and any unknown action opens splash.
 */
package com.live.videochat.module.fcm;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.message.ChatSessionManager;
import app.live.notify.NotifyAction;
import app.account.SessionManager;
import app.garrimex.GarriMexManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.module.chat.MessageChatActivity;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.home.HomeViewPager;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.mine.UserDetailActivity;
import com.live.videochat.module.splash.SplashActivity;

public class NotifyActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Each guard returns silently, so a malformed broadcast never opens a screen.
        if (intent == null) return;
        if (intent.getAction() == null) {
            return;
        }
        if (intent.getExtras() == null) return;
        Bundle bundle = intent.getExtras();
        String action = bundle.getString("notify_action");
        if (TextUtils.isEmpty(action)) return;
        // Checked before any routing, so a blocked session never launches an activity from a
        // notification.
        if (SessionManager.isBlocked()) {
            if (TextUtils.equals(action, NotifyAction.ACTION_GARRIMEX.key)) {
                GarriMexManager.reportHelpClick(bundle.getString("uid"), "notification");
            }
            return;
        }
        if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_MESSAGE_ADD.key)) {
            // Opens the chat with the user id from "notify_caller", tagged "notification" as its
            // source; the launch uses App.instance rather than the receiver's context.
            MessageChatActivity.startChatNewTask(App.instance, bundle.getString("notify_caller"),
                    "notification");
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_ANCHOR_ONLINE.key)) {
            UserDetailActivity.startNewTask(App.instance, bundle.getString("notify_caller"),
                    "notification");
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_CHARMING.key)) {
            // Tells local listeners the charm ranking changed before the home screen opens on the
            // rank page at second-level tab 0.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.live.videochat.india.ACTION_CHARMING_RANK_CHANGED"));
            String index = bundle.getString("third_tab_index");
            // A missing or non-numeric third_tab_index falls back to the first third-level tab.
            HomeActivity.launchHomeWithTabs(context, HomeViewPager.INDEX_RANK, 0,
                    parseTabIndex(index));
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_TOP_GIVER.key)) {
            // Same flow as the charm case, but for the rich ranking at second-level tab 1.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.live.videochat.india.ACTION_RICH_RANK_CHANGED"));
            String index = bundle.getString("third_tab_index");
            HomeActivity.launchHomeWithTabs(context, HomeViewPager.INDEX_RANK, 1,
                    parseTabIndex(index));
        } else if (TextUtils.equals(action, NotifyAction.VIDEO_CHAT_CONTINUE.key)) {
            // An active chat session means a call is in progress, so the user goes back to
            // LiveActivity; otherwise the app starts from splash.
            if (ChatSessionManager.getInstance().currentSession != null) {
                LiveActivity.start();
            } else {
                SplashActivity.start(App.instance);
            }
        } else  if (TextUtils.equals(action, NotifyAction.ACTION_CALL.key)) {
            // Nothing to do for call notifications.
        } else if (TextUtils.equals(action, NotifyAction.ACTION_GARRIMEX.key)) {
            GarriMexManager.reportHelpClick(bundle.getString("uid"), "notification");
        } else if (TextUtils.equals(action, NotifyAction.XMPP_ACTION_ANCHOR_MISSED_CALL.key)) {
            // A missed-call tap is ignored while a session is active, so an ongoing call is not
            // interrupted by opening a chat.
            if (ChatSessionManager.getInstance().currentSession != null) {
                return;
            }
            MessageChatActivity.startChatNewTask(App.instance, bundle.getString("notify_caller"),
                    "notification");
        } else {
            // Any action without its own branch falls back to opening the splash screen.
            SplashActivity.start(App.instance);
        }
    }

    /**
     * Converts the tab extra to an int, so "2" gives 2, while null or "abc" makes Integer.parseInt
     * throw NumberFormatException and the result is 0.
     */
    private static int parseTabIndex(String index) {
        try {
            return Integer.parseInt(index);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
