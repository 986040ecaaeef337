/*
 * One click listener class serves seven kinds of view. Kind picks the branch, and target and
 * payload are cast to the types that branch expects. The branches cover the main entry icon, coin
 * and VIP price SKU rows, UPI payment options, a payment result dialog, the chat room's VIP
 * prompt, the discover call button and recharge support choices. A wrong pairing of kind and
 * objects only fails, with a ClassCastException, on the first click.
 */
package app.chat.entry;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.coin.item.BuyCoinsView;
import com.live.videochat.module.billing.ui.intent.UpiItemAdapter;
import com.live.videochat.module.billing.ui.intent.PaymentOption;
import com.live.videochat.module.billing.vip.VipDialogFragment;
import com.live.videochat.module.billing.vip.item.PriceView;
import com.live.videochat.module.discovery.adapter.AnchorItemView;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.utility.UIHelper;

import java.util.Map;
import java.util.Objects;

import adapter.BaseItemAdapter;

import app.chatlist.RechargeSupportAdapter;

import chat.model2.ChoiceItem;

import app.viewmodel.AnchorItem;

import app.analytics3.EventTracker;

import params.EventParams;
import app.dialog.PaymentResultDialog2;

import choice.ChoiceCallback;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects which of the shared click handlers below this instance runs.
    public final int kind;
    /**
     * The owner of the clicked view, such as a BuyCoinsView for kind 1 or the VIP source string
     * for kind 5.
     */
    public final Object target;
    /**
     * The data for the click: a SKU, payment option, anchor or choice item, a wrapped listener for
     * kind 3, and the dialog to close for kind 5.
     */
    public final Object payload;

    public DispatchClickListener(final Object target, final Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                MainEntryIconCallback host = (MainEntryIconCallback) target;
                ViewGroup group = (ViewGroup) payload;
                Objects.requireNonNull(host);
                // Only a main_entry click logs the entrance click, tagged "suspend", and binds the
                // promo into the payload's view group.
                if (view.getId() == R.id.main_entry) {
                    EventTracker.reportActivityEntranceClick("suspend");
                    PromoManager.bindPromo(host.presenter, group);
                }
            }
            case 1 -> BuyCoinsView.onSkuClick((BuyCoinsView) target, (com.live.videochat.module.bi.SkuItem) payload, view);
            case 2 -> {
                UpiItemAdapter adapter = (UpiItemAdapter) target;
                PaymentOption option = (PaymentOption) payload;
                // The adapter's item click listener is called without a check, so it has to be set
                // before any row is clicked.
                adapter.itemClickListener.onItemClick(option);
            }
            case 3 -> {
                PaymentResultDialog2 resultDialog = (PaymentResultDialog2) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                Objects.requireNonNull(resultDialog);
                // The wrapped listener runs first. The dialog is then dismissed only if it exists
                // and is still showing.
                listener.onClick(view);
                Dialog dialog = resultDialog.dialog;
                if (dialog != null && dialog.isShowing()) {
                    resultDialog.dialog.dismiss();
                }
            }
            case 4 -> PriceView.onSkuClick((PriceView) target, (com.live.videochat.module.bi.SkuItem) payload, view);
            case 5 -> {
                String s = (String) target;
                Dialog dialog = (Dialog) payload;
                Map<String, String> params = EventTracker.newEventParams();
                ((EventParams) params).put("type", "no_free_msg");
                EventTracker.sendEvent("event_message_vip_click", params);
                Activity activityFromView = UIHelper.getActivityFromView(view);
                // The VIP dialog needs a live AppCompatActivity for its support fragment manager.
                // Otherwise the event is still sent, but the payload dialog stays open.
                if (activityFromView != null && !activityFromView.isDestroyed() && !activityFromView.isFinishing() && activityFromView instanceof AppCompatActivity) {
                    VipDialogFragment.create("chatroom_dialog_vip_new", s)
                            .show(((AppCompatActivity) activityFromView).getSupportFragmentManager(),
                                    VipDialogFragment.class.getName());
                    dialog.dismiss();
                }
            }
            case 6 -> {
                // The discover card's call button: logs the click, then starts the call. The
                // view's context must be a VideoChatActivity, or the cast throws.
                AnchorItemView itemView = (AnchorItemView) target;
                app.discovery.model.AnchorItem anchorInfo = (app.discovery.model.AnchorItem) payload;
                Map<String, String> params = EventTracker.createEventParams();
                params.put("target_jid", anchorInfo.jid);
                params.put("source", "discover");
                EventTracker.sendEvent("event_discover_call_click", params);
                // The same context supplies the start context, the fragment manager and the root
                // view. The anchor's jid and private chat price go along with the "discover"
                // source.
                LiveActivity.startCall(itemView.getContext(), anchorInfo.jid, "discover",
                        ((VideoChatActivity) itemView.getContext()).getSupportFragmentManager(),
                        UIHelper.getRoot(itemView.getContext()), anchorInfo.privateChatPrice);
            }
            // Every other kind lands here, including 7 and any negative value. The choice is
            // forwarded only when the adapter has an item listener; until then, clicks are
            // dropped.
            default -> {
                RechargeSupportAdapter adapter = (RechargeSupportAdapter) target;
                ChoiceItem choice = (ChoiceItem) payload;
                ChoiceCallback callback = adapter.itemListener;
                if (callback != null) {
                    callback.onChoiceSelected(choice);
                }
            }
        }
    }
}
