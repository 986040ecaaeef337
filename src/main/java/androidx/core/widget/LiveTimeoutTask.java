package androidx.core.widget;

import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.billing.model.SkuItem;
import com.live.videochat.module.live.fragment.AbstractConnectingFragment;
import com.live.videochat.module.live.fragment.HuntingFragment;
import com.live.videochat.ui.widgets.LBEToast;

/**
 * Timeout task of the module.live call screens (R8 merged runnable); kind selects the screen and
 * target must be that screen. Kind 9: the connecting screen's 12 s timeout (the call was not
 * answered: toast, then rejected with "timeout" and code 6). Kind 10: the hunting screen's 12 s
 * timeout (closeHunting "timeout", 6); for the hunting screen it also buys the SKU picked in the
 * top-up dialog (onItemSelected).
 */
public final class LiveTimeoutTask implements Runnable {
    public final Object target;
    public final int kind;

    public LiveTimeoutTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                AbstractConnectingFragment fragment = (AbstractConnectingFragment) target;
                if (fragment.getActivity() != null) {
                    LBEToast.makeText(App.instance, R.string.video_chat_caller_cancel, Toast.LENGTH_SHORT).show();
                }
                fragment.rejectCall("timeout", 6);
                return;
            }
            case 10:
                ((HuntingFragment) target).closeHunting("timeout", 6);
                return;
            default:
                // Kinds built by other screens (not written here) do nothing.
                return;
        }
    }

    /** The hunting top-up dialog's pick: starts the payment of sku. */
    public final void onItemSelected(SkuItem sku) {
        HuntingFragment fragment = (HuntingFragment) target;
        if (fragment.paymentManager != null) {
            fragment.paymentManager.startPurchase(sku);
        }
    }
}
