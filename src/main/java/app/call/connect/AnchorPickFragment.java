/*
 * Reads a list of anchors from the fragment arguments and opens one of two child dialogs: a
 * MatchConnectDialog for the only anchor, or a MatchFragment picker when there are several. Both
 * dialogs are kept in fields so that later call callbacks can dismiss, update or reuse them. The
 * pickerShown flag tracks which dialog is in front, and startP2pCall uses it to decide whether to
 * start the ringtone. retryConnect and onCallCancelled move between the picker and the calling
 * dialog, and startP2pCall builds and sends a P2P video Call to the chosen jid.
 */
package app.call.connect;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.chat.message.ChatSessionManager;
import app.live.call.callback.AppUtils;
import app.util.DeviceUtils;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows the calling dialog when only one anchor is given,
 * else a picker dialog so that the user can select an anchor.
 */

public class AnchorPickFragment extends BaseCallFragment {
    /**
     * Picker dialog, set only when several anchors were given and the fragment was added;
     * onCallReset sets it back to null.
     */
    public MatchFragment pickDialog;
    public MatchConnectDialog callingDialog;
    /**
     * Anchors read from EXTRA_ANCHOR_INFOS. Index 0 is the anchor called in the single-anchor case
     * and on a retry with connect type 2.
     */
    public ArrayList<VCProto.AnchorInfo> anchors;
    /**
     * True while the picker rather than the calling dialog is in front. It is set when the picker
     * opens and in retryConnect case 0, and cleared by showCallingDialog.
     */
    public boolean pickerShown;

    /**
     * Highest videoChatPrice among the anchors. It starts at 0, so an empty list leaves it 0, and
     * prices 40 and 60 give 60.
     */
    public int maxPrice = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            anchors = getArguments().getParcelableArrayList("EXTRA_ANCHOR_INFOS");
            if (anchors != null) {
                for (VCProto.AnchorInfo a : anchors) {
                    maxPrice = Math.max(maxPrice, a.videoChatPrice);
                }
                // An empty list also takes the else branch, so the picker opens with no anchors.
                if (anchors.size() == 1) {
                    showCallingDialog(anchors.get(0), 2);
                } else {
                    pickerShown = true;
                    // If the fragment is not added, pickerShown is still true but no picker exists
                    // and pickDialog stays null.
                    if (isAdded()) {
                        MatchFragment dialog = new MatchFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("args", anchors);
                        dialog.setArguments(bundle);
                        dialog.show(getChildFragmentManager(), MatchFragment.TAG);
                        pickDialog = dialog;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned off here and back on in onDestroy, so it stays off only while this fragment
        // exists.
        ChatSessionManager.getInstance().enabled = false;
    }

    @Override
    public void onDestroy() {
        ChatSessionManager.getInstance().enabled = true;
        super.onDestroy();
    }

    /**
     * Opens the calling dialog for one anchor and stores type as its "type" argument. The code
     * here passes 2 for the direct single-anchor start and 1 after a switch from the picker;
     * retryConnect later branches on the dialog's connectType.
     */
    public void showCallingDialog(VCProto.AnchorInfo c, int type) {
        pickerShown = false;
        if (isAdded()) {
            MatchConnectDialog dialog = new MatchConnectDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("args", c);
            bundle.putInt("type", type);
            dialog.setArguments(bundle);
            dialog.show(getChildFragmentManager(), MatchConnectDialog.TAG);
            callingDialog = dialog;
        }
    }

    @Override
    public void initArgumentsAndViews() {
        super.initArgumentsAndViews();

        showAvatarAnim = true;
    }
    @Override
    public void showConnectingFragment() {
        // Overrides without calling super, so the only effect is that the age text is hidden.
        binding.ageText.setVisibility(View.GONE);
    }


    @Override
    public void retryConnect() {
        // When this check on maxPrice fails, a retry only cancels a pending wait and leaves both
        // dialogs as they are.
        if (AppUtils.isServerVersionAtLeast(maxPrice)) {
            if (callingDialog != null) {
                // 0: back to the picker, 2: dialog opened directly for a single anchor
                switch (callingDialog.connectType) {
                    case 0:
                        // Type 0 drops the calling dialog and hands control back to the picker,
                        // which polls for a match again.
                        if (callingDialog != null) {
                            callingDialog.dismiss();
                            callingDialog = null;
                        }
                        if (pickDialog != null) {
                            pickerShown = true;
                            pickDialog.pollMatchResult();
                        }
                        break;
                    case 2:
                        // Calls the single anchor once runWhenReady lets it run. Any other connect
                        // type, such as 1, matches no case and does nothing.
                        runWhenReady(() -> startP2pCall(anchors.get(0).jid));
                        break;
                }
            }
        } else {
            if (waitingForAnchor) {
                cancelWaiting();
            }
        }
    }

    @Override
    public void resumeConnect() {
        // A resume behaves exactly like a retry.
        retryConnect();
    }

    @Override
    public boolean isPickerShown() {
        return pickerShown;
    }

    @Override
    public void onCallCancelled() {
        // This applies only when a picker exists: the ringtone starts, the picker's work stops,
        // and the calling dialog opens for the picker's anchor with type 1.
        if (pickDialog != null) {
            AppUtils.startRingtone();
            // stop the picker's scanning before switching to the calling dialog
            MatchFragment dialog = pickDialog;
            CompositeDisposable disposable = dialog.subscriptions;
            if (disposable != null) {
                disposable.dispose();
            }
            ValueAnimator animator = dialog.animator;
            if (animator != null) {
                animator.cancel();
                // Nulled so that the picker no longer holds the cancelled animator.
                dialog.animator = null;
            }
            showCallingDialog(pickDialog.anchor, 1);
        }
        if (callingDialog != null) {
            // Checked because the dialog opened just above may not have its view yet.
            if (callingDialog.binding != null) {
                // show the connecting text in the dialog
                callingDialog.binding.priceText.setText(R.string.connecting);
            }
        }
        // targetJid is the value that startP2pCall stored.
        callController.loadThread(targetJid);
    }

    @Override
    public void onCallReset() {
        // Both dialogs are dismissed and their fields nulled before the base reset, so later
        // callbacks find null and skip the dialog work.
        if (pickDialog != null) {
            pickDialog.dismiss();
            pickDialog = null;
        }
        if (callingDialog != null) {
            callingDialog.dismiss();
            callingDialog = null;
        }
        super.onCallReset();
    }

    @Override
    public void onCallEnded(String targetJid) {
    }

    /**
     * Without a network connection it shows a toast, cancels waiting and returns before any state
     * changes. Otherwise it stores the jid on this fragment and on the controller, and notes the
     * ring start. It then builds a P2P caller video Call with this fragment as listener, sends it
     * through XMPPCallManager and logs the attempt.
     */
    public void startP2pCall(String jid) {
        if (!DeviceUtils.isNetworkConnected(App.instance)) {
            Toast.makeText(App.instance, R.string.bad_internet_connection, Toast.LENGTH_SHORT).show();
            cancelWaiting();
            return;
        }
        if (!pickerShown) {
            // The ringtone starts here only when the picker is not in front; onCallCancelled
            // starts it itself when switching from the picker.
            AppUtils.startRingtone();
        }
        targetJid = jid;

        onCallIdSet(jid);

        callController.targetJid = jid;

        // elapsedRealtime is monotonic and unaffected by clock changes, unlike the wall-clock time
        // set as the call start below.
        ringStartTime = SystemClock.elapsedRealtime();

        call = new Call(SessionManager.getUserJid(), jid, Call.CallType.P2P, Call.CallStreams.VIDEO,
                getRoot(), "flash_video");
        call.setCallListener(this);
        call.setCallRole(Call.CallRole.P2P_CALLER);
        call.setCallStartTime(System.currentTimeMillis());
        XMPPCallManager.shared().sendP2pCall(call);
        EventTracker.logP2pCall("Success", pendingFlag.get(), call, null, getRoot(),
                source, call.getSourceType(), false);
    }
}
