/*
 * An activity that shows one chat fragment in a single frame, picked from the extras of the intent
 * that launched it. The static starters fill the TARGET_JID, SOURCE, IS_MANAGER and root extras.
 * initViews2 reads those extras, swaps the fragment in, sends a chatroom-show event when a source
 * is given, and uploads a root event for anchor targets. Activity results, permission results and
 * back presses are forwarded to the current fragment. On resume, if storage permission is granted,
 * a background task rebuilds the chat cache store when its user folder name is not a usable jid.
 */
package com.live.videochat.module.chat;

import app.databinding2.SingleFrameBaseBinding;
import app.chat.anchor.ManagerHeaderView;
import app.chat.message.ChatSessionManager;
import app.live.call.callback.AppUtils;
import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.storage.util.FileNameHelper;
import app.api.defaults.NoOpAction;
import app.api.defaults.NoOpErrorConsumer;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.AbsMessageFragment;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.Map;

public class MessageChatActivity extends VideoChatActivity<SingleFrameBaseBinding> {

    /**
     * Replaced on every initViews2 call; the forwarding methods below act on whichever fragment it
     * holds at that moment.
     */
    public AbsMessageFragment currentFragment;

    /**
     * IS_MANAGER makes initViews2 build a ManagerHeaderView. SOURCE is empty, so no
     * event_chatroom_show is sent for manager chats.
     */
    public static void startManagerChat(Context context, String targetJid){

        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra("TARGET_JID", targetJid);
        intent.putExtra("IS_MANAGER", true);

        String source = "";
        intent.putExtra("SOURCE", source);

        context.startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Only when the fragment returns true does the default back handling run.
        if (currentFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, initViews2 would read the extras of the first launch instead of the new
        // intent.
        setIntent(intent);
        initViews2();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Runs whether or not a fragment exists, so the image adapter always sees the outcome.
        ImageBindingAdapter.handlePermissionResult(permissions, grantResults);
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_message_chat;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResume () {
        super.onResume();
        if (ImageBindingAdapter.hasPermissionGranted(this
                ,Manifest.permission.WRITE_EXTERNAL_STORAGE
        )) {
            // Runs on an io thread and is bound to the activity's destruction; any error is
            // dropped by the no-op consumer.
            Completable
                    .create(emitter-> {
                        // clear the cached chat state when its jid is missing or invalid
                        ChatSessionManager manager = ChatSessionManager.getInstance();
                        // The store's user folder is named by the user's jid; a store built without
                        // one is built anew.
                        String userDir = manager.getCacheHelper().userDir;
                        // For example, a userDir ending in "/abc" gives jid "abc". A null userDir
                        // gives null, which leads to a reset.
                        String jid = userDir == null ? null : new java.io.File(userDir).getName();
                        if (TextUtils.isEmpty(jid) || !FileNameHelper.isValidName(jid)) {
                           manager.resetCacheHelper();
                        }
                        emitter.onComplete();
                    })
                    .compose(bindToDestroy())
                    .subscribeOn(Schedulers.io())    //subscribeOn(): assign task to io thread
                    .observeOn(Schedulers.io())
                    .subscribe(new NoOpAction(),new NoOpErrorConsumer());
        }
    }

    @Override
    public void initViews2(){
        String targetJid = getIntent().getStringExtra("TARGET_JID");
        // This defaults to false, so the root-based starters reach createFragmentFor.
        boolean isManager = getIntent().getBooleanExtra("IS_MANAGER", false);
        if (isManager) {
            currentFragment = new ManagerHeaderView();
        } else {
            currentFragment = AbsMessageFragment.createFragmentFor(targetJid);
        }

        AbsMessageFragment fragment = currentFragment;
        // The replace removes any fragment already in chat_content, so a new intent swaps the
        // chat.
        super.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_content, fragment, fragment.getClass().getName())
                .commit();
        // Runs the replace right away, so the fragment is attached before the event and upload steps
        // below.
        super.getSupportFragmentManager()
                .executePendingTransactions();

        //send event:event_chatroom_show
        String source = getIntent().getStringExtra("SOURCE");
        if (!TextUtils.isEmpty(source)) {
            String target_jid = getIntent().getStringExtra("TARGET_JID");
            Map<String, String> params2 = EventTracker.createEventParams();
            params2.put("source", source);
            params2.put("target_jid", target_jid);
            EventTracker.sendEvent("event_chatroom_show", params2);
        }

        //upload root event
        if (SessionManager.isAnchorJid(targetJid) && !SessionManager.isSight()) {
            // Only anchor targets get this upload, and only when isSight is false. The source
            // passed here may be null when the intent has no SOURCE extra.
            AppUtils.uploadRootEvent(targetJid, getRootName(), source);
        }
    }

    public static void startChatWithRoot(Context context, String alias, String source, String root) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra("TARGET_JID", alias);
        intent.putExtra("SOURCE", source);
        // Unlike the other starters, this one lets the caller choose the source and the root
        // separately.
        intent.putExtra("root", root);
        context.startActivity(intent);
    }
    public static void startChatNewTask(Context context, String alias, String root) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        // NEW_TASK lets a non-activity context start the activity. Root also fills SOURCE, so a
        // non-empty root triggers the show event.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TARGET_JID", alias);
        intent.putExtra("SOURCE", root);
        intent.putExtra("root", root);
        context.startActivity(intent);
    }
}
