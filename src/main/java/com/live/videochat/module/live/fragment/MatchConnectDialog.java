/*
 * Full-screen, non-cancelable dialog that shows one anchor's card while a matched call is set up
 * or paid for. The parent AnchorMatchFragment passes the anchor and a type in the arguments. Type
 * 0 shows a blurred avatar and opens recharge. Type 1 shows "connecting" and, after five seconds,
 * cancels the call and finishes the activity. Type 2 requests permissions or opens recharge,
 * depending on gems. The parent reads callType and binding later, from onRechargeCheck and
 * onCallFinished.
 */
package com.live.videochat.module.live.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import app.databinding.UserCardBinding9;
import app.format.GiftHelper;
import app.account.SessionManager;
import util.CountryFlags;
import country.CountryCodes;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.intent.ClickHandler;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.TimeUtils;

public class MatchConnectDialog extends SafeDialogFragment {
    public static final String TAG = MatchConnectDialog.class.getSimpleName();
    public AnchorMatchFragment parentFragment;
    public VCProto.AnchorInfo anchorInfo;
    /**
     * Holds 0, 1 or 2 from the "type" argument; it stays 0 when there are no arguments.
     */
    public int callType;
    public UserCardBinding9 binding;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        applyDialogStyle();
        setCancelable(false);
        // The cast works only when the dialog is shown from an AnchorMatchFragment's child
        // manager, as showConnectDialog does.
        parentFragment = (AnchorMatchFragment) getParentFragment();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_connect, container, false);
        binding.ivClose.setOnClickListener(new ClickHandler(this, 11));
        // The delayed check reads callType when it fires, after the arguments below have set it,
        // so only type 1 dialogs cancel the call. It also needs the parent to still be attached.
        binding.root.postDelayed(() -> {
            if (parentFragment != null && parentFragment.isAdded()) {
                if (callType == 1) {
                    cancelCallAndFinish();
                }
            }
        }, 5000L);
        if (getArguments() != null) {
            anchorInfo = getArguments().getParcelable("args");
            callType = getArguments().getInt("type");
        }
        VCProto.AnchorInfo info = anchorInfo;
        if (info != null) {
            VCProto.VCard vCard = info.vcard;
            // Type 0 shows a blurred avatar, and every other type shows the plain one.
            if (callType == 0) {
                ImageLoader.loadBlurredImage(binding.avatarImage, vCard.avatarUrl);
            } else {
                ImageLoader.loadImageSafely(binding.avatarImage, vCard.avatarUrl);
                if (callType == 1) {
                    binding.textView5.setText(R.string.connecting);
                }
            }
            if (getContext() != null) {
                // A second, blurred copy of the avatar is loaded into BitmapLoadTarget, which
                // needs a context.
                ImageLoader.loadBlurredBitmap(getContext(), vCard.avatarUrl, new BitmapLoadTarget(this));
            }
            binding.tvName.setText(vCard.nickName);
            binding.tvCountry.setText(CountryCodes.getCountryName(vCard.countryCode));
            binding.ivCountry.setImageResource(CountryFlags.getFlagResId(vCard.countryCode));
            binding.tvPrice.setText(getString(R.string.video_chat_price, anchorInfo.videoChatPrice));

            // A failed age lookup is only logged and leaves tvAge as inflated. An age of 0
            // hides it.
            try {
                VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
                UserProfile.Birthday birthday = UserProfile.Birthday.parseFormatedString(vCard.dateOfBirth);
                // The age is based on the server time from the cached main info, so a missing main
                // info or a birth date that can't be parsed ends in the catch below.
                int duration = TimeUtils.getAge(mainInfo.serverTime, birthday);
                TextView textView = binding.tvAge;
                if (duration == 0) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(String.valueOf(duration));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (parentFragment != null) {
                // Type 1 triggers nothing here; its outcome comes from the delayed check above or
                // from the parent's call callbacks.
                switch (callType) {
                    case 0:
                        parentFragment.showRechargeFragment(getString(R.string.match_recharge_desc), anchorInfo.videoChatPrice);
                        break;
                    case 2:
                        // Uses this anchor's own price, while the parent's later recharge check
                        // uses the highest price in its list.
                        if (GiftHelper.hasEnoughGems(anchorInfo.videoChatPrice)) {
                            parentFragment.checkPermissions(() -> {
                                parentFragment.resumeFlag = true;
                            });
                        } else {
                            parentFragment.showRechargeFragment(getString(R.string.match_recharge_desc), anchorInfo.videoChatPrice);
                        }
                }
            }
        }
        return binding.root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Done in onStart because the dialog window exists by then; this stretches it to full
            // screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void applyDialogStyle() {
        // Called at the top of onCreateView, so the window feature is requested before any content
        // is added.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(0);
        }
    }

    /**
     * Sends a cancel for the parent's current call when there is one, then finishes the host
     * activity unless it is already finishing.
     */
    public final void cancelCallAndFinish() {
        if (anchorInfo != null) {
            if (parentFragment != null && parentFragment.call != null) {
                XMPPCallManager.shared().sendCallCancel(parentFragment.call.getSid());
            }
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
