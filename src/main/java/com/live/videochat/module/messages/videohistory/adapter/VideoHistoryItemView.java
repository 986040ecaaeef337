/*
 * Draws one row of the video call history list. The constructor stores the click listener and
 * inflates item_video_history into this FrameLayout at a fixed row height. bindData then fills the
 * row from a VideoHistoryItem: avatar, name, date, call result, the peer's online state and a
 * call-type badge. clearRequestInner cancels the avatar's Glide request.
 */
package com.live.videochat.module.messages.videohistory.adapter;

import app.util2.DpUtils;
import app.databinding2.ItemCardBinding;
import app.live.call.callback.AppUtils;
import chat.listener.ItemClickListener;
import app.video.history.list.VideoHistoryItem;
import app.util.TimeFormatter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.dao.VideoHistoryInfo;

import com.bumptech.glide.Glide;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.metrics.ChatLayoutConfig;

public class VideoHistoryItemView extends FrameLayout {
    public ItemClickListener onMessageClickActionListener;
    public ItemCardBinding mDataBinding;

    public VideoHistoryItemView(Context context, ItemClickListener listener) {
        super(context);
        init(listener);
    }

    private void init(ItemClickListener listener) {
        onMessageClickActionListener = listener;
        // The row height comes from ChatLayoutConfig, so every history row has the same height.
        // The width fills the parent.
        SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, ChatLayoutConfig.getInstance().getMessageItemHeight());
        setLayoutParams(params);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_video_history, this, true);
    }

    public void bindData(final VideoHistoryItem item) {
        // A null item or user returns before any view is touched, so the row keeps whatever the
        // previous bind showed.
        if (null == item || item.user == null) return;

        //默认不显示在线状态背景
        mDataBinding.infoLayout.setVisibility(View.GONE);

        // info is not null-checked; a null item.info fails at the getVideoType call below.
        VideoHistoryInfo info = item.info;

        //承载容器的类型
        int videoType = info.getVideoType();
        //是否vip
        mDataBinding.badgeImage.setVisibility(item.vip ? View.VISIBLE : View.GONE);
        ImageBindingAdapter.loadAvatar(mDataBinding.coverImage, item.user.getAvatarURL());
        // Caps the name at the screen width minus 220dp. For example, a 1080px screen at density 3
        // gives 1080 - 660 = 420px.
        int name_max_width = UIHelper.getScreenWidth(App.instance) - DpUtils.dpToPx(200 + 20);
        mDataBinding.countText.setMaxWidth(name_max_width);
        mDataBinding.countText.setTextColor(getContext().getResources().getColor(item.vip ? R.color.yellow_money : R.color.messageUserName));
        mDataBinding.countText.setText(item.user.getName());
        // nameText gets the call start time, formatted relative to now with the date-only
        // formatter.
        mDataBinding.nameText.setText(TimeFormatter.formatRelative(item.info.getVideoStartTime(), TimeFormatter.dateOnlyFormatter));
        // A tap passes only item.info to the listener; a long press passes the whole item plus the
        // tapped view. These are different onItemClick overloads.
        mDataBinding.frameLayout.setOnClickListener(v -> {
                if (null != onMessageClickActionListener)
                    onMessageClickActionListener.onItemClick(item.info);
        });

        mDataBinding.frameLayout.setOnLongClickListener(v -> {
            if (null != onMessageClickActionListener)
                onMessageClickActionListener.onItemClick(item, mDataBinding.frameLayout);
            // Returning true consumes the long press, so the view does not also deliver a
            // click when the touch ends.
            return true;
        });
        //通话状态
        switch (videoType) {
            // Types 1 and 2 both show "connected" plus the call duration. abs makes the order of
            // start and end irrelevant: start 1000 and end 66000 give 65000 for formatHms. Any
            // type outside 1 to 6 leaves statusText as the last bind set it.
            case 1:
            case 2:
                long time = Math.abs(item.info.getVideoStartTime() - item.info.getVideoEndTime());
                mDataBinding.statusText.setText(getContext().getResources().getString(R.string.connected) + TimeFormatter.formatHms(time));
                mDataBinding.statusText.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
                break;
            case 3:
                mDataBinding.statusText.setText(getContext().getResources().getString(R.string.no_answer));
                mDataBinding.statusText.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
                break;
            case 4:
                mDataBinding.statusText.setText(getContext().getResources().getString(R.string.canceled));
                mDataBinding.statusText.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
                break;
            case 5:
                mDataBinding.statusText.setText(getContext().getResources().getString(R.string.call_rejected));
                mDataBinding.statusText.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
                break;
            case 6:
                mDataBinding.statusText.setText(getContext().getResources().getString(R.string.missed_calls));
                mDataBinding.statusText.setTextColor(getContext().getResources().getColor(R.color.video_history_normal));
                break;
        }

        //主播状态
        switch (item.onlineStatus.statusCode) {
            case 1:
                int greenColor = App.instance.getResources().getColor(R.color.green_50e3c2);
                // The dot is a plain ColorDrawable, so the statusDot view's own shape and size
                // decide how it looks.
                ColorDrawable greenDot = new ColorDrawable(greenColor);
                mDataBinding.statusDot.setImageDrawable(greenDot);
                mDataBinding.titleText.setTextColor(greenColor);
                mDataBinding.titleText.setText(R.string.status_online);
                mDataBinding.infoLayout.setVisibility(View.VISIBLE);
                break;
            case 2:

                int yellowColor = App.instance.getResources().getColor(R.color.yellow_ff9800);
                ColorDrawable yellowDot = new ColorDrawable(yellowColor);
                mDataBinding.statusDot.setImageDrawable(yellowDot);
                mDataBinding.titleText.setTextColor(yellowColor);
                mDataBinding.titleText.setText(R.string.status_busy);
                mDataBinding.infoLayout.setVisibility(View.VISIBLE);
                break;
            case 0:
                int greyColor = App.instance.getResources().getColor(R.color.grey_b8b8b8);
                ColorDrawable greyDot = new ColorDrawable(greyColor);
                mDataBinding.statusDot.setImageDrawable(greyDot);
                mDataBinding.titleText.setTextColor(greyColor);
                // For code 0 the label text is worked out from the whole status object rather than
                // taken from a fixed string.
                mDataBinding.titleText.setText(AppUtils.getStatusText(item.onlineStatus));
                mDataBinding.infoLayout.setVisibility(View.VISIBLE);
                break;
            default:
                mDataBinding.infoLayout.setVisibility(View.GONE);
                break;
        }

        //承载容器的通话类型
        int callType = info.getCallType();
        // Call types 1 to 3 each set a label, background and VISIBLE. Other values never hide
        // timeText, so a recycled row can keep the previous row's badge.
        switch (callType) {
            case 1: //私聊
                mDataBinding.timeText.setText(R.string.video_type_private);
                mDataBinding.timeText.setBackgroundResource(R.drawable.bg_video_type_private);
                mDataBinding.timeText.setVisibility(VISIBLE);
                break;
            case 2: //闪聊
                mDataBinding.timeText.setText(R.string.video_type_flash);
                mDataBinding.timeText.setBackgroundResource(R.drawable.bg_video_type_flash);
                mDataBinding.timeText.setVisibility(VISIBLE);
                break;
            case 3: //搜索聊天
                mDataBinding.timeText.setText(R.string.video_type_match);
                mDataBinding.timeText.setBackgroundResource(R.drawable.bg_video_type_match);
                mDataBinding.timeText.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Clears the Glide request for the cover image so a pending avatar load stops. Any exception
     * from Glide is swallowed.
     */
    public void clearRequestInner() {
        try {
            Glide.get(mDataBinding.coverImage.getContext()).getRequestManagerRetriever().get(mDataBinding.coverImage).clear(mDataBinding.coverImage);
        } catch (Exception e) {

        }
    }
}
