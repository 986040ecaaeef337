/*
 * Hosts the live-call screens. The static launchers pack call parameters into Intent extras and
 * start this activity, except startFakeRing, which starts TransparentLiveActivity. initViews2
 * reads those extras back to pick the fragment to show. Two slots are tracked: topFragment in
 * fragment_container and bottomFragment in fragment_connect, and permission results and back
 * presses are forwarded to them. HuntingRequester's autoRevert flag is cleared once the screen is
 * built and set again in onDestroy, which also restarts the hunting busy timer for hunting
 * launches.
 */
package com.live.videochat.module.live;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.util3.ChatUtils;

import app.databinding2.TwoFrameBaseBinding;
import app.account.SessionManager;
import app.live.call.callback.AnchorMessenger;
import app.live.call.callback.AppUtils;
import app.live.call.callback.CallState;
import app.live.videochat.module.call.controller.RequestHolder;
import app.call.connect.AbstractLiveCallFragment;
import app.call.connect.AnchorPickFragment;
import app.call.connect.CallbackAnswerFragment;
import app.call.connect.CallingFragment;
import app.call.connect.HuntingFragment;
import app.call.connect.StarConnectFragment;
import app.call.connect.StoryRingFragment;
import app.live.call.hunting.CountdownTimer;
import app.live.call.hunting.HuntingRequester;
import app.match.MatchFragment;
import app.util.ViewAnimHelper;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.ArrayList;

public class LiveActivity extends VideoChatActivity<TwoFrameBaseBinding> {

    /**
     * Created in initViews2 around this activity's fragment manager; initViews2 searches that
     * manager for an already added call fragment by simple class name before making a new one.
     */
    public RequestHolder fragmentController;

    /**
     * Fragment in fragment_container, set by initViews2 and showTopFragment and cleared by
     * removeTopFragment; when non-null it takes every back press.
     */
    public Fragment topFragment;

    /**
     * Fragment in fragment_connect, set only by showConnectFragment and cleared by
     * removeBottomFragment; it gets back presses only while topFragment is null.
     */
    public Fragment bottomFragment;

    /**
     * Starts an incoming-ring screen for callId. initViews2 reads callid and EXTRA_WAIT_MODE in
     * its ordinal-4 branch, where false picks StarConnectFragment over CallingFragment.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
     */
    public static void startRing(Context context, String callId, String callStreams) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("EXTRA_WAIT_MODE", false);
        intent.putExtra("EXTRA_CALL_STREAMS", callStreams);
        intent.putExtra("EXTRA_CONVER_STATE", CallState.RING);
        intent.putExtra("callid", callId);
        intent.putExtra("source", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the activity from App.context with no extras. initViews2 finds no call state in such
     * an intent and finishes.
     */
    public static void start() {
        Intent intent = new Intent(App.context, LiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

    /**
     * Without an authenticated core, this shows the bad-connection toast and starts nothing.
     * Otherwise extra_fake_ring true and the int type extra are what initViews2's first branch
     * reads: type 1 gives StoryRingFragment, type 2 gives CallbackAnswerFragment, and any other
     * value finishes.
     */
    public static void startFakeRing(Context context,
                                     String contact,
                                     String defaultSource,
                                     String rootType,
                                     String storyId,
                                     int step,
                                     String resourceName,
                                     int type,
                                     int defaultPrice,
                                     VCProto.AnchorCardInfoResponse anchorCardInfoResponse
    ) {
        if (!ChatUtils.getCore().isAuthenticated()) {
            Resources resources = context.getResources();
            Toast.makeText(context, resources.getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, TransparentLiveActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", SessionManager.getUserJid());
        intent.putExtra("EXTRA_CONTACT", contact);
        intent.putExtra("resource_name", resourceName);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("source", defaultSource);
        intent.putExtra("extra_fake_ring", true);
        intent.putExtra("root", rootType);

        intent.putExtra("story_id", storyId);
        intent.putExtra("step", step);
        intent.putExtra("type", type);
        intent.putExtra("price", defaultPrice);
        intent.putExtra("source_type", "private_video");
        intent.putExtra("cardInfo", anchorCardInfoResponse);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Registers supportFragmentManager with AnchorMessenger before the authentication check, so
     * the registration stays even when the toast path returns. Removing it before adding keeps one
     * manager from being held twice. State CALL with no other routing extras reaches the
     * call-state branch of initViews2.
     */
    public static void startCall(Context context, String contact, String source, FragmentManager supportFragmentManager, String root, int price) {
        AnchorMessenger messenger = AnchorMessenger.getInstance();
        if (supportFragmentManager != null) {
            messenger.fragmentManagers.remove(supportFragmentManager);
            messenger.fragmentManagers.add(supportFragmentManager);
        }
        messenger.fragmentManagers.size();
        String account = AppUtils.getCurrentJid();
        if (!ChatUtils.getCore().isAuthenticated()) {
            Resources r = context.getResources();
            Toast.makeText(context, r.getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", account);
        intent.putExtra("EXTRA_CONTACT", contact);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("EXTRA_CANCELABLE", true);
        intent.putExtra("source", source);
        intent.putExtra("price", price);
        intent.putExtra("type", "");
        intent.putExtra("root", root);
        intent.putExtra("source_type", "private_video");

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Works like startCall, with story_id and step added to the extras; the messenger registration
     * also happens before the authentication check.
     */
    public static void startCallWithStory(Context context,
                                          String contact,String
                                                  source,
                                          FragmentManager supportFragmentManager,
                                          String rootType,
                                          String storyId,
                                          int step,
                                          int price
    ) {
        AnchorMessenger messenger = AnchorMessenger.getInstance();
        if (supportFragmentManager != null) {
            messenger.fragmentManagers.remove(supportFragmentManager);
            messenger.fragmentManagers.add(supportFragmentManager);
        }
        messenger.fragmentManagers.size();
        String account = AppUtils.getCurrentJid();
        if (!ChatUtils.getCore().isAuthenticated()) {
            Resources r = context.getResources();
            Toast.makeText(context, r.getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", account);
        intent.putExtra("EXTRA_CONTACT", contact);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("EXTRA_CANCELABLE", true);
        intent.putExtra("source", source);
        intent.putExtra("price", price);
        intent.putExtra("type", "");
        intent.putExtra("root", rootType);
        intent.putExtra("story_id", storyId);
        intent.putExtra("step", step);
        intent.putExtra("source_type", "private_video");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Wraps the single anchor in a one-element list so the quick-chat path, and so
     * AnchorPickFragment, handles it.
     */
    public static void startMatchingWithAnchor(Context context, VCProto.AnchorInfo anchorInfo, String rootType) {
        ArrayList<VCProto.AnchorInfo> list = new ArrayList<>();
        list.add(anchorInfo);
        startQuickChat(context, list, rootType);
    }

    /**
     * match_call true makes initViews2 put a MatchFragment in the connect slot; rootType is used
     * as both root and source.
     */
    public static void startMatchCall(Context context, String rootType) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("root", rootType);
        intent.putExtra("source", rootType);
        intent.putExtra("match_call", true);
        intent.putExtra("EXTRA_CONVER_STATE", CallState.MATCHING);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A non-null EXTRA_ANCHOR_INFOS list is checked in initViews2 before the hunting and
     * match_call checks. It shows AnchorPickFragment with all launch extras as its arguments.
     */
    public static void startQuickChat(Context context, ArrayList<VCProto.AnchorInfo> anchorInfos, String rootType) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putParcelableArrayListExtra("EXTRA_ANCHOR_INFOS", anchorInfos);
        intent.putExtra("EXTRA_CONVER_STATE", CallState.MATCHING);
        intent.putExtra("source", "quick_chat");
        intent.putExtra("root", rootType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A null anchorInfo returns without starting anything. extra_is_hunting true makes isHunting()
     * true, which routes initViews2 to HuntingFragment and makes onDestroy restart the busy timer;
     * the anchor's jid becomes the contact.
     */
    public static void startHunting(Context context, VCProto.AnchorInfo anchorInfo, String root, String defaultSource, int price) {
        if (anchorInfo == null) {
            return;
        }
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("extra_anchor_info", anchorInfo);
        intent.putExtra("extra_is_hunting", true);
        intent.putExtra("EXTRA_CONTACT", anchorInfo.jid);
        intent.putExtra("EXTRA_ACCOUNT", AppUtils.getCurrentJid());
        intent.putExtra("EXTRA_CONVER_STATE", CallState.NORMAL);
        intent.putExtra("source", defaultSource);
        intent.putExtra("root", root);
        intent.putExtra("price", price);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onPreInit() {
        // Sets the enter animation, then adds window flags so the call screen shows over the lock
        // screen, turns the display on and keeps it on.
        overridePendingTransition(R.anim.grow_from_bottom, R.anim.fade_out);
        Window window = this.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        attr.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        attr.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        window.setAttributes(attr);
    }

    @Override
    public void initViews2() {
        ViewAnimHelper.restoreAnimatorDurationScale();
        fragmentController = new RequestHolder(getSupportFragmentManager());
        Intent intent = getIntent();


        Fragment content = null;
        // Branch order sets priority: fake ring first, then anchor list, hunting, match_call, and
        // last the call state. A fake ring with no type extra reads -1, leaves content null and
        // finishes. Fake-ring fragments go to the connect slot, not to topFragment.
        if(intent != null && intent.getBooleanExtra("extra_fake_ring", false)){
                int pushType= intent.getIntExtra("type", -1);
                switch (pushType){
                    case 1:
                        content = new StoryRingFragment();
                        break;
                    case 2:
                        content = new CallbackAnswerFragment();
                        break;
                }
                if (content == null) {
                    finish();
                } else {
                    content.setArguments(intent.getExtras());
                    showConnectFragment(content);
                }
        } else {
            if (intent != null && getIntent().getParcelableArrayListExtra("EXTRA_ANCHOR_INFOS") != null) {
                Bundle bundle = getIntent().getExtras();
                topFragment = new AnchorPickFragment();
                topFragment.setArguments(bundle);
                showFragment(topFragment);
            } else if (isHunting()) {
                Bundle bundle = getIntent().getExtras();
                topFragment = new HuntingFragment();
                topFragment.setArguments(bundle);
                showFragment(topFragment);
            } else if (intent != null && intent.getBooleanExtra("match_call", false)) {
                showConnectFragment(new MatchFragment());
            } else {
                RequestHolder controller = fragmentController;
                Intent callIntent = getIntent();
                // With no extras or no EXTRA_CONVER_STATE, content stays null and the activity
                // finishes below.
                if (callIntent != null && callIntent.getExtras() != null) {
                    Bundle extras = callIntent.getExtras();
                    CallState state = (CallState) extras.getSerializable("EXTRA_CONVER_STATE");
                    if (state != null) {
                        // The call screen is picked by the state's ordinal; an already added one is reused.
                        int ordinal = state.ordinal();
                        // Ordinal 3 gives VideoChatFragment and ordinal 4 gives a connect
                        // fragment; any other ordinal leaves content null and ends in finish(). A
                        // missing EXTRA_WAIT_MODE reads false, so ordinal 4 then builds
                        // StarConnectFragment.newInstance(callid, false).
                        if (ordinal == 3) {
                            content = controller.fragmentManager.findFragmentByTag(app.call.connect.VideoChatFragment.class.getSimpleName());
                            if (content == null) {
                                // The user's one-to-one call screen: in the CALL state it builds the
                                // call and sends it (BaseCallFragment.onCallStarted).
                                content = new app.call.connect.VideoChatFragment();
                            }
                        } else if (ordinal == 4) {
                            content = controller.fragmentManager.findFragmentByTag(StarConnectFragment.class.getSimpleName());
                            if (content == null) {
                                boolean waitMode = extras.getBoolean("EXTRA_WAIT_MODE");
                                if (waitMode) {
                                    content = CallingFragment.newInstance(extras.getString("callid"), waitMode);
                                } else {
                                    content = StarConnectFragment.newInstance(extras.getString("callid"), waitMode);
                                }
                            }
                        }
                        // setArguments replaces any bundle newInstance attached with the full
                        // launch extras.
                        if (content != null) {
                            content.setArguments(extras);
                        }
                    }
                }
                // The cast needs the chosen fragment to extend AbstractLiveCallFragment; a null
                // passes it and leads to finish().
                topFragment = (AbstractLiveCallFragment) content;
                if (content == null) {
                    finish();
                } else {
                    showFragment(content);
                }
            }
        }
        // Runs on every path, including the ones that called finish(); autoRevert stays false
        // until onDestroy sets it back to true.
        HuntingRequester.INSTANCE.autoRevert = false;
    }

    /**
     * Replaces whatever fragment_connect holds and records it as bottomFragment. The transaction
     * is not added to the back stack.
     */
    public void showConnectFragment(Fragment content) {
        int price = getIntent().getIntExtra("price", -1);

        this.bottomFragment = content;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_connect, content, null);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.commit();
    }

    /**
     * Does nothing when no bottom fragment is recorded; clearing the field after the commit makes
     * a second call a no-op.
     */
    public void removeBottomFragment() {
        if (this.bottomFragment != null) {
            if (this.bottomFragment instanceof MatchFragment) {
                // For MatchFragment, the connect frame's views are cleared before the removal is
                // committed.
                this.binding.fragmentConnect.removeAllViews();
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(this.bottomFragment);
            transaction.commit();

            this.bottomFragment = null;
        }
    }

    /**
     * Until the transaction that added topFragment has run, isAdded() is false, and this call
     * leaves both the fragment and the field in place.
     */
    public void removeTopFragment() {
        if (this.topFragment != null && this.topFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(this.topFragment);
            transaction.commit();
            this.topFragment = null;
        }
    }

    /**
     * Acts only on an added MatchFragment: it stops the view model's heartbeat and resets
     * matchStartTime to now, so match timing counts from this refresh.
     */
    public void refreshBottomFragment() {
        if (this.bottomFragment instanceof MatchFragment && this.bottomFragment.isAdded()) {
            MatchFragment fragment1 = (MatchFragment) this.bottomFragment;
            fragment1.viewModel.stopHeartbeat();
            fragment1.matchStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Unlike showFragment, this records the fragment as topFragment and does not add the
     * transaction to the back stack.
     */
    public void showTopFragment(Fragment fragment) {
        this.topFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, this.topFragment, null);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.commit();
    }

    /**
     * Callers must set topFragment themselves; this method only replaces fragment_container's
     * content.
     */
    public final void showFragment(Fragment content) {
        content.getClass().getSimpleName();
        int price = getIntent().getIntExtra("price", -1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, content, null);
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Adds the transaction to the back stack without a name.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (!ChatUtils.getCore().isAuthenticated()) {
            AppUtils.loginCurrentUser((ApiCallback) null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (topFragment != null) {
            topFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (bottomFragment != null) {
            bottomFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        ImageBindingAdapter.handlePermissionResult(permissions, grantResults);
    }

    /**
     * super is never called, so back presses never pop the back stack or finish the activity
     * directly; only the fragment handed to UIHelper.dispatchBackable reacts.
     */
    @Override
    public void onBackPressed() {
        if (topFragment != null) {
            UIHelper.dispatchBackable(topFragment);
        } else {
            UIHelper.dispatchBackable(bottomFragment);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppUtils.stopRingtone();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isHunting()) {
            CountdownTimer timer = HuntingRequester.INSTANCE.busyTimer;
            if (timer != null) {
                timer.restart();
            }
        }
        HuntingRequester.INSTANCE.autoRevert = true;
    }

    @Override
    public void finish() {
        super.finish();
        AppUtils.stopRingtone();
        overridePendingTransition(R.anim.fade_in, R.anim.shrink_from_bottom);
    }

    /**
     * False when there is no intent or the extra is missing, so only startHunting launches count
     * as hunting.
     */
    public final boolean isHunting() {
        return getIntent() != null && getIntent().getBooleanExtra("extra_is_hunting", false);
    }

}
