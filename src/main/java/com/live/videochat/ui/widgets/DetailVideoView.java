/*
 * Grid of private video thumbnails in a FlexboxLayout, with three square cells per row. The
 * constructor computes the cell size from the screen width and margin. setData rebuilds the grid
 * from a list. Each cell reports clicks with its list index to the listener set through
 * setOnItemClickListener.
 */
package com.live.videochat.ui.widgets;

import androidx.databinding.DataBindingUtil;

import app.databinding2.FlexboxTagBinding;
import app.databinding2.ViewDetailVideoBinding;
import app.util2.DpUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.android.flexbox.FlexboxLayout;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.util.List;

public class DetailVideoView extends FrameLayout {
    public static final int COLUMNS = 3;
    public static final int MARGIN = 8;

    public FlexboxTagBinding mBinding;

    public int mSize;
    public AdapterView.OnItemClickListener mOnItemClickListener;

    public DetailVideoView(Context context) {
        this(context, null);
    }

    public DetailVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // mMargin is set here before mSize uses it. Its declaration further down has no
        // initializer, so this assignment gives it its only value.
        mMargin = DpUtils.dpToPx(MARGIN);

        // Eight margins are subtracted and the rest is split into three. Example: a 1080 px screen
        // with a 24 px margin (8 dp at density 3) gives (1080 - 192) / 3 = 296 px per side.
        mSize = (UIHelper.getScreenWidth(context) - mMargin * 4 * 2) / COLUMNS;

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_album, this, true);
        mBinding.hintText.setText(R.string.private_videos);
        mBinding.titleText.setVisibility(View.GONE);
    }

    /**
     * free chooses between a rounded image with radius 60 and a plain image with the overlay
     * background removed. The item is inflated with no parent; its size and margins come from
     * params passed to addView.
     */
    public void addBitmap(String url, boolean free, final int index) {
        ViewDetailVideoBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_detail_video, null, false);
        if (free) {
            ImageBindingAdapter.loadRoundedImage(itemBinding.imageView, url, 60);
        } else {
            ImageBindingAdapter.loadImageSafely(itemBinding.imageView, url);
            itemBinding.overlay.setBackground(null);
        }
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(mSize, mSize);
        params.setMargins(mMargin, mMargin, mMargin, mMargin);
        final View itemView = itemBinding.getRoot();
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The parent is null and the id is 0; only the view and the index carry
                    // meaning.
                    mOnItemClickListener.onItemClick(null, itemView, index, 0);
                }
            }
        });
        mBinding.flexbox.addView(itemView, params);
    }

    public void setData(List<AnchorVideoInfo> list) {
        mBinding.flexbox.removeAllViews();
        // An item counts as free when its title is empty, and its videoId is passed as the image
        // url. An empty list leaves the grid cleared.
        for (int i = 0; i < list.size(); i++) {
            AnchorVideoInfo info = list.get(i);
            addBitmap(info.videoId, TextUtils.isEmpty(info.title), i);
        }
    }

    public int mMargin;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
