/*
 * One click listener reused across many screens. kind selects one of sixteen actions, and target
 * is cast to the type that action expects, so a mismatched pair only fails with ClassCastException
 * when clicked. The actions close web or promo pages, act on payment choices and result dialogs,
 * drive greeting dialogs and complaint tags, step through the video call flow (hunting,
 * connecting, follow during a call, leaving a match) and hide a profile overlay. Each case returns
 * right after its work.
 */
package app.chat.entry;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import androidx.core.widget.ClickDelayedTask;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.billing.invoke.BaseInvokeFragment;
import com.live.videochat.module.billing.ui.intent.UpiAppChooserFragment;
import com.live.videochat.module.greet.anchor.GreetSelectDialog;
import com.live.videochat.module.greet.anchor.TextGreetDialog;
import com.live.videochat.module.greet.anchor.PhotoGreetDialog;
import com.live.videochat.module.live.fragment.ComplainDialog;
import com.live.videochat.module.live.fragment.ConnectingFragment;
import com.live.videochat.module.live.fragment.HuntingFragment;
import com.live.videochat.module.live.fragment.VideoChatFragment;
import com.live.videochat.module.mine.UserDetailAnchorFragment;
import com.live.videochat.module.mine.evtaren.UploadPreviewActivity;
import com.live.videochat.utility.ViewAnimUtils;
import com.live.videochat.utility.UIHelper;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.dialog.PaymentPendingDialog;
import app.dialog.PaymentResultDialog;
import app.chat.message.SendGiftUnlockDialog;
import app.payment2.BasePaymentChannel;

import app.live.call.callback.CallState;

import app.match.FollowCallback;
import app.match.MatchFragment;
import app.match.MatchModeViewModel;

import app.evtaren.callback.EvtaRenViewModel;

import app.analytics3.EventTracker;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;

    /**
     * The object the chosen action works on. Its runtime type must match kind, for example a
     * Dialog for kind 6.
     */
    public final Object target;


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind outside 0 to 14 falls to default, which expects an
        // UploadPreviewActivity target (its confirm button).
        switch (this.kind) {
            case 0:
                ((WebActivityPage) this.target).release();
                return;
            case 1:
                ((HomePromoPage) this.target).release();
                return;
            case 2:
                UpiAppChooserFragment upiAppChooserFragment = (UpiAppChooserFragment) this.target;
                int requestCode = UpiAppChooserFragment.REQUEST_CODE;
                BasePaymentChannel basePaymentChannel = upiAppChooserFragment.channel;
                // With no payment channel set the click does nothing. Otherwise the fragment's
                // current skuItem is handed to the channel.
                if (basePaymentChannel != null) {
                    basePaymentChannel.onClick(upiAppChooserFragment.skuItem);
                    return;
                }
                return;
            case 3:
                PaymentResultDialog paymentResultDialog = (PaymentResultDialog) this.target;
                // The host activity is finished only when UIHelper reports it valid, and the
                // dialog's handler is released before finish() is called.
                if (UIHelper.isValidActivity(paymentResultDialog.getActivity())) {
                    paymentResultDialog.releaseHandler();
                    paymentResultDialog.getActivity().finish();
                    return;
                }
                return;
            case 4:
                PaymentPendingDialog paymentPendingDialog = (PaymentPendingDialog) this.target;
                // dismissAllowingStateLoss still dismisses after the host has saved its state,
                // where a plain dismiss would throw.
                paymentPendingDialog.dismissAllowingStateLoss();
                return;
            case 5:
                SendGiftUnlockDialog sendGiftUnlockDialog = (SendGiftUnlockDialog) this.target;
                Runnable runnable = sendGiftUnlockDialog.onDismissAction;
                // The optional dismiss action runs before the dialog is dismissed.
                if (runnable != null) {
                    runnable.run();
                }
                sendGiftUnlockDialog.dismissAllowingStateLoss();
                return;
            case 6:
                ((Dialog) this.target).dismiss();
                return;
            case 7:
                GreetSelectDialog greetSelectDialog = (GreetSelectDialog) this.target;
                // Without an attached activity there is no fragment manager, so the click event
                // and the text greet dialog are skipped. The selector dialog is dismissed either
                // way.
                if (greetSelectDialog.getActivity() != null) {
                    Map<String, String> newEventParams = EventTracker.newEventParams();
                    newEventParams.put("type", "text");
                    EventTracker.sendEvent("event_groupmsg_item_click", newEventParams);
                    new TextGreetDialog().show(greetSelectDialog.getActivity().getSupportFragmentManager(), "TextGreetDialog");
                }
                greetSelectDialog.dismissAllowingStateLoss();
                return;
            case 8:
                PhotoGreetDialog photoGreetDialog = (PhotoGreetDialog) this.target;
                Objects.requireNonNull(photoGreetDialog);
                EventTracker.sendEvent("event_groupmsg_item_page_delete", EventTracker.newEventParams());
                // Puts the photo slot back to empty: preview hidden, placeholder image, submit
                // disabled, no photo or upload task kept.
                photoGreetDialog.binding.photoContainer.setVisibility(View.GONE);
                photoGreetDialog.binding.imageView.setImageResource(R.drawable.addpic_greet);
                photoGreetDialog.binding.submitButton.setEnabled(false);
                photoGreetDialog.photoUrl = null;
                photoGreetDialog.thumbUrl = null;
                return;
            case 9:
                ComplainDialog complainDialog = (ComplainDialog) this.target;
                // complainType is set to 1 before the tag panel is toggled against the unsatisfied
                // view.
                complainDialog.complainType = 1;
                complainDialog.toggleTagPanel(view, complainDialog.binding.unsatisfiedView);
                return;
            case 10:
                HuntingFragment huntingFragment = (HuntingFragment) this.target;
                // Answering from the hunting screen: the fragment is flagged as cancelling, the
                // mode switches to CALL and the call starts. The pending timeout task is then
                // removed from the handler so it no longer fires.
                huntingFragment.isCancelling = true;
                huntingFragment.modeLiveData.setValue(CallState.CALL);
                huntingFragment.startCallByMode();
                Handler handler = huntingFragment.handler;
                if (handler != null) {
                    handler.removeCallbacks(huntingFragment.timeoutTask);
                }
                // Swaps the searching visuals for a connecting state. The status text and pulse
                // animation are shown and the shake animator is cancelled. Avatar, wave and footer
                // fade out, and the wave animation is stopped with all its listeners removed so
                // none fire later.
                huntingFragment.binding2.statusText.setText(huntingFragment.getResources().getString(R.string.connecting));
                huntingFragment.binding2.pulseAnimation.setVisibility(View.VISIBLE);
                huntingFragment.binding2.pulseAnimation.playAnimation();
                huntingFragment.shakeAnimator.cancel();
                ViewAnimUtils.fadeVisibility(huntingFragment.binding2.avatarView, false);
                ViewAnimUtils.fadeVisibility(huntingFragment.binding2.waveAnimation, false);
                ViewAnimUtils.fadeVisibility(huntingFragment.binding2.footerView, false);
                huntingFragment.binding2.waveAnimation.cancelAnimation();
                huntingFragment.binding2.waveAnimation.removeAllAnimatorListeners();
                huntingFragment.binding2.waveAnimation.removeAllUpdateListeners();
                Handler postHandler = huntingFragment.handler;
                if (postHandler != null) {
                    // A ClickDelayedTask of kind 9 for this fragment is posted 3 seconds later
                    // (3000 ms). If there is no handler, it is never scheduled.
                    postHandler.postDelayed(new ClickDelayedTask(huntingFragment, 9), TimeUnit.SECONDS.toMillis(3));
                }
                // The answer click is logged with the contact id as anchorJid.
                EventTracker.reportEventWithParam("event_hunting_show_answer_click", "anchorJid", huntingFragment.contactId);
                return;
            case 11:
                ConnectingFragment connectingFragment = (ConnectingFragment) this.target;
                View.OnClickListener onClickListener = connectingFragment.hangupListener;
                if (onClickListener != null) {
                    // Delegates to the fragment's hangup listener; when none is set the click is
                    // ignored.
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 12:
                VideoChatFragment videoChatFragment = (VideoChatFragment) this.target;
                MatchModeViewModel matchModeViewModel = videoChatFragment.conversationInfo;
                String contactId = videoChatFragment.contactId;
                String source = videoChatFragment.source;
                String root = videoChatFragment.getRoot();
                // A null matchingState value makes the click do nothing. Otherwise requestFollow
                // gets the current value and FollowCallback gets its inverse: a current true gives
                // follow false.
                if (matchModeViewModel.matchingState.getValue() != null) {
                    boolean follow = !matchModeViewModel.matchingState.getValue().booleanValue();
                    ApiHelper.requestFollow(matchModeViewModel.matchingState.getValue().booleanValue(), null, contactId, new FollowCallback(matchModeViewModel, follow, contactId, source, root));
                    return;
                }
                return;
            case 13:
                MatchFragment matchFragment = (MatchFragment) this.target;
                matchFragment.exitMatch();
                return;
            case 14:
                UserDetailAnchorFragment userDetailAnchorFragment = (UserDetailAnchorFragment) this.target;
                // Only hides hollowLayout; no other state changes.
                userDetailAnchorFragment.binding.hollowLayout.setVisibility(View.GONE);
                return;
            default:
                UploadPreviewActivity activity = (UploadPreviewActivity) this.target;
                EvtaRenViewModel.finishWithSelection(activity, -1, activity.selectedPaths);
                return;
        }
    }

    /**
     * Takes target first and then kind, with no argument. ItemClickListener and ViewActionListener
     * instead take kind last, after a payload.
     */
    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
