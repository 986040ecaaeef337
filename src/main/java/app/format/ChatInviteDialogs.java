/*
 * Builds the full-screen VIP chat invite dialog and the styled text it shows. showInviteDialog
 * inflates the dialog_private_chat binding and picks one of four variants through the
 * ModeSwitchMap table: invite or accept/reject buttons, with user or anchor price and description
 * strings. The price line comes from highlightPrice, and the title comes from vipChatTitle.
 * Confirm and cancel clicks go to InviteConfirmListener and InviteCancelListener, which get the
 * tracking event, target ids, callback and dialog.
 */
package app.format;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.WindowManager;


import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.utility.ResultCallback;

import app.databinding.LabeledTextBinding;
import helpers.IntEnums;
import builder.MessageBuilder;
public final class ChatInviteDialogs {
    /**
     * Call after create(), because the window must exist before its attributes can be read and
     * replaced.
     */
    public static void makeFullScreen(androidx.appcompat.app.AlertDialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current attributes first, so that only the size changes and every other
        // window setting stays as it was.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        // Clearing the decor padding and setting an empty ColorDrawable background lets the layout
        // fill the whole window edge to edge.
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Text with no "@" marker is returned unstyled. priceValue must occur in priceText, because
     * its index bounds the color span and the bold span.
     */
    public static CharSequence highlightPrice(Context context, String priceText, String priceValue) {
        int atIndex = priceText.indexOf("@");
        if (atIndex >= 0) {
            int priceStart = priceText.indexOf(String.valueOf(priceValue));
            int priceEnd = MessageBuilder.endOf(priceValue, priceStart);
            SpannableStringBuilder ssb = new SpannableStringBuilder(priceText);
            // Only the price itself is colored, while the bold span below runs from the marker
            // through the end of the price.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF54A6F")), priceStart, priceEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), atIndex, priceEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ImageSpan imageSpan = new ImageSpan(context, R.drawable.ic_vip_chat_coins, ImageSpan.ALIGN_BOTTOM);
            // The coin icon covers exactly the one "@" character, so it is drawn in place of the
            // marker.
            ssb.setSpan(imageSpan, atIndex, atIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return ssb;
        }
        return new SpannableString(priceText);
    }

    /**
     * Colors the text between the first and the last double quote, leaving out the quotes. For
     * Start a "VIP" chat, firstIdx is 8 and lastIdx is 12, so the span 9..12 covers VIP.
     */
    public static SpannableStringBuilder vipChatTitle(int titleRes) {
        String format = App.instance.getString(titleRes);
        int lastIdx = format.lastIndexOf("\"");
        int firstIdx = format.indexOf("\"");

        // A title with no quote character comes back with no coloring.
        if (lastIdx < 0 || firstIdx < 0) {
            return new SpannableStringBuilder(format);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(format);
        ssb.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFF54A6F")),
                firstIdx + 1,
                lastIdx,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return ssb;
    }

    /**
     * Returns null for a null context, an Activity that GiftHelper.isActivityAlive rejects, or a
     * mode that maps to no variant. Otherwise it returns the dialog without showing it, so the
     * caller must call show().
     */
    public static androidx.appcompat.app.AlertDialog showInviteDialog(Context context, int mode, String targetJid, String targetResource, ResultCallback callback, int priceValue) {
        if (context == null) return null;
        if (context instanceof Activity && !GiftHelper.isActivityAlive((Activity) context)) {
            return null;
        }

        LabeledTextBinding labeledTextBinding = (LabeledTextBinding) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_private_chat,
                null,
                false);

        SpannableStringBuilder chatTitle = vipChatTitle(R.string.vip_chat_title);
        // The formatted price is used twice: as a format argument of the message and as the text
        // that highlightPrice searches for, so the inserted price is the part that gets styled.
        String priceText = context.getString(R.string.video_chat_price, priceValue);

        int[] modeMapping = ModeSwitchMap.MAPPING;
        // mode is a 1-based index into the table, and zero fails fast here instead of indexing
        // position -1.
        if (mode == 0) {
            throw new NullPointerException();
        }

        String confirmText;
        String cancelText;
        CharSequence priceMessage;
        String descriptionText;
        String confirmTrack;
        String cancelTrack;

        // Table entries that were never set hold 0 and fall to default, which returns null.
        // Variants 1 and 2 invite, and 3 and 4 ask to accept or reject. Variants 1 and 3 use the
        // user strings, and 2 and 4 use the anchor strings.
        switch (modeMapping[mode - 1]) {
            case 1:
                confirmText = context.getString(R.string.invite);
                cancelText = context.getString(R.string.cancel);
                priceMessage = highlightPrice(context, context.getString(R.string.tv_hot_chat_user_price, priceText), priceText);
                descriptionText = context.getString(R.string.tv_hot_chat_user_send);
                confirmTrack = "event_vip_chat_invite_dialog_click_ok";
                cancelTrack = "event_vip_chat_invite_dialog_click_cancel";
                break;
            case 2:
                confirmText = context.getString(R.string.invite);
                cancelText = context.getString(R.string.cancel);
                priceMessage = highlightPrice(context, context.getString(R.string.tv_hot_chat_anchor_price, priceText), priceText);
                descriptionText = context.getString(R.string.tv_hot_chat_anchor_send);
                confirmTrack = "event_vip_chat_invite_dialog_click_ok";
                cancelTrack = "event_vip_chat_invite_dialog_click_cancel";
                break;
            case 3:
                confirmText = context.getString(R.string.accept);
                cancelText = context.getString(R.string.reject);
                priceMessage = highlightPrice(context, context.getString(R.string.tv_hot_chat_user_price, priceText), priceText);
                descriptionText = context.getString(R.string.tv_hot_chat_user_receive);
                confirmTrack = "event_vip_chat_ask_dialog_click_accept";
                cancelTrack = "event_vip_chat_ask_dialog_click_reject";
                break;
            case 4:
                confirmText = context.getString(R.string.accept);
                cancelText = context.getString(R.string.reject);
                priceMessage = highlightPrice(context, context.getString(R.string.tv_hot_chat_anchor_price, priceText), priceText);
                descriptionText = context.getString(R.string.tv_hot_chat_anchor_receive);
                confirmTrack = "event_vip_chat_ask_dialog_click_accept";
                cancelTrack = "event_vip_chat_ask_dialog_click_reject";
                break;
            default:
                return null;
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog
                .Builder(context, R.style.BaseDialog);
        builder.setView(labeledTextBinding.getRoot());
        // The dialog is not cancelable, so only the confirm and cancel buttons, through their
        // listeners, can close it.
        builder.setCancelable(false);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        makeFullScreen(dialog);

        labeledTextBinding.setTertiaryText(chatTitle);
        labeledTextBinding.setPrimaryText(priceMessage);
        labeledTextBinding.setSecondaryText(descriptionText);
        labeledTextBinding.header.setCancelText(cancelText);
        labeledTextBinding.header.setConfirmText(confirmText);
        // Each button gets its own tracking event name but the same target ids, callback and
        // dialog.
        labeledTextBinding.header.confirmButton.setOnClickListener(new InviteConfirmListener(confirmTrack, targetResource, targetJid, callback, dialog));
        labeledTextBinding.header.cancelButton.setOnClickListener(new InviteCancelListener(cancelTrack, targetResource, targetJid, callback, dialog));

        return dialog;
    }

    // Maps the mode's ordinal to the dialog variant handled by showInviteDialog.
    public static final class ModeSwitchMap {
        /**
         * Sized by IntEnums.values(5).length. Only the four slots set below are filled, with
         * variants 1 to 4, and all the others stay 0.
         */
        public static final int[] MAPPING = new int[IntEnums.values(5).length];

        static {
            MAPPING[IntEnums.ordinal(3)] = 1;
            MAPPING[IntEnums.ordinal(1)] = 2;
            MAPPING[IntEnums.ordinal(4)] = 3;
            MAPPING[IntEnums.ordinal(2)] = 4;
        }
    }
}
