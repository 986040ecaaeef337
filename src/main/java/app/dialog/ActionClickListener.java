/*
 * One click-listener class serves many screens. Each instance pairs a target object with an
 * integer type, and onClick switches on that type, casts the target to the class that branch
 * expects, and runs that screen's action. Types 0 to 19 each have their own branch. Any other
 * value falls to the default branch, which expects a QuickMatchActivity. A target of the wrong
 * class for its type fails with a ClassCastException at the cast. Several branches log an
 * analytics event through EventTracker before they dismiss, finish, navigate or start a request on
 * the target.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.widget.ClickDelayedTask;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.billing.ui.webview.WebPaymentActivity;
import com.live.videochat.module.dialog.AnimatorUpdateDispatcher;
import com.live.videochat.module.dialog.ComplainMessageDialog;
import com.live.videochat.module.dialog.DrawPrizeConsumer;
import com.live.videochat.module.dialog.DrawPrizeErrorConsumer;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.dialog.LuckDrawSpinEndListener;
import com.live.videochat.module.dialog.RatingActivity;
import com.live.videochat.module.dialog.RechargePrizeViewModel;
import com.live.videochat.module.discovery.HotAnchorFragment;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.discovery.tab.HomeTabLayout;
import com.live.videochat.module.greet.anchor.GreetSelectDialog;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.module.live.fragment.MatchLiveFragment;
import com.live.videochat.module.live.fragment.VideoChatFragment;
import com.live.videochat.module.mine.FollowCallback;
import com.live.videochat.module.mine.UserDetailFragment;
import com.live.videochat.module.mine.evtaren.PickPreviewActivity;
import com.live.videochat.module.mine.edit.UserEditActivity;
import com.live.videochat.module.quickmatch.QuickMatchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import request.RequestHelper;

import app.chat.animation.ProgressUpdateListener;

import app.live.call.callback.CallState;

import app.match.EvaluateDialog;
import app.match.MatchExitDialog;

import app.account.SessionManager;


import app.analytics3.EventTracker;

import com.trello.rxlifecycle2.LifecycleTransformer;

import app.chat.message.SendGiftUnlockDialog;
import app.chat.ui.handlers.MessageChatFragment;
import app.chat.anchor.AnchorMessageFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Values 0 to 19 have their own case, and every other
     * value goes to the default QuickMatchActivity branch.
     */
    public final int type;

    /**
     * Must be an instance of the class that the branch for type casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The dialog is dismissed before its own clickListener is forwarded the click, so
                // that listener runs after the dismissal has been requested. A null clickListener
                // just closes the dialog.
                ClickActionDialog actionDialog = (ClickActionDialog) target;
                actionDialog.dismissAllowingStateLoss();
                if (actionDialog.clickListener != null) {
                    actionDialog.clickListener.onClick(view);
                }
                break;
            case 1:
                WebPaymentActivity paymentActivity = (WebPaymentActivity) target;
                paymentActivity.showCancelDialog();
                break;
            case 2:
                AnchorMessageFragment anchorFragment = (AnchorMessageFragment) target;
                // Hides the hollow overlay first, then lets the fragment re-apply its input layout
                // now that the overlay is gone.
                anchorFragment.binding.hollowLayout.setVisibility(View.GONE);
                anchorFragment.applyInputLayout();
                break;
            case 3:
                MessageChatFragment chatFragment = (MessageChatFragment) target;
                chatFragment.binding.userFooter.onReplyListClick();
                break;
            case 4:
                SendGiftUnlockDialog unlockDialog = (SendGiftUnlockDialog) target;
                unlockDialog.dismissAllowingStateLoss();
                break;
            case 5:
                LuckDrawActivity activity = (LuckDrawActivity) target;
                Objects.requireNonNull(activity);

                // Spins from 0 to 2160 degrees, which is six full turns of 360, over 2500 ms at
                // constant speed. The update dispatcher receives each frame's value and the
                // spin-end listener is told when the animation ends.
                ValueAnimator animator = ValueAnimator.ofFloat(0, 360 * 6);
                animator.setDuration(2500).setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new AnimatorUpdateDispatcher(activity, 0));
                animator.addListener(new LuckDrawSpinEndListener(activity));
                animator.start();

                // Delayed task code 5 runs 3600 ms after the click, which is 1100 ms after the
                // 2500 ms spin has finished.
                activity.handler.postDelayed(new ClickDelayedTask(activity, 5), 3600L);

                // Swaps the go button to its gray drawable once the spin starts.
                activity.binding.tertiaryText.setBackground(activity.getResources().getDrawable(R.drawable.luck_go_gray));

                RechargePrizeViewModel viewModel = activity.viewModel;
                // The prize type comes from the activity's launching intent extra "type", and is 0
                // when the extra is absent.
                int prizeType = activity.getIntent().getIntExtra("type", 0);
                Objects.requireNonNull(viewModel);

                // The prize request is stored as prizeDisposable on the view model. A result goes
                // to DrawPrizeConsumer and a failure to DrawPrizeErrorConsumer, both bound to the
                // same view model.
                viewModel.prizeDisposable = RequestHelper.subscribe(ApiProvider.requestPrize(prizeType), new DrawPrizeConsumer(viewModel), new DrawPrizeErrorConsumer(viewModel));
                break;
            case 6:
                ComplainMessageDialog complainDialog = (ComplainMessageDialog) target;
                // 打点
                Objects.requireNonNull(complainDialog);
                // Logs the feedback-close event with the single pair type=close before the dialog
                // is dismissed.
                EventTracker.logEventPairs("event_message_feedback_close", new String[][]{{"type", "close"}});
                complainDialog.dismissAllowingStateLoss();
                break;
            case 7:
                RatingActivity ratingActivity = (RatingActivity) target;
                Objects.requireNonNull(ratingActivity);
                EventTracker.logSimpleEvent("event_ratingn_dialog_close");
                ratingActivity.finish();
                // Passing 0 for both animations removes the transition animation for this finish.
                ratingActivity.overridePendingTransition(0, 0);
                break;
            case 8:
                // Any Dialog can be the target here. The event carries type=no_free_msg.
                Dialog reminderDialog = (Dialog) target;
                Map<String, String> reminderParams = EventTracker.newParams();
                reminderParams.put("type", "no_free_msg");
                EventTracker.logEvent("event_chatroom_reminder_paid_dialog_close_click", reminderParams);
                reminderDialog.dismiss();
                break;
            case 9:
                HotAnchorFragment hotFragment = (HotAnchorFragment) target;
                Objects.requireNonNull(hotFragment);
                Map<String, String> matchParams = EventTracker.newParams();
                matchParams.put("source", "discover");
                EventTracker.logEvent("event_matching_click", matchParams);
                // Starts a match call from the fragment's context with source "discover", the same
                // value logged as the event's source, and then hides the match guide.
                LiveActivity.startMatchCall(hotFragment.getContext(), "discover");
                hotFragment.hideMatchGuide();
                break;
            case 10:
                MatchCardDialog card = (MatchCardDialog) target;
                String targetJid = card.targetJid;

                Map<String, String> acceptParams = EventTracker.newParams();
                acceptParams.put("target_jid", targetJid);
                EventTracker.logEvent("event_matching_success_accept", acceptParams);
                // The close reason is recorded as "accept" before the connecting UI and call setup
                // run.
                card.closeReason = "accept";
                //停止scan闪光动画
                card.binding.acceptButton.stopShimmerAnimation();
                //弹出连接圈圈
                card.binding.progressLayout.setVisibility(View.VISIBLE);

                // Passing null removes every pending callback and message on the card's handler.
                // Delayed task code 7 is then posted for 5000 ms, the same length as the progress
                // animation below.
                card.handler.removeCallbacksAndMessages(null);
                card.handler.postDelayed(new ClickDelayedTask(card, 7), 5000L);

                card.binding.buttonLayout.setVisibility(View.GONE);
                // The progress animator is built only on the first accept and reused on later
                // clicks. It counts from 0 to 80 over 5000 ms with accelerate-decelerate easing,
                // and each value goes to ProgressUpdateListener with code 1.
                if (card.progressAnimator == null) {
                    card.progressAnimator = ValueAnimator.ofInt(0, 80);
                    card.progressAnimator.setDuration(5000L);
                    card.progressAnimator.addUpdateListener(new ProgressUpdateListener(card, 1));
                    card.progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                }
                card.progressAnimator.start();
                // The card is shown by MatchLiveFragment (its child fragment, which sets the
                // listener). The state is set to CALL before the call starts by that mode.
                if (card.listener != null && card.getParentFragment() instanceof MatchLiveFragment) {
                    MatchLiveFragment matchFragment = (MatchLiveFragment) card.getParentFragment();
                    matchFragment.modeLiveData.setValue(CallState.CALL);
                    matchFragment.startCallByMode();
                }

                break;
            case 11:
                // HomeTabLayout's shadow click: closes the open header.
                HomeTabLayout tabLayout = (HomeTabLayout) target;
                // Switches the header only while headerOpen is true, so a shadow click never opens
                // it.
                if (tabLayout.headerOpen.get()) {
                    tabLayout.switchHeader();
                }
                break;
            case 12:
                GreetSelectDialog greetDialog = (GreetSelectDialog) target;
                greetDialog.dismissAllowingStateLoss();
                break;
            case 13:
                HomeActivity homeActivity = (HomeActivity) target;
                Objects.requireNonNull(homeActivity);
                EventTracker.logSimpleEvent("event_anchor_guide_edit_click");
                UserEditActivity.start(homeActivity);
                break;
            case 14:
                ((MatchLiveFragment) target).startFlashChat("manual");
                break;
            case 15:
                VideoChatFragment videoFragment = (VideoChatFragment) target;
                // Hides the face tip, sends a face-ignore for the current call, clears
                // faceTipShown and re-applies the stored faceState so the view reflects the tip
                // being gone.
                videoFragment.faceTipController.hide(videoFragment.chatBinding.faceTipLayout);
                XMPPCallManager.shared().sendFaceIgnore(videoFragment.call);
                videoFragment.faceTipShown = false;
                videoFragment.updateFaceState(videoFragment.faceState);
                // When there is no call, caller and callee fall back to empty strings, so the
                // event parameters get "" instead of a value read from a null call.
                String caller = videoFragment.call == null ? "" : videoFragment.call.getCaller();
                String callee = videoFragment.call != null ? videoFragment.call.getCallee() : "";
                String jid = videoFragment.targetJid;
                Map<String, String> faceParams = EventTracker.newParams();
                faceParams.put("caller_jid", caller);
                faceParams.put("callee_jid", callee);
                // match_type is always logged as "female" on this path. The user jid comes from
                // SessionManager and the target jid from the fragment.
                faceParams.put("match_type", "female");
                faceParams.put("user_jid", SessionManager.getUserJid());
                faceParams.put("target_jid", jid);
                EventTracker.logEvent("event_videochat_face_distinguish_close_click", faceParams);
                break;
            case 16:
                ((EvaluateDialog) target).submitEvaluation(true);
                break;
            case 17:
                ((MatchExitDialog) target).dialog.dismiss();
                break;
            case 18:
                UserDetailFragment fragment = (UserDetailFragment) target;
                // The follow control is disabled before the request is sent. The follow flag read
                // just after decides which request ApiHelper.requestFollow makes.
                fragment.binding.chatBarView.setFollowEnabled(false);

                boolean follow = fragment.binding.chatBarView.getFollow();
                // bindToDestroy returns an RxLifecycle transformer that ends the request's stream
                // when the fragment is destroyed.
                LifecycleTransformer binder = fragment.bindToDestroy();
                String userJid = fragment.jid;
                FollowCallback callback = new FollowCallback(fragment);
                // The fragment is handed the callback through trackCallback before the request is
                // issued with it.
                fragment.trackCallback(callback);
                ApiHelper.requestFollow(follow, binder, userJid, callback);
                break;
            case 19:
                Activity previewActivity = (PickPreviewActivity) target;
                previewActivity.finish();
                break;
            default:
                // Reached for every type outside 0 to 19, so the target must then be a
                // QuickMatchActivity.
                QuickMatchActivity quickActivity = (QuickMatchActivity) target;
                // Quick chat starts only with a match response that has a non-empty anchorInfo
                // array and a status other than -1. For example, a response with anchors but
                // status -1 leaves without logging or navigating.
                if (quickActivity.matchResponse == null || quickActivity.matchResponse.anchorInfo == null || quickActivity.matchResponse.anchorInfo.length <= 0 ||
                        quickActivity.matchResponse.status == -1) {
                    break;
                }
                EventTracker.logEvent("event_quickchat_click", EventTracker.newParams());
                // The anchorInfo array is copied into a new, growable ArrayList, because
                // Arrays.asList alone would be a fixed-size view of the array. The activity's root
                // name is passed along with it.
                LiveActivity.startQuickChat(quickActivity, new ArrayList<>(Arrays.asList(quickActivity.matchResponse.anchorInfo)), quickActivity.getRootName());
                break;
        }
    }
}
