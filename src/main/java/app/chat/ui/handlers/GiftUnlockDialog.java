/*
 * Dialog fragment that offers to unlock something by sending a gift: it shows the gift's icon and
 * gem price, and runs onUnlock when the subtitle is tapped. giftId and onUnlock are public fields
 * the caller must set before showing. If either is still null when the activity is created, the
 * dialog closes itself.
 */
package app.chat.ui.handlers;

import androidx.databinding.DataBindingUtil;

import com.live.videochat.module.live.fragment.SafeDialogFragment;
import app.databinding2.GiftBaseBinding;
import app.live.call.callback.AppUtils;
import app.wordfilter.gift.GiftResourceManager;

import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GiftUnlockDialog extends SafeDialogFragment {
    public GiftBaseBinding binding;
    public Runnable onUnlock;
    public String giftId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dismissAllowingStateLoss is used so closing works even after the host has saved its
        // state.
        if (giftId == null || onUnlock == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        applyDialogStyle();
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_send_gift_for_unlock, null, false);
        // Taps on the badge or on the outer container close the dialog without unlocking.
        binding.badgeIcon.setOnClickListener((View v1) -> dismissAllowingStateLoss());
        binding.containerLayout.setOnClickListener((View v) -> dismissAllowingStateLoss());
        // Consumes clicks so they do not reach the dismissing container.
        binding.leftLayout.setOnClickListener((View v) -> {
        });
        // When no prop matches giftId, the icon, price and unlock click stay unset, so the only
        // action left is closing the dialog.
        VCProto.VPBProp prop = AppUtils.findPropById(giftId);
        if (prop != null) {
            ImageBindingAdapter.loadImageSafely(binding.iconView, GiftResourceManager.getIconPath(prop));
            binding.titleText.setText(String.valueOf(prop.gemsPrice));
            binding.rightLayout.setSelected(true);
            binding.subtitleText.setOnClickListener((View v) -> {
                // onUnlock is a public field, so it is checked again at click time. The dialog
                // closes whether or not it ran.
                if (onUnlock != null) {
                    onUnlock.run();
                }
                dismissAllowingStateLoss();
            });
        }
        return binding.getRoot();
    }
}
