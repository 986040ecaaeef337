/*
 * One click listener class serves several unrelated screens. kind picks the handler, and first and
 * second are cast to the types that handler expects, so a mismatched pairing fails with
 * ClassCastException only when clicked. Kinds 0 to 4 are handled in the switch; any other value
 * falls through to the permission handler after it.
 */
package app.chat.entry;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.billing.coin.item.BuyCoinsView;
import com.live.videochat.ui.widgets.ItemClickListener2;
import com.live.videochat.utility.PermissionUtils;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

import app.analytics3.EventTracker;
import app.databinding.TitleAvatarBinding;
import app.dialog.PaymentResultDialog;
import app.permission.PermissionAdapter;
import app.permission.PermissionDialog;
import app.permission.PermissionItem;
import app.vip.ui.VipItemAdapter;

import chat.message.ShareCardMessage;

// Shared click listener; kind selects which handler runs on the two captured objects.
public final class PromoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 is the retry from the home promo page's empty view. It hides the empty view
            // and reloads the URL; if loading throws, the page is released.
            case 0: {
                HomePromoPage page = (HomePromoPage) this.first;
                String url = (String)this.second;
                page.binding.emptyView.setVisibility(View.GONE);
                try {
                    page.loadUrl(url, page.binding.webView);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    page.release();
                    return;
                }
            }
            // Kind 1 hands the view, the BuyCoinsView and the SKU item to BuyCoinsView.onSkuClick.
            case 1: {
                BuyCoinsView.onSkuClick((BuyCoinsView) first, (com.live.videochat.module.bi.SkuItem) second, view);
                return;
            }
            // Kind 2 runs the wrapped listener first. It then dismisses the dialog only if one
            // exists and is showing.
            case 2: {
                PaymentResultDialog paymentResultDialog = (PaymentResultDialog) first;
                View.OnClickListener onClickListener = (View.OnClickListener) second;
                onClickListener.onClick(view);
                Dialog dialog = paymentResultDialog.getDialog();
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                dialog.dismiss();
                return;
            }
            // Kind 3 forwards the SKU to the adapter's item listener; with no listener set, the
            // click does nothing.
            case 3: {
                VipItemAdapter vipItemAdapter = (VipItemAdapter) first;
                SkuItem skuItem = (SkuItem) second;
                ItemClickListener2<SkuItem> onItemClickListener = vipItemAdapter.listener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(skuItem);
                }
                return;
            }
            // Kind 4 opens the message link with the title view's context, then logs
            // event_web_message_click with the link under "url". A null or empty link does
            // nothing.
            case 4: {
                ShareCardMessage shareCardMessage = (ShareCardMessage)this.first;
                TitleAvatarBinding titleAvatarBinding = (TitleAvatarBinding)this.second;
                if (!TextUtils.isEmpty(shareCardMessage.link)) {
                    UIHelper.openUrl(titleAvatarBinding.timeText.getContext(), shareCardMessage.link);
                    String link = shareCardMessage.link;
                    Map<String, String> eventParams = EventTracker.newEventParams();
                    eventParams.put("url", link);
                    EventTracker.getInstance().sendEvent("event_web_message_click", eventParams);
                }
                return;
            }
            default:
                break;
        }
        // Default kinds treat first as a PermissionAdapter whose listener is cast to
        // PermissionDialog. Permissions are requested with code 256 only when the item is
        // non-null, hasPermissions returns false, and the dialog has an activity.
        PermissionAdapter permissionAdapter = (PermissionAdapter) first;
        PermissionItem permissionItem = (PermissionItem) second;
        PermissionAdapter.PermissionCallback permissionCallback = permissionAdapter.listener;
        if (permissionCallback != null) {
            PermissionDialog permissionDialog = (PermissionDialog) permissionCallback;
            if (permissionItem != null
                    && !permissionItem.hasPermissions(permissionDialog.getContext())
                    && permissionDialog.getActivity() != null) {
                PermissionUtils.requestPermissionsSafely(permissionDialog.getActivity(),
                        permissionItem.permissions, 256);
            }
        }
    }

    /**
     * Arguments come in object, object, kind order, for example new PromoClickListener(page,
     * webUrl, 0).
     */
    public PromoClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
