/*
 * Routes clicks from many unrelated screens through one listener: the int given at construction
 * picks a branch, and that branch casts the stored target to the one class it expects and acts on
 * it. Branches dismiss or finish the target, forward the click to a listener the target holds, or
 * start work such as a payment, a complaint, a rating hand-off or a new quick-match request. Any
 * type outside 0 to 18 falls to the quick-match retry, and a target of the wrong class makes the
 * cast throw ClassCastException on click.
 */
package com.live.videochat.module.billing.ui.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import app.quickmatch.callback.QuickMatchApiCallback;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.dialog.RatingActivity;
import com.live.videochat.module.dialog.FeedbackSubmitCallback;
import com.live.videochat.module.dialog.ComplainMessageDialog;
import com.live.videochat.module.discovery.HotAnchorFragment;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.live.fragment.MatchConnectDialog;
import com.live.videochat.module.live.fragment.MatchingDialogFragment;
import com.live.videochat.module.live.view.TopupView;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.module.mine.evtaren.PickPreviewActivity;
import com.live.videochat.module.quickmatch.QuickMatchActivity;
import com.live.videochat.utility.UIHelper;

import java.util.List;
import java.util.Map;

import app.chat.ui.handlers.MessageChatFragment;
import app.callbacks.CallbackDispatcher;

import app.payment2.BasePaymentChannel;

import app.analytics3.EventTracker;

import app.match.MatchExitDialog;
import app.match.EvaluateDialog;
import app.match.FlashRemainView;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener shared by several screens; {@link #type} selects the action for {@link #target}.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Branch selector, fixed for the life of the listener, so one instance always performs the
     * same action.
     */
    public final int type;
    /**
     * Object the chosen branch casts and acts on; its class must match the branch picked by type.
     */
    public final Object target;

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public ClickHandler(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                PaymentSelectFragment paymentSelectFragment = (PaymentSelectFragment) target;
                // Nothing happens unless the activity is still usable and both a channel option
                // and a SKU have been chosen.
                if (!UIHelper.isValidActivity(paymentSelectFragment.getActivity()) || paymentSelectFragment.selectedOption == null || paymentSelectFragment.skuItem == null) {
                    return;
                }
                List<BasePaymentChannel> channels = paymentSelectFragment.channels;
                if (channels == null || channels.isEmpty()) {
                    return;
                }
                BasePaymentChannel currentChannel = null;
                // The channel whose hashCode equals the selected option's priority is taken, and
                // the first match wins; with no match the click does nothing more.
                for (BasePaymentChannel channel : paymentSelectFragment.channels) {
                    if (channel.hashCode() == paymentSelectFragment.selectedOption.priority) {
                        currentChannel = channel;
                        break;
                    }
                }
                if (currentChannel == null) {
                    break;
                }
                // The start event carries every extra of the chosen channel plus the SKU's product
                // id.
                Bundle args = currentChannel.extras;
                String sku = paymentSelectFragment.skuItem.getProductId();
                Map<String, String> params = EventTracker.newParams();
                params.putAll(EventTracker.paramsFromBundle(args));
                params.put("sku", sku);
                EventTracker.logEvent("event_payment_start_method_click", params);

                // Assigned before pay so the channel holds this fragment's child fragment manager
                // while paying; the callback is a CallbackDispatcher built on the fragment with
                // type 0.
                currentChannel.fragmentManager = paymentSelectFragment.getChildFragmentManager();
                currentChannel.pay(paymentSelectFragment.getActivity(), paymentSelectFragment.skuItem, new CallbackDispatcher(paymentSelectFragment, 0));
                break;
            }

            case 1: {
                // PaymentSuccessDialog or PaymentPendingDialog (its close icon).
                ((DialogFragment) target).dismissAllowingStateLoss();
                break;
            }

            case 2: {
                // Opens the complaint dialog for the chat partner, passing the chat's targetJid
                // under target_jid and showing it on the chat fragment's manager.
                MessageChatFragment chatFragment = (MessageChatFragment) target;
                EventTracker.logSimpleEvent("event_message_feedback_click");
                Bundle dialogArgs = new Bundle();
                dialogArgs.putString("target_jid", chatFragment.targetJid);
                ComplainMessageDialog messageDialog = new ComplainMessageDialog();
                messageDialog.setArguments(dialogArgs);
                messageDialog.show(chatFragment.getFragmentManager(), "MessageComplainDialog");
                break;
            }

            case 3: {
                ((DialogFragment) target).dismissAllowingStateLoss(); // SendGiftUnlockDialog
                break;
            }

            case 4: {
                LuckDrawActivity drawActivity = (LuckDrawActivity) target;
                drawActivity.finish();
                break;
            }

            case 5: {
                // Flags the dialog as submitted and turns submit off before the request starts, so
                // both are in place while the request is pending.
                ComplainMessageDialog messageDialog = (ComplainMessageDialog) target;
                messageDialog.feedbackSubmitted = true;
                messageDialog.setSubmitEnabled(false);
                // submit feedback
                String remark = messageDialog.selectedTagView.getText().toString().trim();
                String toJid;
                if (messageDialog.selectedTagView.getTag() instanceof String) {
                    toJid = (String) messageDialog.selectedTagView.getTag();
                } else {
                    toJid = "";
                }
                // Trimmed free text from the input box is the detail; FeedbackSubmitCallback
                // receives the same toJid, remark and detail for when the request ends.
                String dataDetail = messageDialog.binding.input.getText().toString().trim();
                ApiProvider.requestComplain(messageDialog.targetJid, 4, toJid, dataDetail, "", 0, new FeedbackSubmitCallback(messageDialog, toJid, remark, dataDetail));
                break;
            }

            case 6: {
                RatingActivity ratingActivity = (RatingActivity) target;
                // selectedIndex is zero-based, so the logged count is one higher: index 4 gives
                // count 5.
                int score = ratingActivity.selectedIndex + 1;
                Map<String, String> params = EventTracker.newParams();
                params.put("count", String.valueOf(score));
                EventTracker.logEvent("event_ratingn_rate_click", params);

                // Only the top choice, index 4, opens the store page for this package; every other
                // choice shows the thanks toast instead.
                if (ratingActivity.selectedIndex == 4) {
                    Uri packageUri = Uri.parse("market://details?id=com.live.videochat.india");
                    UIHelper.goToGpPlayStore(ratingActivity, packageUri);
                } else {
                    Toast.makeText(App.appContext, R.string.rate_thanks, Toast.LENGTH_LONG).show();
                }

                ratingActivity.finish();
                // Called right after finish with zero animations so the rating screen closes
                // without a transition.
                ratingActivity.overridePendingTransition(0, 0);
                break;
            }

            case 7: {
                HotAnchorFragment hotAnchorFragment = (HotAnchorFragment) target;
                hotAnchorFragment.onLayoutReady();
                break;
            }

            case 8: {
                MatchCardDialog feedDialog = (MatchCardDialog) target;
                EventTracker.logSimpleEvent("event_matching_videochat_skip_click");
                // closeReason is set to skip before dismissing, so the value is already in place
                // while the dialog closes.
                feedDialog.closeReason = "skip";
                feedDialog.dismissAllowingStateLoss();
                break;
            }

            case 9: {
                ((DialogFragment) target).dismissAllowingStateLoss(); // PhotoGreetDialog
                break;
            }

            case 10: {
                ((DialogFragment) target).dismissAllowingStateLoss(); // TextGreetDialog
                break;
            }

            case 11: {
                // Closing the connect dialog cancels the parent's call and finishes the activity.
                ((MatchConnectDialog) target).cancelCallAndFinish();
                break;
            }

            case 12: {
                // Closing the matching dialog stops its timers, cancels the call and finishes.
                ((MatchingDialogFragment) target).dismissMatching();
                break;
            }

            case 13:
                TopupView topupView = (TopupView) target;
                // Forwards the click to the view's own listener when one is set; with none, the
                // click is ignored.
                if (topupView.onClickListener != null) {
                    topupView.onClickListener.onClick(view);
                }
                break;

            case 14:
                // Delegates to a static handler on LotteryEntryView, passing the view and the
                // clicked view.
                LotteryEntryView.onEntryClicked((LotteryEntryView) target, view);
                break;

            case 15: {
                EvaluateDialog matchPopup = (EvaluateDialog) target;
                // Closing the evaluation hides the popup.
                matchPopup.dismiss();
                break;
            }

            case 16: {
                MatchExitDialog confirmPopup = (MatchExitDialog) target;
                // Dismisses first, then forwards the same click to the listener if one is set.
                confirmPopup.dialog.dismiss();
                if (confirmPopup.listener != null) {
                    confirmPopup.listener.onClick(view);
                }
                break;
            }

            case 17: {
                FlashRemainView remainTimeItem = (FlashRemainView) target;
                // Hides the view, disposes its timer only if still live, logs the skip with
                // targetJid, then forwards the click to the continue listener if set.
                remainTimeItem.dismiss();
                if (remainTimeItem.timerDisposable != null && !remainTimeItem.timerDisposable.isDisposed()) {
                    remainTimeItem.timerDisposable.dispose();
                }
                EventTracker.logKeyValueEvent("event_matching_flash_dialog_skip_click", "target_jid", remainTimeItem.targetJid);
                if (remainTimeItem.continueListener != null) {
                    remainTimeItem.continueListener.onClick(view);
                }
                break;
            }

            case 18: {
                PickPreviewActivity previewActivity = (PickPreviewActivity) target;
                Intent data = new Intent();
                data.putExtra("position", previewActivity.currentIndex);
                // The caller receives the position that was being previewed.
                previewActivity.setResult(Activity.RESULT_OK, data);
                // setResult must come before finish, since the result is delivered when the
                // activity finishes.
                previewActivity.finish();
                break;
            }

            default: {
                QuickMatchActivity quickMatchActivity = (QuickMatchActivity) target;
                // Retry from the empty view: the match request runs again as in init.
                quickMatchActivity.binding.emptyView.setVisibility(View.GONE);
                // Shows a cancelable loading state with the activity's matchListener, then
                // registers the new callback with the activity before the request is made.
                quickMatchActivity.showCancelableLoading(quickMatchActivity.matchListener);
                QuickMatchApiCallback callback = new QuickMatchApiCallback(quickMatchActivity);
                quickMatchActivity.trackCallback(callback);
                ApiHelper.requestQuickMatch(quickMatchActivity.bindUntilDestroy(), callback);
                break;
            }
        }
    }
}
