/*
 * Shows a bar with a follow button and a video-call button for one target account, which init
 * sets. Which parts show depends on whether the target jid is an anchor and whether the viewer is
 * a user. Follow shows when a user views an anchor or an anchor views a user, and otherwise the
 * whole bar is gone. isFollowed holds the follow state. setFollowResult flips it after the
 * caller's request, redraws the icon and sends a local broadcast, which every attached ChatBarView
 * for the same jid receives through followReceiver. Call clicks pass a block check before
 * analytics and LiveActivity.startCall with the stored price.
 */
package com.live.videochat.ui.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.live.videochat.india.R;
import com.live.videochat.module.dialog.BlockChecker;
import com.live.videochat.module.live.LiveActivity;
import com.live.videochat.utility.UIHelper;

import java.util.Map;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.jump.MessageClickListener;
import app.databinding.ShimmerButtonBinding2;
import app.format.CloudAnchorManager;
import app.format.GiftHelper;

public class ChatBarView extends FrameLayout implements View.OnClickListener {
    private boolean isFollowed = false;
    private String targetJid;

    private boolean selfIsUser = true;
    private boolean targetIsAnchor;
    private String source;
    private FragmentManager fragmentManager;
    /**
     * -1 means no price is known; setVideoChatPrice skips the label for it, and startCall receives
     * the value unchanged.
     */
    private int videoChatPrice = -1;

    public ShimmerButtonBinding2 binding;
    /**
     * Keeps views for one target in step: only the follow-change action whose EXTRA_JID equals
     * this view's targetJid is applied, and a missing follow_state extra keeps the current value.
     */
    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "com.live.videochat.india.ACTION_FOLLOW_STATUS_CHANGE") && TextUtils.equals(intent.getStringExtra("EXTRA_JID"), targetJid)) {
                isFollowed = intent.getBooleanExtra("follow_state", isFollowed);
                updateFollowState();
            }
        }
    };

    public ChatBarView(Context context) {
        this(context, null);
    }

    private void initFollowView() {
        boolean needCheckFollow = userToAnchor() || anchorToUser();
        if (needCheckFollow) {
            binding.image.setVisibility(VISIBLE);
        } else {
            binding.image.setVisibility(GONE);

        }
    }

    private void sendFollowChangeBroadcast() {
        Intent intent = new Intent("com.live.videochat.india.ACTION_FOLLOW_STATUS_CHANGE");
        intent.putExtra("EXTRA_JID", targetJid);
        intent.putExtra("follow_state", isFollowed);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    private void startVideoChat() {
        // The event name depends on source: "star_video" has its own event, and any other source,
        // null included, is reported as a details-page click.
        if (TextUtils.equals(source, "star_video")) {
            Map<String, String> map = EventTracker.newEventParams();
            map.put("star_jid", targetJid);
            EventTracker.sendEvent("event_star_video_click_video_chat", map);
        } else {
            Map<String, String> map = EventTracker.newEventParams();
            map.put("star_jid", targetJid);
            EventTracker.sendEvent("event_details_click_video_chat", map);
        }
        EventTracker.reportVideoChatClick(UIHelper.getRoot(getContext()), targetJid);
        // A null or empty source is passed to startCall as "star_video".
        LiveActivity.startCall(getContext(), targetJid, TextUtils.isEmpty(source) ? "star_video" : source, fragmentManager, UIHelper.getRoot(getContext()), videoChatPrice);

    }

    /**
     * If the target is blocked, the click is dropped and the icon is redrawn from the unchanged
     * isFollowed; otherwise the caller's listener handles the follow request.
     */
    public static void handleFollowClick(ChatBarView chatBarView, String targetJid, View.OnClickListener onClickListener, View view) {
        if (BlockChecker.checkBlocked(targetJid)) {
            chatBarView.updateFollowState();
            return;
        }
        onClickListener.onClick(view);
    }

    private boolean userToAnchor() {
        return targetIsAnchor;
    }

    private boolean anchorToUser() {
        return !selfIsUser && !targetIsAnchor;
    }

    /**
     * Must run before any click, since the click paths read targetJid and fragmentManager. Follow
     * clicks reach the caller's listener through MessageClickListener; clicks on rightLayout go to
     * onClick.
     */
    public void init(String targetJid, String source, View.OnClickListener onClickListener, FragmentManager fragmentManager) {
        this.targetJid = targetJid;
        this.source = source;
        this.fragmentManager = fragmentManager;
        targetIsAnchor = SessionManager.isAnchorJid(targetJid);
        binding.image.setOnClickListener(new MessageClickListener(this, targetJid, onClickListener, 1));
        binding.rightLayout.setOnClickListener(this);
        initFollowView();
        boolean showVideoChat = userToAnchor();
        boolean showFollowView = userToAnchor() || anchorToUser();
        // showVideoChat implies showFollowView, so visibility depends only on the follow
        // condition.
        setVisibility(showFollowView || showVideoChat ? VISIBLE : GONE);
    }

    private Drawable getMiddleDrawable() {
        return getContext().getDrawable(userToAnchor() ? R.drawable.ic_video_chat : R.drawable.ic_video_message);
    }

    public ChatBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The mapper builds ViewChatBarBinding (no views) for view_chat_bar; VideoPriceBinding is the
        // ShimmerButtonBinding2 that maps its views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_chat_bar, this, false);
        addView(view);
        binding = new app.databinding.VideoPriceBinding(DataBindingUtil.getDefaultComponent(), view);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registered on attach and unregistered on detach, so broadcasts arrive only while the
            // view is in a window; failures are logged, not thrown.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(followReceiver, new IntentFilter("com.live.videochat.india.ACTION_FOLLOW_STATUS_CHANGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (BlockChecker.checkBlocked(targetJid)) {
            return;
        }
        // Only a click on the view with id ll_video starts a call; other ids do nothing.
        if (v.getId() == R.id.ll_video) {
            startVideoChat();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        try {
            binding.shimmerButton.stopShimmerAnimation();
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(followReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    /**
     * success is the outcome of a follow or unfollow request, and isFollowed still holds the state
     * from before it. E.g. isFollowed false and success true: the follow is reported,
     * follow_success is shown, attribution is uploaded, then isFollowed becomes true and is
     * broadcast. On failure the state is kept and only the icon is redrawn.
     */
    public void setFollowResult(boolean success) {
        setFollowEnabled(true);
        if (success) {
            if (!isFollowed) {
                EventTracker.reportFollowResult(source, targetJid, true);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.unfollow_success : R.string.follow_success, Toast.LENGTH_SHORT).show();
            if (!isFollowed) {
                GiftHelper.uploadRootAttribution(targetJid, UIHelper.getRoot(getContext()), source);
            }
            isFollowed = !isFollowed;
            binding.image.setEnabled(true);
            updateFollowState();
            sendFollowChangeBroadcast();
        } else {
            if (!isFollowed) {
                EventTracker.reportFollowResult(source, targetJid, false);
            }
            LBEToast.makeText(getContext(), isFollowed ? R.string.unfollow_fail : R.string.follow_fail, Toast.LENGTH_SHORT).show();
            binding.image.setEnabled(true);
            updateFollowState();
        }
    }

    private void updateFollowState() {
        binding.image.setImageResource(isFollowed ? R.drawable.ic_followed : R.drawable.ic_follow);
        binding.image.setBackgroundResource(isFollowed ? R.drawable.bg_followed_selector : R.drawable.bg_follow_selector);
    }

    public void setFollowView(boolean isFollow) {
        isFollowed = isFollow;
        updateFollowState();
    }

    public void setVideoChatPrice(int price) {
        videoChatPrice = price;
        // The label shows for any price but -1, including 0, and nothing here hides it again.
        if (videoChatPrice != -1) {
            binding.titleText.setVisibility(VISIBLE);
            binding.titleText.setText(getContext().getString(R.string.video_chat_price, price));
        }
    }

    /**
     * Uses the fragment manager given to init, so init must have run first.
     */
    public void destroy() {
        CloudAnchorManager.getInstance().removeFragmentManager(fragmentManager);
    }

    /**
     * With animation the call button stays and shimmers; without, its frame is hidden and the
     * dividers shown, after which hasVideoButton returns false.
     */
    public void showCallButton(boolean needAnimation) {
        if (needAnimation) {
            binding.shimmerButton.startShimmerAnimation();
        } else {
            binding.frame.setVisibility(View.GONE);
            binding.dividerTop.setVisibility(View.VISIBLE);
            binding.dividerBottom.setVisibility(View.VISIBLE);
        }

    }

    public boolean hasVideoButton() {
        boolean ret = false;
        if (binding != null && binding.frame.getVisibility() == View.VISIBLE) {
            ret = true;
        }
        return ret;
    }

    /**
     * step is ignored; every step points at the shimmer button.
     */
    public View getGuideView(int step) {
        return binding.shimmerButton;
    }

    public void setFollowEnabled(boolean isEnabled) {
        binding.image.setEnabled(isEnabled);
    }

    public boolean getFollow() {
        return isFollowed;
    }

}
