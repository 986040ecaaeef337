/*
 * One click listener serves many unrelated screens. The constructor stores a target object and an
 * integer code, and onClick casts the target to the type that code expects and runs that screen's
 * action. The actions include dismissing dialogs, finishing activities, sending analytics events,
 * starting a greet request and passing the click on to listeners stored on the target. The code
 * and the target must be chosen as a pair: a mismatch only fails, with ClassCastException, when
 * the click happens.
 */
package com.live.videochat.module.billing.ui.coin;

import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.billing.invoke.BaseInvokeFragment;
import com.live.videochat.module.discovery.MatchCardDialog;
import com.live.videochat.module.discovery.ReceiveCoinDialog;
import com.live.videochat.module.greet.anchor.GreetSelectDialog;
import com.live.videochat.module.greet.anchor.TextGreetCallback;
import com.live.videochat.module.greet.anchor.TextGreetDialog;
import com.live.videochat.module.greet.anchor.PhotoGreetDialog;
import com.live.videochat.module.live.fragment.ComplainDialog;
import com.live.videochat.module.live.fragment.HuntingFragment;
import com.live.videochat.module.live.fragment.ConnectingFragment;
import com.live.videochat.module.mine.evtaren.CloudPickActivity;
import com.live.videochat.module.mine.evtaren.UploadPreviewActivity;
import com.live.videochat.module.jaltevia.JalteViaUserActivity;
import com.live.videochat.utility.UIHelper;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.garrimex.core.ui.dialog.AlertDialog;
import net.garrimex.ui.helper.FaqEvaluateHelper;

import app.callbacks.MultiCallback;

import app.dialog.PaymentResultDialog;
import app.dialog.PaymentPendingDialog;

import app.evtaren.callback.EvtaRenViewModel;

import app.match.EvaluateDialog;
import app.match.FlashRemainView;

import app.analytics3.EventTracker;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.callback2.EmptyAction;

import io.reactivex.disposables.Disposable;

import androidx.fragment.app.DialogFragment;

public final class RechargeClickHandler implements View.OnClickListener {

    /**
     * Held for as long as the listener lives. Its runtime type must match the type the chosen
     * clickType casts to.
     */
    public final Object target;
    /**
     * Values 0 to 15 each select a case, and any other value falls through to the AlertDialog
     * branch.
     */
    public final int clickType;

    public RechargeClickHandler(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Dispatches the click to the handler selected by clickType
        switch (clickType) {
            case 0:
                ((DialogFragment) target).dismissAllowingStateLoss(); // the coin dialog
                break;

            case 1:
                ((BaseInvokeFragment) target).dismiss();
                break;

            case 2: {
                final PaymentResultDialog resultDialog = ((PaymentResultDialog) target);
                // Does nothing when the host activity is no longer valid. Otherwise it releases
                // the dialog's handler before finishing the activity that hosts the dialog.
                if (UIHelper.isValidActivity(resultDialog.getActivity())) {
                    resultDialog.releaseHandler();
                    resultDialog.getActivity().finish();
                }
                break;
            }

            case 3:
                ((PaymentPendingDialog) target).dismissAllowingStateLoss();
                break;

            case 4: {
                // Runs the match callback after a 1500 ms delay
                MatchCardDialog matchCardDialog = (MatchCardDialog) target;
                // The MultiCallback is built with the dialog and 17 and receives the delayed item.
                // Because the delay uses the computation scheduler, the callback runs off the main
                // thread.
                MultiCallback callback = new MultiCallback(matchCardDialog, 17);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // The delay runs on the computation scheduler. Errors reach an empty consumer and
                // are dropped.
                Observable.just((Object) 1).delay(1500, unit, Schedulers.computation())
                        .subscribe(callback, EmptyAction.EMPTY_CONSUMER, EmptyAction.EMPTY_ACTION);
                break;
            }

            case 5:
                ((ReceiveCoinDialog) target).dismissAllowingStateLoss();
                break;

            case 6:
                ((GreetSelectDialog) target).dismissAllowingStateLoss();
                break;

            case 7: {
                PhotoGreetDialog photoGreetDialog = (PhotoGreetDialog) target;
                // The cloud picker opens only while no photo has been chosen. Once photoUrl is
                // set, this click does nothing.
                if (photoGreetDialog.photoUrl == null) {
                    EventTracker.sendEvent("event_groupmsg_item_photo_click", EventTracker.newEventParams());
                    CloudPickActivity.start(photoGreetDialog.getActivity(), 16, photoGreetDialog.getString(R.string.upload));
                }
                break;
            }

            case 8: {
                TextGreetDialog textGreetDialog = (TextGreetDialog) target;
                // The input is trimmed before it is reported or sent, so surrounding spaces never
                // reach the request.
                String text = textGreetDialog.binding.inputEditText.getText().toString().trim();

                Map<String, String> params = EventTracker.newEventParams();
                params.put("type", "text");
                // The send event is logged before the remaining-times check, so it is recorded
                // even when the greeting is refused.
                EventTracker.sendEvent("event_groupmsg_item_page_send", params);

                // With zero greet times left, a failed text send is reported, a long toast is
                // shown and no request is made.
                if (textGreetDialog.greetTimes == 0) {
                    EventTracker.reportGroupMsgSendResult(false, "text", "", "", text);
                    Toast.makeText(App.instance, App.instance.getString(R.string.greet_times_run_out), Toast.LENGTH_LONG).show();
                } else {
                    // The send button is disabled before the request so a second tap cannot start
                    // another one. The callback receives both the dialog and the trimmed text.
                    textGreetDialog.binding.sendButton.setEnabled(false);
                    textGreetDialog.notifyActivityShown();
                    ApiProvider.requestMultiGreet(text, new TextGreetCallback(textGreetDialog, text));
                }
                break;
            }

            // The close is tracked with reason "close" and then the complaint screen finishes, in
            // that order, so the event is sent while the screen still exists.
            case 9:
                ((ComplainDialog) target).trackClose("close");
                ((ComplainDialog) target).finish();
                break;

            case 10:
                ((HuntingFragment) target).closeHunting("hungup", 5);
                break;

            case 11: {
                ConnectingFragment connectingFragment = (ConnectingFragment) target;
                // The skip event is tracked even when no hang-up listener is set. When one is set,
                // it gets the clicked view unchanged.
                EventTracker.trackEvent("event_matching_videochat_skip_click");
                View.OnClickListener skipListener = connectingFragment.hangupListener;
                if (skipListener != null) {
                    skipListener.onClick(v);
                }
                break;
            }

            case 12: {
                EvaluateDialog evaluateDialog = (EvaluateDialog) target;
                // A "skip" evaluation is reported for the target and video type before the dialog
                // is dismissed.
                EventTracker.reportEvaluationResult(evaluateDialog.targetJid, "skip", evaluateDialog.videoType);
                evaluateDialog.dismiss();
                break;
            }

            case 13: {
                FlashRemainView remainTimeItem = (FlashRemainView) target;
                // Dismisses first, then disposes the countdown only when it exists and is still
                // live, so a missing or finished timer is left alone.
                remainTimeItem.dismiss();
                Disposable timerTask = remainTimeItem.timerDisposable;
                if (timerTask != null && !timerTask.isDisposed()) {
                    timerTask.dispose();
                }
                EventTracker.logKeyValueEvent("event_matching_flash_dialog_continue_click", "target_jid", remainTimeItem.targetJid);
                // The continue listener gets the same clicked view. When it is null the click ends
                // after the log event.
                View.OnClickListener continueListener = remainTimeItem.continueListener;
                if (continueListener != null) {
                    continueListener.onClick(v);
                }
                break;
            }

            case 14: {
                final UploadPreviewActivity previewActivity = (UploadPreviewActivity) target;
                // Finishes the preview screen, passing 0 and the current list of selected paths.
                EvtaRenViewModel.finishWithSelection(previewActivity, 0, previewActivity.selectedPaths);
                break;
            }

            case 15: {
                JalteViaUserActivity activity = ((JalteViaUserActivity) target);
                Map<String, String> params = EventTracker.newEventParams();
                params.put("source", "recent_pay");
                EventTracker.sendEvent("event_groupmsg_click", params);
                // The "recent_pay" event is sent first. Each click then builds a new
                // GreetSelectDialog and shows it on the activity's fragment manager under that
                // tag.
                new GreetSelectDialog().show(activity.getSupportFragmentManager(), "GreetSelectDialog");
                break;
            }

            // Any clickType outside 0 to 15 is treated as an AlertDialog target (help-desk SDK).
            default:
                FaqEvaluateHelper.onButtonClick(((AlertDialog) target), v);
                break;
        }
    }

}
