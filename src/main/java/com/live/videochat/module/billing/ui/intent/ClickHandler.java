package com.live.videochat.module.billing.ui.intent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.dialog.LuckDrawActivity;
import com.live.videochat.module.dialog.RatingActivity;
import com.live.videochat.module.dialog.FeedbackSubmitCallback;
import com.live.videochat.module.dialog.ComplainMessageDialog;
import com.live.videochat.module.discovery.HotAnchorFragment;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.greet.anchor.PhotoGreetDialog;
import com.live.videochat.module.greet.anchor.TextGreetDialog;
import com.live.videochat.module.live.fragment.LiveCallFragment;
import com.live.videochat.module.live.fragment.MatchConnectDialog;
import com.live.videochat.module.live.fragment.VideoChatFragment;
import com.live.videochat.module.live.fragment.MatchLiveFragment;
import com.live.videochat.module.live.view.TopupView;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.module.mine.evtaren.PickPreviewActivity;
import com.live.videochat.module.quickmatch.QuickMatchActivity;
import com.live.videochat.utility.UIHelper;

import java.util.List;
import java.util.Map;

import app.chat.message.SendGiftUnlockDialog;
import app.chat.message.MessageChatFragment;

import app.callbacks.MultiCallback;
import callbacks.MultiListener;

import com.live.videochat.module.billing.ui.intent.PaymentSuccessDialog;

import app.payment2.BasePaymentChannel;

import analytics.EventTracker;

import app.quickmatch.callback.QuickMatchActivityCallback;

import lifecycle.LifecycleTransformer;

import match.ConfirmPopup;
import match.MatchPopup;
import app.match.RemainTimeItem;

/**
 * Click listener shared by several screens; {@link #type} selects the action for {@link #target}.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int type;
    public final Object target;

    /**
     * The type must match the target's class. In onClick, a mismatch throws ClassCastException.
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
                // Nothing happens without a live activity, a selected option and a SKU.
                if (!UIHelper.isValidActivity(paymentSelectFragment.getActivity()) || paymentSelectFragment.selectedOption == null || paymentSelectFragment.skuItem == null) {
                    return;
                }
                List<BasePaymentChannel> channels = paymentSelectFragment.paymentChannels;
                if (channels == null || channels.isEmpty()) {
                    return;
                }
                BasePaymentChannel currentChannel = null;
                for (BasePaymentChannel channel : paymentSelectFragment.paymentChannels) {
                    // A channel matches when its hashCode equals the option's priority. The
                    // priority therefore carries the channel's hash.
                    if (channel.hashCode() == paymentSelectFragment.selectedOption.priority) {
                        currentChannel = channel;
                        break;
                    }
                }
                // If no channel matches, the click is ignored.
                if (currentChannel == null) {
                    break;
                }
                Bundle args = currentChannel.extras;
                String sku = paymentSelectFragment.skuItem.getProductId();
                Map<String, String> params = EventTracker.newParams();
                params.putAll(EventTracker.paramsFromBundle(args));
                params.put("sku", sku);
                // The start event is logged before payment begins. It carries the channel extras
                // plus the SKU.
                EventTracker.logEvent("event_payment_start_method_click", params);

                // The channel gets this fragment's child manager before startPay runs.
                currentChannel.fragmentManager = paymentSelectFragment.getChildFragmentManager();
                currentChannel.startPay(paymentSelectFragment.getActivity(), paymentSelectFragment.skuItem, new MultiCallback(paymentSelectFragment, 6));
                break;
            }

            case 1: {
                PaymentSuccessDialog successDialog = (PaymentSuccessDialog) target;
                successDialog.dismissAllowingStateLoss();
                break;
            }

            case 2: {
                MessageChatFragment chatFragment = (MessageChatFragment) target;
                EventTracker.logSimpleEvent("event_message_feedback_click");
                Bundle dialogArgs = new Bundle();
                dialogArgs.putString("target_jid", chatFragment.targetJid);
                ComplainMessageDialog messageDialog = new ComplainMessageDialog();
                messageDialog.setArguments(dialogArgs);
                messageDialog.onSubmitListener = new MultiListener(chatFragment, 13);
                messageDialog.show(chatFragment.getFragmentManager(), "MessageComplainDialog");
                break;
            }

            case 3: {
                SendGiftUnlockDialog unlockDialog = (SendGiftUnlockDialog) target;
                unlockDialog.dismissAllowingStateLoss();
                break;
            }

            case 4: {
                LuckDrawActivity drawActivity = (LuckDrawActivity) target;
                drawActivity.finish();
                break;
            }

            case 5: {
                ComplainMessageDialog messageDialog = (ComplainMessageDialog) target;
                // The dialog is marked submitted, locked and shows loading before the request goes
                // out.
                messageDialog.submitted = true;
                messageDialog.setEditable(false);
                messageDialog.showLoading();
                // submit feedback
                String remark = messageDialog.reasonView.getText().toString().trim();
                String toJid;
                // A tag that is not a String becomes an empty toJid.
                if (messageDialog.reasonView.getTag() instanceof String) {
                    toJid = (String) messageDialog.reasonView.getTag();
                } else {
                    toJid = "";
                }
                String dataDetail = messageDialog.binding.contentEdit.getText().toString().trim();
                ApiProvider.requestComplain(messageDialog.targetJid, 4, toJid, dataDetail, "", 0, new FeedbackSubmitCallback(messageDialog, toJid, remark, dataDetail));
                break;
            }

            case 6: {
                RatingActivity ratingActivity = (RatingActivity) target;
                // starIndex is zero-based. Index 4 gives a score of 5.
                int score = ratingActivity.starIndex + 1;
                Map<String, String> params = EventTracker.newParams();
                params.put("count", String.valueOf(score));
                EventTracker.logEvent("event_ratingn_rate_click", params);

                // Only the top rating opens the store page. Any lower rating shows a thank-you
                // toast.
                if (ratingActivity.starIndex == 4) {
                    Uri packageUri = Uri.parse("market://details?id=com.example.app");
                    UIHelper.goToGpPlayStore(ratingActivity, packageUri);
                } else {
                    Toast.makeText(App.appContext, R.string.rate_thanks, Toast.LENGTH_LONG).show();
                }

                ratingActivity.finish();
                // Passing 0 and 0 turns off the exit animation.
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
                // The close reason is recorded before the dismiss call.
                feedDialog.closeReason = "skip";
                feedDialog.dismissAllowingStateLoss();
                MatchCardDialog.OnSkipListener listener = feedDialog.listener2;
                if (listener != null) {
                    // cancel match process
                    MatchLiveFragment.MatchCardCallback callback = (MatchLiveFragment.MatchCardCallback) listener;
                    callback.fragment.matchCardDialog.dismissAllowingStateLoss();
                    MatchLiveFragment.finishMatch(callback.fragment, "cancel");
                }
                break;
            }

            case 9: {
                PhotoGreetDialog greetDialog = (PhotoGreetDialog) target;
                greetDialog.dismissAllowingStateLoss();
                break;
            }

            case 10: {
                TextGreetDialog greetDialog = (TextGreetDialog) target;
                greetDialog.dismissAllowingStateLoss();
                break;
            }

            case 11: {
                MatchConnectDialog connectDialog = (MatchConnectDialog) target;
                VideoChatFragment parentFragment = connectDialog.videoChatFragment;
                // The parent panel is closed first when there is one, then the dialog is hidden.
                if (parentFragment != null) {
                    parentFragment.onPanelClose();
                }
                connectDialog.hide();
                break;
            }

            case 12: {
                LiveCallFragment callFragment = (LiveCallFragment) target;
                VideoChatFragment parentFragment = callFragment.videoChatFragment;
                // The parent panel is closed first when there is one, then the call fragment
                // closes.
                if (parentFragment != null) {
                    parentFragment.onPanelClose();
                }
                callFragment.close();
                break;
            }

            case 13:
                TopupView.onTopupClick((TopupView) target, view);
                break;

            case 14:
                LotteryEntryView.onEntryClick((LotteryEntryView) target, view);
                break;

            case 15: {
                MatchPopup matchPopup = (MatchPopup) target;
                matchPopup.setVisible(false);
                break;
            }

            case 16: {
                ConfirmPopup confirmPopup = (ConfirmPopup) target;
                // The popup is dismissed before the caller's listener runs.
                confirmPopup.dialog.dismiss();
                if (confirmPopup.clickListener != null) {
                    confirmPopup.clickListener.onClick(view);
                }
                break;
            }

            case 17: {
                RemainTimeItem remainTimeItem = (RemainTimeItem) target;
                // The countdown and timer stop before the skip listener runs, so no tick arrives
                // after a skip.
                remainTimeItem.stopCountdown();
                // A null or already disposed timer is left alone.
                if (remainTimeItem.timerDisposable != null && !remainTimeItem.timerDisposable.isDisposed()) {
                    remainTimeItem.timerDisposable.dispose();
                }
                EventTracker.logEventWithParam("event_matching_flash_dialog_skip_click", "target_jid", remainTimeItem.targetJid);
                if (remainTimeItem.onSkipListener != null) {
                    remainTimeItem.onSkipListener.onClick(view);
                }
                break;
            }

            case 18: {
                PickPreviewActivity previewActivity = (PickPreviewActivity) target;
                Intent data = new Intent();
                data.putExtra("position", previewActivity.currentPosition);
                // -1 is RESULT_OK. The caller receives the position that was being previewed.
                previewActivity.setResult(-1, data);
                previewActivity.finish();
                break;
            }

            // Any type outside 0 to 18 treats the target as a QuickMatchActivity.
            default: {
                QuickMatchActivity quickMatchActivity = (QuickMatchActivity) target;
                quickMatchActivity.binding.overlayView.setVisibility(View.GONE);
                quickMatchActivity.updateMatchView(quickMatchActivity.matchMode);
                // The match request is bound to the activity's lifecycle.
                LifecycleTransformer transformer = quickMatchActivity.bindToLifecycle();
                QuickMatchActivityCallback callback = new QuickMatchActivityCallback(quickMatchActivity);
                // The callback is registered before the request is made.
                quickMatchActivity.setMatchCallback(callback);
                ApiHelper.requestQuickMatch(transformer, callback);
                break;
            }
        }
    }
}
