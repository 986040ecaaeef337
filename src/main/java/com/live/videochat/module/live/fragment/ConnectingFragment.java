/*
 * Shows the connecting card for an outgoing video call: peer profile, optional star badge, match
 * region and a blur-video switch. The target jid, call source, region and pay type are read from
 * arguments in markViewCreated, which logs a connect event and asks for the peer's like count. The
 * call source picks the card style and gap height. The profile and star level can be set before
 * the view exists, so onActivityCreated applies whichever of them is already present.
 */
package com.live.videochat.module.live.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.billing.ui.coin.RechargeClickHandler;
import com.live.videochat.module.greet.anchor.GreetClickListener;
import com.live.videochat.ui.widgets.LBEToast;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.ViewAnimUtils;

import java.util.Map;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.callbacks.DispatchCallback;
import app.callbacks.MultiCallback;
import app.chat.entry.SwitchClickListener;
import app.config.AppConfig;
import app.databinding.UserCardBinding7;
import app.ui.web.BaseFragment;
import country.CountryCodes;
import util.CountryFlags;
import request.RequestHelper;

public class ConnectingFragment extends BaseFragment<UserCardBinding7> implements View.OnClickListener {


    /**
     * Saves the new blur choice and reports it, then reads the saved value back onto the switch
     * without firing events, so the listener does not run again; the tip toast appears only when
     * blur is turned on.
     */
    public CompoundButton.OnCheckedChangeListener blurListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            AppConfig.getInstance().saveBoolean("blur_switcher", isChecked);
            EventTracker.reportVideoBlurStatus(targetJid, isChecked);

            boolean checked = AppConfig.getInstance().getBooleanOrDefault("blur_switcher");
            binding.switchBox.setCheckedImmediatelyNoEvent(checked);

            if (isChecked) {
                LBEToast.makeText(getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
            }

        }
    };


    public View.OnClickListener hangupListener;
    public UserProfile profile;
    /**
     * Drawable from setStarLevel, 0 meaning no badge; kept so onActivityCreated can show it if the
     * binding was null when the level arrived.
     */
    public int starIconRes;
    /**
     * This and callSource stay null until markViewCreated reads them from the arguments.
     */
    public String targetJid;
    public String callSource;
    public ValueAnimator pulseAnimator;

    public static final int DEFAULT_STAR_LEVEL = 0;

    /**
     * Packs the four call values under the argument keys that markViewCreated reads back.
     */
    public static ConnectingFragment newInstance(String jid,
                                                String source,
                                                String location,
                                                String payType) {
        Bundle args = new Bundle();
        args.putString("callSource", source);
        args.putString("targetJid", jid);
        args.putString("region", location);
        args.putString("pay_type", payType);
        ConnectingFragment fragment = new ConnectingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_connecting;
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // bindProfile runs only if a profile was set before the view was ready and the name is
        // still empty, so a profile already bound is not bound again.
        if (profile != null && TextUtils.isEmpty(binding.titleText.getText())) {
            bindProfile();
        }

        if (starIconRes != 0 && binding != null) {
            binding.imageStatus.setVisibility(View.VISIBLE);
            binding.imageStatus.setImageResource(starIconRes);
        }
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();
        // The blur switch and its label both flip the switch state.
        if (id == R.id.sb_connecting_blur || id == R.id.tv_connecting_blur) {
            binding.switchBox.setChecked(!binding.switchBox.isChecked());
        }
    }

    @Override
    public final void markViewCreated() {
        super.markViewCreated();
        binding.rootLayout.setOnClickListener(GreetClickListener.MODE_SECOND);

        if (getArguments() != null) {
            targetJid = getArguments().getString("targetJid");
            callSource = getArguments().getString("callSource");
            String region = getArguments().getString("region");

            final VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
            // The region is shown only when the server main info enables it and the region is
            // non-empty; otherwise the name line is hidden.
            if (mainInfo != null && mainInfo.enableShowMatchRegion && !TextUtils.isEmpty(region)) {
                binding.textName.setText(region);
                binding.textName.setVisibility(View.VISIBLE);
            } else {
                binding.textName.setVisibility(View.GONE);
            }

            // The pay type defaults to "coins" when the argument is missing.
            final String payType = getArguments().getString("pay_type", "coins");
            final Map<String, String> params = EventTracker.newParams();
            params.put("pay_type", payType);
            params.put("target_jid", targetJid);
            params.put("call_source", callSource);
            EventTracker.logEvent("event_matching_videochat_connect", params);
        }

        binding.avatarImage.setImageResource(R.drawable.ic_hangup);
        binding.textCity.setOnClickListener(this);
        binding.switchBox.setOnCheckedChangeListener(blurListener);

        // The like-count request is skipped without a target jid.
        if (!TextUtils.isEmpty(targetJid)) {
            RequestHelper.subscribeWith(ApiProvider.requestLikeNumber(new String[] {targetJid}),
                    new MultiCallback(this,19), new DispatchCallback(this,13));
        }

        final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.spaceGap.getLayoutParams();
        // Flash matches hide the hangup button, schedule a task after 5 s and use a gap 12% of
        // screen height; other calls use 8%, for example 240 vs 160 px on a 2000 px screen.
        if (TextUtils.equals(callSource, "match_flash")) {
            binding.setChecked(true);
            binding.avatarImage.setVisibility(View.GONE);
            binding.getRoot().postDelayed(new androidx.appcompat.widget.ConnectingCardTask(this,11), 5000);

            layoutParams.height = (int) (DeviceUtils.getScreenHeight() * 0.12);
        } else {
            binding.setChecked(false);
            binding.textCount.setVisibility(View.GONE);
            binding.avatarImage.setVisibility(View.VISIBLE);

            layoutParams.height = (int) (DeviceUtils.getScreenHeight() * 0.08);
            // Private calls and every other non-flash source get different icons, backgrounds, tag
            // text and colour.
            if (TextUtils.equals(callSource, "private_video")) {
                binding.imageAvatar.setImageResource(R.drawable.ic_private);
                binding.frameBottom.setBackgroundResource(R.drawable.private_icon_bg);
                binding.linearTop.setBackgroundResource(R.drawable.private_call_flag);
                binding.textTag.setText(R.string.private_call);
                binding.textTag.setTextColor(getResources().getColor(R.color.private_color));
            } else {
                binding.imageAvatar.setImageResource(R.drawable.ic_flash);
                binding.frameBottom.setBackgroundResource(R.drawable.flash_icon_bg);
                binding.linearTop.setBackgroundResource(R.drawable.flash_call_flag);
                binding.textTag.setText(R.string.flash_call);
                binding.textTag.setTextColor(getResources().getColor(R.color.flash_color));
            }
        }

        binding.spaceGap.setLayoutParams(layoutParams);
        binding.textCount.setOnClickListener(new RechargeClickHandler(this,11));
        binding.avatarImage.setOnClickListener(new SwitchClickListener(this,11));
    }


    /**
     * Levels 0 and 2 map to no icon, as do levels outside 0–4; level 1 gives the lv3 star and
     * level 3 the lv4 star.
     */
    public final void setStarLevel(int level) {
        final int[] imgs = new int[] {
                0,
                R.drawable.ic_star_lv3,
                0,
                R.drawable.ic_star_lv4,
                R.drawable.ic_star_lv5
        };
        starIconRes = (level >= 0 && level < imgs.length) ? imgs[level] : 0;
        if (starIconRes != 0 && binding != null) {
            binding.imageStatus.setVisibility(View.VISIBLE);
            binding.imageStatus.setImageResource(starIconRes);
        }
    }


    /**
     * Needs profile and binding to be non-null; a talent is shown in place of the description,
     * while country name, flag and avatars appear only when their values are non-empty.
     */
    public final void bindProfile() {
        if (!TextUtils.isEmpty(profile.getTalent())) {
            ViewAnimUtils.fadeVisibilityTo(binding.textPrice, true, View.INVISIBLE);
            ViewAnimUtils.fadeVisibilityTo(binding.textDesc, true, View.INVISIBLE);
            binding.textPrice.setText(profile.getTalent());
        } else {
            binding.textDesc.setVisibility(View.INVISIBLE);
        }

        binding.titleText.setText(profile.getName());
        if (!TextUtils.isEmpty(profile.getCountryCode())) {
            binding.linearBottom.setVisibility(View.VISIBLE);
            binding.textLevel.setText(CountryCodes.getCountryName(profile.getCountryCode()));
            binding.imageBadge.setImageResource(CountryFlags.getFlagResId(profile.getCountryCode()));
        }

        if (!TextUtils.isEmpty(profile.getAvatarUrl())) {
            ImageLoader.loadAvatarImage(binding.roundedImage,profile.getAvatarUrl());
            ImageLoader.loadRoundedImage(binding.imageIcon, profile.getAvatarUrl(), 100);
        }

    }


}
