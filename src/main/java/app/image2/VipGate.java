/*
 * Static gatekeeping checks, run before a chat item is sent or a prop is used, that decide from
 * account state whether the action may go ahead. Four of the check methods climb the same ladder:
 * VIP users pass, then a one-time reminder dialog may block the action, then a positive
 * free-message balance marks the item selected and lets it pass, and otherwise the gem balance is
 * tested and the VIP purchase dialog opens when it falls short. Helpers that open fragments cast
 * the Context to AppCompatActivity, so callers must pass an activity of that kind. Whether the
 * reminder dialog has been shown is kept in the AppConfig flag "is_show_free_message_dialog".
 */
package app.image2;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.RequestParams;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.coin.TagClickListener;
import com.live.videochat.module.billing.coin.RechargeDialogFragment;
import com.live.videochat.module.billing.ui.intent.IntentClickListener;
import com.live.videochat.module.billing.vip.VipDialogFragment;
import com.live.videochat.module.dialog.VipGiftDialog;

import java.util.Map;

import request.RequestHelper;

import app.config.AppConfig;

import app.dialog.ActionClickListener;

import app.chat.entry.DispatchClickListener;

import app.gift.model.AudioItem;
import app.gift.model.HeaderItem;
import app.gift.model.MaterialItem;
import app.gift.model.PropItem;
import app.gift.model.TextItem;

import app.account.AccountHelper;
import app.account.DeductionErrorHandler;
import app.account.DeductionResponseLogger;
import app.account.SessionManager;
import app.account.UnitPriceFactory;

import app.analytics3.EventTracker;

import app.databinding.TextPairBinding;
import app.databinding.ToolbarBindingBase;

public final class VipGate {
    /**
     * Returns true when hasEnoughGems(value) accepts the amount; otherwise opens the VIP dialog
     * tagged with position and returns false. A context that is not an AppCompatActivity makes the
     * cast throw ClassCastException.
     */
    public static boolean showVipDialogIfNeeded(int value, Context context, String position) {
        boolean enough = AccountHelper.getInstance().hasEnoughGems(value);
        if (enough)
            return true;
        FragmentActivity activity = (AppCompatActivity) context;
        VipDialogFragment.newInstance("chatroom_dialog_vip",position)
                .show(activity.getSupportFragmentManager(), VipDialogFragment.class.getName());
        return false;
    }

    /**
     * Updates the local copy first, then asks the server to deduct an invite for the account's
     * jid, with the response logger and error handler given to RequestHelper. Nothing happens when
     * there is no account info or no anchor account.
     */
    public static void deductInviteCount() {
        VCProto.AccountInfo info = AccountHelper.getInstance().getAccountInfo();
        if (info != null && info.anchorAccount != null) {
            VCProto.AnchorAccount account = info.anchorAccount;
            // The count is floored at zero: 3 becomes 2, while 0 stays 0 instead of going to -1.
            account.inviteVideoCounts = Math.max(account.inviteVideoCounts - 1, 0);
            SessionManager.getInstance().setAccountInfo(info);
            RequestParams lastActiveRequest = new RequestParams();
            lastActiveRequest.put("targetJid", info.jid);
            RequestHelper.execute(ApiProvider.requestDeductionInvite(lastActiveRequest), new DeductionResponseLogger(), new DeductionErrorHandler());
        }
    }

    /**
     * VIP passes; a reminder dialog shown now blocks; a positive free-message balance selects the
     * item and passes; otherwise item.index is the gem amount checked by showVipDialogIfNeeded.
     */
    public static boolean checkChatAccess(MaterialItem item, Context context, String source) {
        if (AccountHelper.getInstance().isVip()) {
            return true;
        }

        // The dialog test comes before the balance test, so the call that first shows the dialog
        // returns false even when free messages remain.
        if (VipGate.showFreeMessageDialog(context, source)) {
            return false;
        } else if (AccountHelper.getInstance().getFreeMsgsBalance() > 0) {
            item.selected = true;
            return true;
        } else
            return VipGate.showVipDialogIfNeeded(item.index, context, source);
    }

    /**
     * Props with obtainMethod 1 need VIP: a non-VIP sees the VIP gift dialog and gets false.
     * Otherwise, VIP or not, the prop passes only if hasEnoughGems accepts item.position, and no
     * purchase dialog is shown when gems are short.
     */
    public static boolean checkAccess(PropItem item, Context context) {
        boolean vipOnly = item.prop.obtainMethod == 1;
        if (vipOnly) {
            if (AccountHelper.getInstance().isVip()) {
                return AccountHelper.getInstance().hasEnoughGems(item.position);
            } else {
                VipGiftDialog.showVipGiftDialog(context);
                return false;
            }
        } else {
            return AccountHelper.getInstance().hasEnoughGems(item.position);
        }
    }

    /**
     * Same ladder as checkChatAccess with one extra first step: a non-VIP without message quota
     * gets the blocked toast and the recharge dialog, tagged "no_paid_user_click_image_message"
     * and tc, before the reminder dialog is considered.
     */
    public static boolean checkImageMessage(HeaderItem item, Context context, String tc) {
        if (AccountHelper.getInstance().isVip()) {
            return true;
        } else if (!hasMessageQuota()) {
            showSendBlockedToast(context, "no_paid_user_click_image_message", tc);
            return false;
        } else if (showFreeMessageDialog(context, tc)) {
            return false;
        } else if (AccountHelper.getInstance().getFreeMsgsBalance() > 0) {
            item.selected = true;
            return true;
        } else {
            return showVipDialogIfNeeded(item.index, context, tc);
        }
    }

    /**
     * Same ladder as checkChatAccess, except that item.position rather than an index is the gem
     * amount for the final check.
     */
    public static boolean checkVideoCall(TextItem item, Context context, String tc) {
        if (AccountHelper.getInstance().isVip()) {
            return true;
        } else if (showFreeMessageDialog(context, tc)) {
            return false;
        } else if (AccountHelper.getInstance().getFreeMsgsBalance() > 0) {
            item.selected = true;
            return true;
        } else {
            return showVipDialogIfNeeded(item.position, context, tc);
        }
    }

    /**
     * Mirrors checkVideoCall for audio items: VIP, reminder dialog, free-message balance, then a
     * gem check on item.position.
     */
    public static boolean checkPaidFeature(AudioItem item, Context context, String tc) {
        if (AccountHelper.getInstance().isVip()) {
            return true;
        } else if (showFreeMessageDialog(context, tc)) {
            return false;
        } else if (AccountHelper.getInstance().getFreeMsgsBalance() > 0) {
            item.selected = true;
            return true;
        } else {
            return showVipDialogIfNeeded(item.position, context, tc);
        }
    }

    /**
     * Quota is granted unless the user is not paid, not VIP, and has a balance of zero or less;
     * only then does the sight flag decide. Example: unpaid, non-VIP, balance 0, sight off gives
     * false; the same user with balance 5 gives true.
     */
    public static boolean hasMessageQuota() {
        boolean paidUser = SessionManager.isPaidUser();
        boolean vip = AccountHelper.getInstance().isVip();
        long balance = AccountHelper.getInstance().getBalance();
        // Chat stays open in sight (store review) mode.
        boolean chatUnlocked = SessionManager.isSight();
        return !paidUser && !vip && balance <= 0 ? chatUnlocked : true;
    }

    /**
     * Returns true only when a reminder dialog was shown during this call, and callers treat that
     * as blocking the action. The shared flag is saved before the dialog is built, so across both
     * branches the dialog appears at most once until the flag is cleared. In plan B it shows on
     * the first call whatever the usage; otherwise it waits until the used free messages reach the
     * limit.
     */
    public static boolean showFreeMessageDialog(Context context, String label) {
        boolean silent = false;
        boolean planB = SessionManager.isPlanBEnabled();
        if (planB) {
            if (!AppConfig.getInstance().getBooleanOrDefault("is_show_free_message_dialog")) {
                AppConfig.getInstance().saveBoolean("is_show_free_message_dialog", true);

                TextPairBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.dialog_no_msg_tip_planb, (ViewGroup) null, false
                );
                Dialog dialog = new AlertDialog.Builder(context)
                    .setView(binding.getRoot()).create();
                Window window = dialog.getWindow();
                if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCancelable(false);
                dialog.show();

                Map<String, String> eventParams = EventTracker.newEventParams();
                eventParams.put("type", "no_free_msg");
                EventTracker.sendEvent("event_chatroom_reminder_paid_dialog_show", eventParams);
                // The chat price from the unit price built for the label is put into the title; a
                // NumberFormatException here is swallowed and leaves the title as inflated.
                VCProto.UnitPrice unitPrice = UnitPriceFactory.createUnitPrice(label);
                try {
                    String value = context.getResources().getString(R.string.vip_tip_planb, unitPrice.msgChatPrice);
                    binding.titleText.setText(value);
                } catch (NumberFormatException ignore) {}

                // Both listeners receive the dialog, so the tap handlers can act on it.
                binding.root.setOnClickListener(new DispatchClickListener(label, dialog, 5));
                binding.icon.setOnClickListener(new ActionClickListener(dialog, 8));

                silent = true;
            }
        } else {
            // The limit is the server main info's freeMsgs, or 10 when no main info is cached.
            // Example: 10 used with a limit of 10 shows the dialog once; 9 used does not.
            int msgUseCount = AppConfig.getInstance().getIntOrDefault("free_message_use_count");
            VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
            int maxFreeMsgCount = response != null ? response.freeMsgs : 10;

            boolean limitReached = msgUseCount >= maxFreeMsgCount;
            boolean notShown = !AppConfig.getInstance().getBooleanOrDefault("is_show_free_message_dialog");
            boolean show = limitReached && notShown;

            if (show) {
                AppConfig.getInstance().saveBoolean("is_show_free_message_dialog", true);

                EventTracker.sendEvent("event_message_phone_bind_show", EventTracker.newEventParams());

                ToolbarBindingBase binding = DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.free_message_empty_layout, (ViewGroup) null, false
                );

                Dialog dialog = new AlertDialog.Builder(context)
                    .setView(binding.getRoot()).create();
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                // Back presses and outside taps do not close it; the click listeners set below
                // receive the dialog.
                dialog.setCancelable(false);
                dialog.show();

                Map<String, String> params = EventTracker.newEventParams();
                params.put("type", "free_msg");
                EventTracker.sendEvent("event_chatroom_reminder_paid_dialog_show", params);

                try {
                    // Colours the highlight phrase where it occurs in the tip. Example: a
                    // highlight found at index 4 with length 3 gives start 4 and end 7, which
                    // colours characters 4 to 6.
                    String fullText = context.getResources().getString(R.string.become_vip_tips);
                    String highlightTxt = context.getResources().getString(R.string.become_vip_tips_highlight);
                    int startIndex = fullText.indexOf(highlightTxt);
                    int endIndex = startIndex + highlightTxt.length();
                    CharSequence sequence = new SpannableString(fullText);
                    int color = context.getResources().getColor(R.color.vip_dialog_tip);
                    ((SpannableString) sequence).setSpan(new ForegroundColorSpan(color), startIndex, endIndex, 0);
                    binding.actionText.setText(sequence);
                } catch (NumberFormatException ignore) {}

                binding.rootLayout.setOnClickListener(
                    new TagClickListener(label, dialog, 3)
                );
                binding.backButton.setOnClickListener(
                    new IntentClickListener(dialog, 4)
                );

                silent = true;
            }
        }
        return silent;
    }

    /**
     * Shows the intercepted-message toast through the application instance, then opens the
     * recharge dialog with the given position and type; context must be an AppCompatActivity for
     * the cast.
     */
    public static void showSendBlockedToast(Context context, String position, String positionType) {
        Toast toast = Toast.makeText(App.instance, R.string.send_free_message_intercepted_desc, 1);
        toast.setGravity(17, 0, 0);
        toast.show();
        FragmentActivity activity = (AppCompatActivity) context;
        RechargeDialogFragment.newInstance(position, positionType)
                .show(activity.getSupportFragmentManager(), RechargeDialogFragment.class.getName());
    }

    /**
     * Removes count gems through AccountHelper.subtractGems.
     */
    public static void setUnlockedCount(int count) {
        AccountHelper.getInstance().subtractGems(count);
    }
}
