/*
 * Handles two home-screen events: a chat event becomes a manager message dialog chosen by the
 * message's icon URL, and a lottery count toggles the lottery entry view. Each dialog shown is
 * stored in the activity's dialog field, and any earlier one is dismissed first, so the activity
 * holds at most one such dialog at a time. After the dialog step, a message with a payload is
 * marked read, handed to work on the IO scheduler, and its payload is posted back to the chat
 * event source.
 */
package app.dialog2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.chat.message2.MessageMapperObserver;
import app.chat.message2.MessageUtils;
import app.chat.model.ChatMessage;
import app.databinding2.HomeBaseBinding;
import app.ui.ActivityResponseHandler;
import app.ui.EntryGate;
import app.ui.ImageHelper;
import app.ui.MessageDialogCallback;
import app.util3.ChatUtils;

import chat.message.ShareLinkMessage;

import com.live.videochat.module.api.MultiActionCallback;
import com.live.videochat.module.billing.util.DrawActivityManager;
import com.live.videochat.module.billing.util.FirstLaunchObserver;
import com.live.videochat.module.dialog.ManagerMessageDialog;
import com.live.videochat.module.dialog.SuccessManagerMessageDialog;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.module.upgrade.UpgradeIntentService;

import java.util.Objects;

import reactive.ObservableFactory;

import functions.ResultConsumer;

import schedulers.SchedulerHolder;

import chat.event.ChatEvent;

public final class HomeMessageHandler implements ResultConsumer<ChatEvent>, Observer<Integer> {

    public final HomeActivity activity;

    public HomeMessageHandler(final HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void accept(final ChatEvent event) {
        final HomeActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ChatMessage chatMessage = MessageUtils.toViewModel(event.message);
        if (activity.dialog != null) activity.dialog.dismiss();
        // The event's message must map to a ShareLinkMessage; any other type throws
        // ClassCastException here, after the old dialog was already dismissed.
        ShareLinkMessage shareLinkMessage = (ShareLinkMessage) chatMessage;
        // One icon URL value selects the success dialog, another the entry-gate image dialog, and
        // every other value the plain manager dialog; both Bundle-based dialogs take title from
        // subtitle, body from shareTitle and action from the icon URL.
        if (TextUtils.equals(shareLinkMessage.iconUrl,"a2")) {
            SuccessManagerMessageDialog successDialog = new SuccessManagerMessageDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", shareLinkMessage.subtitle);
            bundle.putString("body", shareLinkMessage.shareTitle);
            bundle.putString("action", shareLinkMessage.iconUrl);
            successDialog.setArguments(bundle);
            activity.dialog = successDialog;
            activity.dialog.setCancelable(false);
            activity.dialog.show(activity.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        } else if (TextUtils.equals(shareLinkMessage.iconUrl,"a5")) {
            ActivityResponseHandler messageDialogListener = EntryGate.responseHandler;
            // With no response handler set in EntryGate nothing is shown, and the earlier dialog
            // stays dismissed.
            if (messageDialogListener != null) {
                ImageHelper.loadImage(activity, ((app.activity.entry.ActivityInfo) messageDialogListener.info).dialogTitleUrl, new MessageDialogCallback(messageDialogListener, activity, shareLinkMessage.shareTitle));
            }
        } else {
            ManagerMessageDialog managerDialog = new ManagerMessageDialog();
            // Only this dialog gets the activity as its callback.
            managerDialog.callback = activity;
            Bundle bundle = new Bundle();
            bundle.putString("title", shareLinkMessage.subtitle);
            bundle.putString("body", shareLinkMessage.shareTitle);
            bundle.putString("action", shareLinkMessage.iconUrl);
            managerDialog.setArguments(bundle);
            activity.dialog = managerDialog;
            activity.dialog.setCancelable(false);
            activity.dialog.show(activity.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        }
        // Both the mapped message and the payload are needed; otherwise handling ends after the
        // dialog step.
        if (chatMessage.getMessage() != null && event.payload != null) {
            chatMessage.getMessage().setIsRead(true);
            ObservableFactory.create(new MultiActionCallback(chatMessage, 12)).subscribeOn(SchedulerHolder.IO).subscribe(new MessageMapperObserver());
            ChatUtils.getEvents().source().onNext(ChatEvent.wrap(event.payload));
        }
    }

    @Override
    public final void onChanged(final Integer integer) {
        final HomeActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // A null or zero count hides the lottery entry; any other value, negative included, shows
        // it with that count.
        if (integer == null || integer == 0) {
            ((HomeBaseBinding) activity.binding).lotteryEntryView.setVisibility(View.GONE);
        } else {
            DrawActivityManager manager = DrawActivityManager.getInstance();
            Objects.requireNonNull(manager);
            // A new FirstLaunchObserver is registered on each nonzero update, not once.
            UpgradeIntentService.dispatcher.register(new FirstLaunchObserver(manager));
            ((HomeBaseBinding) activity.binding).lotteryEntryView.setVisibility(View.VISIBLE);
            ((HomeBaseBinding) activity.binding).lotteryEntryView.setLotteryTimes(integer);
        }
    }
}
