/*
 * Full-screen, non-cancelable dialog shown while connecting to an anchor, built from an AnchorInfo
 * and a connect type in its arguments. It expects its parent to be an AnchorPickFragment and uses
 * that parent to report a cancel, open recharge or start a peer-to-peer call. Type 0 opens
 * recharge. Type 2 asks for permission and then calls if the version check passes, and opens
 * recharge otherwise. The close button appears after 5 seconds, cancels any pending call and
 * finishes the host activity.
 */
package app.call.connect;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import app.account.SessionManager;
import app.databinding2.ProfileBaseBinding;
import app.live.call.callback.AppUtils;
import app.util.TimeFormatter;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class MatchConnectDialog extends VideoChatDialog {

    public static final String TAG = MatchConnectDialog.class.getSimpleName();

    public ProfileBaseBinding binding;

    public VCProto.AnchorInfo anchorInfo;
    public AnchorPickFragment listener;

    public int connectType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyTransparentWindow();
        setCancelable(false);
        // The cast requires the parent fragment to be an AnchorPickFragment. A null parent leaves
        // listener null, and every use of listener below is guarded.
        listener = (AnchorPickFragment) getParentFragment();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_connect, container, false);

        binding.closeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.reportConnectCancel();
            }
            cancelCallAndClose();
        });

        /* Delay show the button for 5s */
        binding.getRoot().postDelayed(() -> binding.closeButton.setVisibility(View.VISIBLE), 5000);

        // Without arguments, anchorInfo stays null and only the close button does anything.
        // connectType defaults to 0 when absent.
        if (getArguments() != null) {
            anchorInfo = getArguments().getParcelable("args");
            connectType = getArguments().getInt("type");
        }

        if (anchorInfo != null) {
            VCProto.VCard card = anchorInfo.vcard;
            // Type 0 gets a rounded avatar while other types load it plainly. Type 1 also replaces
            // the price line with a connecting label.
            if (connectType == 0) {
                ImageBindingAdapter.loadRoundedImageSized(binding.avatarImage, card.avatarUrl, 16, 5);
            } else {
                ImageBindingAdapter.loadImageSafely(binding.avatarImage, card.avatarUrl);
                if (connectType == 1) {
                    binding.priceText.setText(R.string.connecting);
                }
            }

            if (getContext() != null) {
                // A second, sized bitmap of the same avatar goes to AvatarImageCallback. This is
                // skipped when the fragment has no context.
                ImageBindingAdapter.loadBitmapSized(getContext(), card.avatarUrl, 16, 5, new AvatarImageCallback(this));
            }

            binding.ageText.setText(card.nickName);
            binding.countryText.setText(AppUtils.lookupCountryEntry(card.countryCode));
            binding.countryFlag.setImageResource(AppUtils.getCountryFlagRes(card.countryCode));

            binding.statusText.setText(getString(R.string.video_chat_price, anchorInfo.videoChatPrice));
            // Age is computed against the server time from the main info. Any failure, such as
            // missing info or an unparsable birth date, is printed and leaves the age view as it
            // was.
            try {
                VCProto.MainInfoResponse info = SessionManager.getInstance().getMainInfo();
                UserProfile.Birthday day = UserProfile.Birthday.parseFormatedString(card.dateOfBirth);
                int age = TimeFormatter.getAge(info.serverTime, day);
                final TextView nameText = binding.nameText;
                // An age of 0 hides the view rather than showing 0.
                if (age == 0) {
                    nameText.setVisibility(View.GONE);
                } else {
                    nameText.setVisibility(View.VISIBLE);
                    nameText.setText(String.valueOf(age));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (listener != null) {
                if (connectType == 0) {
                    listener.showRechargeFragment(getString(R.string.match_recharge_desc), anchorInfo.videoChatPrice);
                } else if (connectType == 2) {
                    // Type 2 calls directly only when AppUtils.isServerVersionAtLeast accepts the
                    // anchor's video price, and only after permissions are granted. Otherwise it
                    // falls back to recharge, as type 0 does.
                    if (AppUtils.isServerVersionAtLeast(anchorInfo.videoChatPrice)) {
                        listener.requestPermissionThen(() -> listener.startP2pCall(anchorInfo.jid));
                    } else {
                        listener.showRechargeFragment(getString(R.string.match_recharge_desc), anchorInfo.videoChatPrice);
                    }
                }
            }
        }
        return binding.getRoot();
    }

    /**
     * Sends an XMPP cancel for the parent's call only if one exists. It then finishes the host
     * activity unless the activity is gone or already finishing.
     */
    public void cancelCallAndClose() {
        /* Send call cancel. */
        if (anchorInfo != null && listener != null && listener.call != null) {
            XMPPCallManager.shared().sendCallCancel(listener.call.getSid());
        }
        // close call activity
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // MATCH_PARENT for both sides, so the dialog fills the window.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void applyTransparentWindow() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(0);
        }
    }
}
