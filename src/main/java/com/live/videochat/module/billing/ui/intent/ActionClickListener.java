/*
 * Routes clicks from many unrelated screens through one listener: the kind given at construction
 * picks a switch branch, and that branch casts target to the type it expects and acts on it.
 * Branches cover payment confirmation and result dialogs, the prize screen, greeting dialogs,
 * complaint tags, call answering, top-up, match exit, closing a web page, dismissing the income
 * report and, for every other kind, the upgrade migration jump. Each branch reads or changes
 * fields of its target directly. Kind and target type must therefore be paired correctly when the
 * listener is built, or the cast fails only when the view is clicked.
 */
package com.live.videochat.module.billing.ui.intent;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.coin.BuyCoinActivity;
import com.live.videochat.module.dialog.PrizeActivity;
import com.live.videochat.module.greet.anchor.GreetSelectDialog;
import com.live.videochat.module.greet.anchor.PhotoGreetCallback;
import com.live.videochat.module.greet.anchor.PhotoGreetDialog;
import com.live.videochat.module.live.fragment.ComplainDialog;
import com.live.videochat.module.live.fragment.AbstractConnectingFragment;
import com.live.videochat.module.live.fragment.HuntingFragment;
import com.live.videochat.module.messages.jump.WebContainerActivity;
import com.live.videochat.module.mine.IncomeReportDialog;
import com.live.videochat.module.upgrade.migrate.MigrateDialogActivity;
import com.live.videochat.utility.UIHelper;

import java.util.Map;
import java.util.Objects;


import app.chat.entry.SwitchClickListener;

import app.dialog.PaymentResultDialog;
import app.dialog.PaymentPendingDialog;
import app.dialog.PaymentSuccessDialog;

import app.format.GiftHelper;

import app.match.MatchExitDialog;
import app.match.MatchFragment;

import app.analytics3.EventTracker;

/**
 * Shared click listener; {@code kind} selects which action runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: values 0 through 12 each have their own branch, and any other value,
     * negative ones included, falls to the migration branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; no branch checks its type before casting, so it
     * must match what that kind expects.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch ends in a return, so no case falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        // Only the default branch assigns this; it stays null unless the clipboard holds text that
        // decodes as Base64.
        String migrateJson = null;
        switch (this.kind) {
            case 0:
                IntentPaymentActivity paymentActivity = (IntentPaymentActivity) this.target;
                Objects.requireNonNull(paymentActivity);
                // One listener serves both buttons of the payment activity; a view id other than
                // completed or incomplete does nothing.
                int id = view.getId();
                if (id != R.id.tv_completed) {
                    // Incomplete path: log the click with the bundle's entries as event params
                    // when a bundle exists, then close the activity either way.
                    if (id == R.id.tv_incomplete) {
                        Bundle bundle = paymentActivity.paymentBundle;
                        if (bundle != null) {
                            Map<String, String> params = EventTracker.newEventParams();
                            Map<String, String> map = EventTracker.bundleToParams(bundle);
                            params.putAll(map);
                            EventTracker.sendEvent("event_upi_payment_incomplete_click", params);
                        }
                        paymentActivity.finish();
                        return;
                    }
                    return;
                }
                // Completed path: log the click, open the pending dialog, then log that the
                // polling dialog was shown.
                Bundle bundle = paymentActivity.paymentBundle;
                if (bundle != null) {
                    Map<String, String> params = EventTracker.newEventParams();
                    Map<String, String> map = EventTracker.bundleToParams(bundle);
                    params.putAll(map);
                    EventTracker.sendEvent("event_upi_payment_complete_click", params);
                }
                // The pending dialog gets a copy of the payment bundle plus the activity's timeout
                // under pendingTimeOut; with no bundle it still opens, carrying only the timeout.
                Bundle paymentBundle = paymentActivity.paymentBundle;
                int timeoutSeconds = paymentActivity.timeoutSeconds;
                PaymentPendingDialog pendingDialog = new PaymentPendingDialog();
                Bundle args = new Bundle();
                if (paymentBundle != null) {
                    args.putAll(paymentBundle);
                }
                args.putInt("pendingTimeOut", timeoutSeconds);
                pendingDialog.setArguments(args);
                // The fragment tag is PaymentSuccess, so any lookup of this dialog by tag must use
                // that string.
                pendingDialog.show(paymentActivity.getSupportFragmentManager(), "PaymentSuccess");
                // The field is read again here; the polling event is sent only when the bundle is
                // non-null, the same condition as the click event above.
                Bundle pollingBundle = paymentActivity.paymentBundle;
                if (pollingBundle != null) {
                    Map<String, String> params = EventTracker.newEventParams();
                    Map<String, String> map = EventTracker.bundleToParams(pollingBundle);
                    params.putAll(map);
                    EventTracker.sendEvent("event_upi_payment_polling_dialog_show", params);
                    return;
                }
                return;
            case 1:
                PaymentResultDialog resultDialog = (PaymentResultDialog) this.target;
                // The loading animation starts only while UIHelper reports the dialog's host
                // activity as valid; otherwise the click does nothing.
                if (UIHelper.isValidActivity(resultDialog.getActivity())) {
                    resultDialog.showLoadingAnimation();
                    return;
                }
                return;
            case 2:
                PaymentSuccessDialog successDialog = (PaymentSuccessDialog) this.target;
                // Finishes the whole host activity, not just the dialog.
                if (UIHelper.isValidActivity(successDialog.getActivity())) {
                    successDialog.getActivity().finish();
                }
                return;
            case 3:
                PrizeActivity prizeActivity = (PrizeActivity) this.target;
                // RESULT_OK is set before finish so the caller receives it.
                prizeActivity.setResult(Activity.RESULT_OK);
                // Coin purchase is skipped only when openIndex equals buy_coins; TextUtils.equals
                // treats a null openIndex as unequal, so null still opens it.
                if (!TextUtils.equals(prizeActivity.openIndex, "buy_coins")) {
                    BuyCoinActivity.start(prizeActivity, null);
                }
                prizeActivity.finish();
                return;
            case 4:
                // The target can be any platform Dialog; the close click is logged with type
                // free_msg before it is dismissed.
                Dialog dialog = (Dialog) this.target;
                Map<String, String> closeParams = EventTracker.newEventParams();
                closeParams.put("type", "free_msg");
                EventTracker.sendEvent("event_chatroom_reminder_paid_dialog_close_click", closeParams);
                dialog.dismiss();
                return;
            case 5:
                GreetSelectDialog selectDialog = (GreetSelectDialog) this.target;
                // The photo greet dialog opens only when the select dialog still has an activity;
                // the select dialog is dismissed either way, allowing state loss so dismissal
                // works after state is saved.
                if (selectDialog.getActivity() != null) {
                    Map<String, String> clickParams = EventTracker.newEventParams();
                    clickParams.put("type", "image");
                    EventTracker.sendEvent("event_groupmsg_item_click", clickParams);
                    new PhotoGreetDialog().show(selectDialog.getActivity().getSupportFragmentManager(), "PhotoGreetDialog");
                }
                selectDialog.dismissAllowingStateLoss();
                return;
            case 6:
                PhotoGreetDialog photoDialog = (PhotoGreetDialog) this.target;
                Objects.requireNonNull(photoDialog);
                // The send click is logged before the remaining-times check, so it is counted even
                // when nothing is sent.
                Map<String, String> sendParams = EventTracker.newEventParams();
                sendParams.put("type", "image");
                EventTracker.sendEvent("event_groupmsg_item_page_send", sendParams);
                // With no greet times left, a failed send is reported and a toast is shown, and no
                // request goes out. The prop id falls back to "Free" when no prop is selected.
                if (photoDialog.remainingTimes == 0) {
                    VCProto.VPBProp prop = photoDialog.selectedProp;
                    String propId = prop == null ? "Free" : prop.id;
                    EventTracker.reportGroupMsgSendResult(false, "image", propId, photoDialog.photoUrl, "");
                    Context baseContext = App.instance;
                    Toast.makeText(baseContext, baseContext.getString(R.string.greet_times_run_out), Toast.LENGTH_LONG).show();
                    return;
                }
                // Submit is disabled before the request goes out so repeated taps cannot start
                // another; PhotoGreetCallback receives the dialog to act on the result.
                photoDialog.binding.submitLayout.setEnabled(false);
                photoDialog.notifyActivityShown();
                ApiProvider.requestMultiGreet("", new PhotoGreetCallback(photoDialog));
                return;
            case 7:
                ComplainDialog complainDialog = (ComplainDialog) this.target;
                // The complaint type is recorded before the tag panel anchored at the satisfied
                // view is toggled.
                complainDialog.complainType = 2;
                complainDialog.toggleTagPanel(view, complainDialog.binding.satisfiedView);
                return;
            case 8:
                AbstractConnectingFragment connectingFragment = (AbstractConnectingFragment) this.target;
                Fragment fragment = connectingFragment.callFragment;
                // Answering needs the call fragment attached; otherwise the click is ignored. The
                // pending timeout is removed first so it cannot fire after the call has started.
                if (fragment != null && fragment.isAdded()) {
                    connectingFragment.handler.removeCallbacks(connectingFragment.timeoutRunnable);
                    connectingFragment.onAnswerClick();
                    connectingFragment.startCall();
                    return;
                }
                return;
            case 9:
                HuntingFragment huntingFragment = (HuntingFragment) this.target;
                // The top-up dialog needs both a live activity and a fragment manager to show
                // into; missing either, the click is ignored.
                if (GiftHelper.isActivityAlive(huntingFragment.getActivity()) && huntingFragment.getFragmentManager() != null) {
                    huntingFragment.coinDialog.show(huntingFragment.getFragmentManager(), "TopupFragment");
                    return;
                }
                return;
            case 10:
                MatchFragment matchFragment = (MatchFragment) this.target;
                // The exit dialog routes its own clicks back to this fragment through
                // SwitchClickListener kind 13 (as MatchFragment.onBackPressed does).
                new MatchExitDialog(matchFragment.getContext(), new SwitchClickListener(matchFragment, 13)).show();
                return;
            case 11:
                WebContainerActivity webContainerActivity = (WebContainerActivity) this.target;
                webContainerActivity.finish();
                return;
            case 12:
                IncomeReportDialog incomeReportDialog = (IncomeReportDialog) this.target;
                incomeReportDialog.dismissAllowingStateLoss();
                return;
            default:
                // Reached by any kind outside 0 to 12; the target must then be a
                // MigrateDialogActivity.
                MigrateDialogActivity dialogActivity = (MigrateDialogActivity) this.target;
                Objects.requireNonNull(dialogActivity);
                EventTracker.trackEvent("event_upgrade_force_dialog_remove_click");
                try {
                    // An empty scheme launches the packageName app through its launcher intent;
                    // otherwise the scheme is parsed as an intent URI with no flags.
                    Intent intent = TextUtils.isEmpty(dialogActivity.scheme) ? dialogActivity.getPackageManager().getLaunchIntentForPackage(dialogActivity.packageName) : Intent.parseUri(dialogActivity.scheme, 0);
                    // Hand the Base64-decoded clipboard content over to the target app
                    ClipboardManager clipboardManager = (ClipboardManager) dialogActivity.getSystemService("clipboard");
                    if (clipboardManager.hasPrimaryClip()) {
                        // Only the first clip item is read. If its text does not decode as Base64,
                        // migrateJson stays null and is sent as null.
                        String text = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                        try {
                            byte[] textBytes = text.getBytes("UTF-8");
                            migrateJson = new String(Base64.decode(textBytes, Base64.DEFAULT));
                        } catch (Exception ignored) {
                        }
                    }
                    // The extra is put even when migrateJson is null, so the receiver always finds
                    // the key.
                    intent.putExtra("migrateJson", migrateJson);
                    // The activity starts only if some activity resolves the intent; with no match
                    // the click just returns.
                    if (intent.resolveActivity(dialogActivity.getPackageManager()) != null) {
                        dialogActivity.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
