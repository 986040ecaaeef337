/*
 * Card view for one anchor in the discovery list: it inflates item_user_info into itself, and
 * bindData fills the avatar or live cover, status row, age, country, star grade, price and name
 * from an AnchorItem. Whether the anchor counts as live depends on both its live info status and
 * the session's live-enabled flag, and that result drives both the cover image and the status row.
 * The sight flag from the session's main info, when present, makes the status row show online
 * instead of the real presence. Tapping the card goes to the registered ItemClickListener, while
 * the call icon logs a click event and starts a call through LiveActivity.
 */
package com.live.videochat.module.discovery.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.databinding2.LiveRoomBinding2;
import app.discovery.model.AnchorItem;
import app.discovery.callback.ItemClickListener;
import app.analytics3.EventTracker;
import app.account.SessionManager;
import app.util.DeviceUtils;
import app.chat.model.PresenceState;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.live.videochat.App;
import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

public class AnchorItemView extends ConstraintLayout implements View.OnClickListener {
    public String online = App.instance.getString(R.string.status_online);
    public String busy = App.instance.getString(R.string.status_busy);
    public String offline = App.instance.getString(R.string.status_offline);

    /**
     * Stays true when no main info is cached; then every non-live anchor of account type 1 is
     * shown as online.
     */
    public boolean forReview = true;
    public LiveRoomBinding2 mBinding;
    public AnchorItem mAnchorInfo;
    public VCProto.AnchorLiveInfo mAnchorLiveInfo;
    public ItemClickListener mOnUserClickListener;

    public AnchorItemView(Context context) {
        super(context);
        init(context, this);
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
        if (response != null) {
            forReview = response.sight;
        }
    }

    public void bindData(AnchorItem anchorInfo) {
        this.mAnchorInfo = anchorInfo;
        // A null item is stored but leaves the previously bound content on screen.
        if (anchorInfo == null) {
            return;
        }
        VCProto.AnchorInfo info = mAnchorInfo.info;
        mAnchorLiveInfo = info == null ? null : info.anchorLiveInfo;
        // Without a user, the info and bottom rows are hidden and the avatar gets the background
        // load with a null url.
        if (mAnchorInfo.user == null) {
            mBinding.infoLayout.setVisibility(View.GONE);
            mBinding.bottomGroup.setVisibility(View.GONE);
            ImageBindingAdapter.loadAnchorBackground(mBinding.avatarImage, null);
        } else {
            mBinding.infoLayout.setVisibility(View.VISIBLE);
            loadIcon();
            setAnchorStatus();
            setAge();
            setCountry();
            setStars();

            // The name field carries the formatted private chat price, while the anchor's name
            // goes into hintText below.
            mBinding.nameText.setText(getContext().getString(R.string.video_chat_price, anchorInfo.privateChatPrice));
            // Posted so the content layout has been measured: the hint's max width is that width
            // minus 100dp. mAnchorInfo is checked again because a bindData(null) before the post
            // runs sets it to null.
            post(() -> {
                int maxWidth = mBinding.contentLayout.getWidth() - ImageBindingAdapter.dpToPx(App.instance, 100.0F);
                mBinding.hintText.setMaxWidth(maxWidth);
                if (mAnchorInfo != null) {
                    mBinding.hintText.setText(mAnchorInfo.name);
                }
            });

            // avatarBackground is used as a resource id, and the loaded drawable becomes the
            // background of the age badge.
            Glide.with(this).load(Integer.valueOf(anchorInfo.avatarBackground)).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    if (drawable != null) {
                        mBinding.scoreText.setBackground(drawable);
                    }
                }
            });

            // The lambda captures this anchorInfo, so it calls the item bound at that time; the
            // cast requires the view's context to be a VideoChatActivity.
            mBinding.iconTwo.setOnClickListener(view -> {
                String physicalJID = anchorInfo.jid;
                Map<String, String> params = EventTracker.createEventParams();
                params.put("target_jid", physicalJID);
                params.put("source", "discover");
                EventTracker.sendEvent("event_discover_call_click", params);
                LiveActivity.startCall(
                        getContext(),
                        anchorInfo.jid,
                        "discover",
                        ((VideoChatActivity) getContext()).getSupportFragmentManager(),
                        UIHelper.getRoot(getContext()),
                        anchorInfo.privateChatPrice);
            });
        }
    }

    private void loadIcon() {
        // The live cover is used only when the anchor is live and has a cover; otherwise the
        // avatar url is used, and with neither the image view keeps what it showed before.
        if (isInLive()&&!TextUtils.isEmpty(mAnchorLiveInfo.liveCover)) {
            ImageBindingAdapter.loadImageSafely(mBinding.avatarImage, mAnchorLiveInfo.liveCover);
        } else if (!TextUtils.isEmpty(mAnchorInfo.avatarUrl)) {
            ImageBindingAdapter.loadAnchorBackground(mBinding.avatarImage, mAnchorInfo.avatarUrl);
        }
    }

    private void setAnchorStatus() {
        // Account type 1 shows the status row and type 2 hides it; other types leave its
        // visibility unchanged.
        switch (mAnchorInfo.accountType) {
            case 1: {
                mBinding.bottomGroup.setVisibility(View.VISIBLE);
                mBinding.divider.setVisibility(View.VISIBLE);
                if (isInLive()) {

                    mBinding.divider.setBackgroundResource(R.drawable.bg_corner100_gradient);

                    mBinding.liveBar.setVisibility(View.VISIBLE);
                    mBinding.iconOne.setVisibility(View.GONE);
                    mBinding.labelText.setText(R.string.live);
                } else {
                    mBinding.divider.setBackgroundResource(R.drawable.bg_corner10_black50);
                    mBinding.liveBar.setVisibility(View.GONE);
                    mBinding.iconOne.setVisibility(View.VISIBLE);
                    // With forReview on, the real presence is skipped and a green online dot is
                    // shown; with it off and a null presence, the icon and label are not updated.
                    if (forReview) {
                        Glide.with(mBinding.iconOne).load(Integer.valueOf(R.drawable.dot_green)).into(mBinding.iconOne);
                        mBinding.labelText.setText(online);
                    } else if (mAnchorInfo.presence != null) {
                        loadStatus(mAnchorInfo.presence);
                    }
                }
                break;
            }
            case 2: {
                mBinding.bottomGroup.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Live means non-null live info with status 1 and live enabled for the session; the null check
     * also guards the liveCover read in loadIcon.
     */
    private boolean isInLive() {
        return mAnchorLiveInfo != null && mAnchorLiveInfo.status == 1 && SessionManager.getInstance().isLiveEnabled();
    }

    private void loadStatus(PresenceState state) {
        // Ordinals 0, 1 and 2 map to a green online, red busy and gray offline label; any other
        // ordinal changes nothing.
        switch (state.ordinal()) {
            case 0: {
                Glide.with(mBinding.iconOne).load(Integer.valueOf(R.drawable.dot_green)).into(mBinding.iconOne);
                mBinding.labelText.setTextColor(Color.parseColor("#50E3C2"));
                mBinding.labelText.setText(online);
                break;
            }
            case 1: {
                Glide.with(mBinding.iconOne).load(Integer.valueOf(R.drawable.dot_red)).into(mBinding.iconOne);
                mBinding.labelText.setTextColor(Color.parseColor("#F54A6F"));
                mBinding.labelText.setText(busy);
                break;
            }
            case 2: {
                Glide.with(mBinding.iconOne).load(Integer.valueOf(R.drawable.dot_gray)).into(mBinding.iconOne);
                mBinding.labelText.setTextColor(Color.parseColor("#CECDC7"));
                mBinding.labelText.setText(offline);
                break;
            }
            default:
                break;
        }
    }

    private void setAge() {
        String age = mAnchorInfo.age;
        if (!TextUtils.isEmpty(age)) {
            mBinding.scoreText.setText(age);
            mBinding.scoreText.setVisibility(View.VISIBLE);
        } else {
            mBinding.scoreText.setVisibility(View.GONE);
        }
    }

    private void setCountry() {
        mBinding.valueText.setText(mAnchorInfo.country);
        Glide.with(mBinding.iconThree).load(Integer.valueOf(mAnchorInfo.countryFlagRes)).into(mBinding.iconThree);
    }

    /**
     * Indexed by grade: grade 2 picks ic_star_new, and grade 0 maps to 0, which setStars treats as
     * no icon.
     */
    public final int[] ICON_STARS = {
            0,
            R.drawable.ic_star_lv3,
            R.drawable.ic_star_new,
            R.drawable.ic_star_lv4,
            R.drawable.ic_star_lv5
    };

    private void setStars() {
        int resId = 0;
        // Grades outside 0 to 4 fall back to 0, so grade 7, for example, hides the star icon.
        if (mAnchorInfo.grade >= 0 && mAnchorInfo.grade < ICON_STARS.length) {
            resId = ICON_STARS[mAnchorInfo.grade];
        }
        if (resId != 0) {
            mBinding.iconFour.setVisibility(View.VISIBLE);
            mBinding.iconFour.setImageResource(resId);
        } else {
            mBinding.iconFour.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the layout and attaches it to parent; the constructor passes the view itself.
     */
    public void init(Context context, ViewGroup parent) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_user_info, parent, true);
        DeviceUtils.isDebug();
    }

    @Override
    public void onClick(View v) {
        // setOnClickListener(this) is called only in registerClickListener, which stores the
        // listener in the same call.
        mOnUserClickListener.onItemClick(mAnchorInfo);
    }

    public void registerClickListener(ItemClickListener listener) {
        setOnClickListener(this);
        mOnUserClickListener = listener;
    }
}
