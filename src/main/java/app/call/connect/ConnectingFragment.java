/*
 * Shows the profile card of the user being called while the call connects. The card holds the
 * name, talent, country, avatar, star level, like count, region and a call-type badge, plus a blur
 * switch kept in app config and a progress bar driven by an animator. lazyInit reads the arguments
 * that newInstance stores and lays out the views by call source. The profile and star level may be
 * set before the view exists; onActivityCreated then applies them. Hang-up and skip buttons
 * forward their clicks to hangUpListener, which the host sets.
 */
package app.call.connect;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.base.ui.BaseFragment;
import app.config.AppConfig;
import app.databinding2.ProfileCardBindingBase;
import app.core.base.module.util.CountryUtil;
import app.util.DeviceUtils;
import app.util.ViewAnimHelper;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.Map;

public class ConnectingFragment extends BaseFragment<ProfileCardBindingBase> implements View.OnClickListener {
    /**
     * Set by the host. While it is null, the hang-up and skip buttons do nothing beyond logging.
     */
    public View.OnClickListener hangUpListener;
    public CompoundButton.OnCheckedChangeListener blurSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Stores the new state first, then reads it back and sets the switch without firing
            // this listener again, so the switch always shows the stored value.
            AppConfig.getInstance().putBoolean2("blur_switcher", isChecked);
            EventTracker.logVideoBlurStatus(ConnectingFragment.this.targetJid, isChecked);
            boolean blurEnabled = AppConfig.getInstance().getBooleanPref("blur_switcher");
            ConnectingFragment.this.binding.blurSwitch.setCheckedImmediatelyNoEvent(blurEnabled);
            if (isChecked) {
                ImageBindingAdapter.makeCenterToast(ConnectingFragment.this.getActivity(), R.string.blur_open_tips, Toast.LENGTH_SHORT).show();
            }
        }
    };
    public String callSource;
    /**
     * Drawable resource id, or 0 for no icon. It is kept so onActivityCreated can apply an icon
     * that was set before the binding existed.
     */
    public int starLevelIcon;
    public String targetJid;
    public ValueAnimator valueAnimator;
    public UserProfile userProfile;

    /**
     * Every value is stored as a string argument; lazyInit reads them later, with pay_type
     * defaulting to "coins".
     */
    public static ConnectingFragment newInstance(String jid, String source, String region, String payType) {
        ConnectingFragment connectingFragment = new ConnectingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("callSource", source);
        bundle.putString("targetJid", jid);
        bundle.putString("region", region);
        bundle.putString("pay_type", payType);
        connectingFragment.setArguments(bundle);
        return connectingFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty name means bindUserProfile has not run yet, so the profile is not bound twice.
        if (this.userProfile != null && TextUtils.isEmpty(this.binding.nameText.getText())) {
            bindUserProfile();
        }
        if (this.starLevelIcon != 0 && this.binding != null) {
            this.binding.starLevelView.setVisibility(View.VISIBLE);
            this.binding.starLevelView.setImageResource(this.starLevelIcon);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the blur row or its label toggles the switch, which triggers blurSwitchListener.
        if (id == R.id.sb_connecting_blur || id == R.id.tv_connecting_blur) {
            this.binding.blurSwitch.setChecked(!this.binding.blurSwitch.isChecked());
        }
    }

    public void setStarLevel(int level) {
        int icon;
        // Only levels 1, 3 and 4 have icons. For example, level 3 gives ic_star_lv4, while level 2
        // or 5 gives 0 and shows no icon.
        int[] STAR_LV_RES = {0, R.drawable.ic_star_lv3, 0, R.drawable.ic_star_lv4, R.drawable.ic_star_lv5};
        if (level >= 0 && level < STAR_LV_RES.length) {
            icon = STAR_LV_RES[level];
        } else {
            icon = 0;
        }
        this.starLevelIcon = icon;
        // With no binding yet, only the field is set, and onActivityCreated applies it later.
        if (this.starLevelIcon != 0 && this.binding != null) {
            this.binding.starLevelView.setVisibility(View.VISIBLE);
            this.binding.starLevelView.setImageResource(this.starLevelIcon);
        }
    }

    public void startConnectingAnimation() {
        this.binding.connectingText.setText(R.string.connecting);
        this.binding.progressBar.setVisibility(View.VISIBLE);
        // Built once and reused; each call restarts the bar from 0 up to 80 over 5 seconds.
        if (this.valueAnimator == null) {
            this.valueAnimator = ValueAnimator.ofInt(new int[]{0, 80});
            this.valueAnimator.setDuration(5000);
            this.valueAnimator.addUpdateListener(animation -> {
                int progress = (Integer) animation.getAnimatedValue();
                this.binding.progressBar.setProgress(progress);
            });
            this.valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        this.valueAnimator.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is destroyed, so its update listener stops writing to the
        // progress bar.
        if (this.valueAnimator != null) {
            this.valueAnimator.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Requires non-null userProfile and binding. The talent tag is hidden as View.INVISIBLE, so it
     * keeps its layout space.
     */
    public final void bindUserProfile() {
        if (!TextUtils.isEmpty(this.userProfile.getTalent())) {
            ViewAnimHelper.animateAlphaVisibility(this.binding.talentText, true, View.INVISIBLE);
            ViewAnimHelper.animateAlphaVisibility(this.binding.talentTag, true, View.INVISIBLE);
            this.binding.talentText.setText(this.userProfile.getTalent());
        } else {
            this.binding.talentTag.setVisibility(View.INVISIBLE);
        }
        this.binding.nameText.setText(this.userProfile.getName());
        // The country row is only ever made visible here, never hidden.
        if (!TextUtils.isEmpty(this.userProfile.getCountryCode())) {
            this.binding.countryLayout.setVisibility(View.VISIBLE);
            this.binding.countryText.setText(CountryUtil.lookupCountryEntry(this.userProfile.getCountryCode()));
            this.binding.countryFlag.setImageResource(CountryUtil.getCountryFlagRes(this.userProfile.getCountryCode()));
        }
        if (!TextUtils.isEmpty(this.userProfile.getAvatarUrl())) {
            ImageBindingAdapter.loadAvatar(this.binding.avatarImage, this.userProfile.getAvatarUrl());
            ImageBindingAdapter.loadRoundedImage(this.binding.roundAvatar, this.userProfile.getAvatarUrl(), 100);
        }
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // A no-op listener makes the card clickable, so taps on it are consumed and do not reach
        // the views behind it.
        this.binding.cardView.setOnClickListener(view -> {
        });
        if (getArguments() != null) {
            this.targetJid = getArguments().getString("targetJid");
            this.callSource = getArguments().getString("callSource");
            String region = getArguments().getString("region");
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
            // The region is shown only when main info exists, the server enables it and a region
            // was passed.
            if (mainInfo == null || !mainInfo.enableShowMatchRegion || TextUtils.isEmpty(region)) {
                this.binding.regionText.setVisibility(View.GONE);
            } else {
                this.binding.regionText.setText(region);
                this.binding.regionText.setVisibility(View.VISIBLE);
            }
            String payType = getArguments().getString("pay_type", "coins");
            Map<String, String> params = EventTracker.newEventParams();
            params.put("pay_type", payType);
            params.put("target_jid", this.targetJid);
            params.put("call_source", this.callSource);
            EventTracker.logEvent("event_matching_videochat_connect", params);
        }
        this.binding.hangupButton.setImageResource(R.drawable.ic_hangup);
        this.binding.blurRow.setOnClickListener(this);
        this.binding.blurSwitch.setOnCheckedChangeListener(this.blurSwitchListener);
        if (!TextUtils.isEmpty(this.targetJid)) {
            ImageBindingAdapter.subscribeNextAndError(ApiProvider.requestLikeNumber(new String[]{this.targetJid}), res -> {
                // The count appears only when the first entry's jid matches targetJid, and is
                // otherwise hidden. A null result or a status other than 1 leaves the view as it
                // was.
                if (res != null && res.status == 1 && res.likeNuminfo.length > 0) {
                    VCProto.LikeNumInfo liker = res.likeNuminfo[0];
                    if (liker.jid.equals(this.targetJid)) {
                        this.binding.likeText.setVisibility(View.VISIBLE);
                        this.binding.likeText.setText(String.valueOf(liker.likeNum));
                        return;
                    }
                    this.binding.likeText.setVisibility(View.GONE);
                }
            }, throwable -> this.binding.likeText.setVisibility(View.GONE));
        }
        // The cast requires the content layout's parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.binding.contentLayout.getLayoutParams();
        // A match_flash call hides hang-up and shows skip after 5 seconds. For a 2000px screen its
        // content height is 240px, against 160px (8%) for other sources.
        if (TextUtils.equals(this.callSource, "match_flash")) {
            this.binding.setSelected(true);
            this.binding.hangupButton.setVisibility(View.GONE);
            this.binding.rootLayout.postDelayed(() -> this.binding.skipButton.setVisibility(View.VISIBLE), 5000L);
            layoutParams.height = (int) (((double) DeviceUtils.getScreenHeight()) * 0.12d);
        } else {
            this.binding.setSelected(false);
            this.binding.skipButton.setVisibility(View.GONE);
            this.binding.hangupButton.setVisibility(View.VISIBLE);
            layoutParams.height = (int) (((double) DeviceUtils.getScreenHeight()) * 0.08d);
            // Any source other than private_video gets the flash-call styling.
            if (TextUtils.equals(this.callSource, "private_video")) {
                this.binding.typeIcon.setImageResource(R.drawable.ic_private);
                this.binding.typeIconBg.setBackgroundResource(R.drawable.private_icon_bg);
                this.binding.typeFlag.setBackgroundResource(R.drawable.private_call_flag);
                this.binding.typeText.setText(R.string.private_call);
                this.binding.typeText.setTextColor(getResources().getColor(R.color.private_color));
            } else {
                this.binding.typeIcon.setImageResource(R.drawable.ic_flash);
                this.binding.typeIconBg.setBackgroundResource(R.drawable.flash_icon_bg);
                this.binding.typeFlag.setBackgroundResource(R.drawable.flash_call_flag);
                this.binding.typeText.setText(R.string.flash_call);
                this.binding.typeText.setTextColor(getResources().getColor(R.color.flash_color));
            }
        }
        this.binding.contentLayout.setLayoutParams(layoutParams);
        // Skip logs its own event and then acts like hang-up.
        this.binding.skipButton.setOnClickListener(view -> {
            EventTracker.logSingleEvent("event_matching_videochat_skip_click");
            if (this.hangUpListener != null) {
                this.hangUpListener.onClick(view);
            }
        });
        this.binding.hangupButton.setOnClickListener(view -> {
            if (this.hangUpListener != null) {
                this.hangUpListener.onClick(view);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connecting;
    }
}
