/*
 * Dialog offering to send a gift to unlock content; propKey and onDismissAction must be set before
 * it is shown. Its view shows the prop's icon and gem price when the key matches a known prop.
 * Clicks on the close button, the backdrop, the content and the body each go to a separate
 * handler.
 */
package app.chat.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.module.live.fragment.SafeDialogFragment;
import com.live.videochat.utility.ImageLoader;

import app.chat.entry.SwitchClickListener;
import app.databinding.MessageHeaderBinding;
import app.dialog.ActionClickListener;
import app.format.GiftHelper;
import app.prop.cache.PropResourceCache;

public class SendGiftUnlockDialog extends SafeDialogFragment {
    public static final int INITIAL_TYPE;
    public MessageHeaderBinding binding;
    public String propKey;
    public Runnable onDismissAction;

    static {
        INITIAL_TYPE = 0;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // If either value is missing, the dialog closes itself. Allowing state loss keeps this
        // from throwing if the state was already saved.
        if (this.propKey == null || this.onDismissAction == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        applyDialogStyle();
        // The layout is inflated with a null parent, so no container's layout params are applied
        // to its root.
        MessageHeaderBinding inflate = (MessageHeaderBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_send_gift_for_unlock, null, false);
        this.binding = inflate;
        inflate.closeView.setOnClickListener(new ActionClickListener(this, 4));
        this.binding.rootFrame.setOnClickListener(new ClickHandler(this, 3));
        this.binding.contentLayout.setOnClickListener(MenuClickListener.FRAGMENT_GIFT);
        VCProto.VPBProp findPropById = GiftHelper.findPropById(this.propKey);
        // For an unknown key the dialog still shows, but with no icon, no price and no body click
        // handler.
        if (findPropById != null) {
            ImageLoader.loadImageSafely(this.binding.iconView, PropResourceCache.getIconPath(findPropById));
            this.binding.titleView.setText(String.valueOf(findPropById.gemsPrice));
            this.binding.footerLayout.setSelected(true);
            this.binding.bodyView.setOnClickListener(new SwitchClickListener(this, 5));
        }
        return this.binding.mRoot;
    }
}
