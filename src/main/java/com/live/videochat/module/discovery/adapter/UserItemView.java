/*
 * Grid cell that shows a user's first album image as its photo. Its width is set to match the
 * parent and its height to UserSizeProvider's two-column photo height. Taps go to a registered
 * ItemClickListener.
 */
package com.live.videochat.module.discovery.adapter;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import app.databinding2.LiveRoomBinding2;
import app.discovery.callback.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import co.weldania.core.dao.User;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserItemView extends FrameLayout implements View.OnClickListener {
    public LiveRoomBinding2 mBinding;
    public User mUserInfo;
    public ItemClickListener mOnUserClickListener;

    public UserItemView(Context context) {
        super(context);
        init();
    }

    public void bindData(User user) {
        this.mUserInfo = user;
        // Loads album entry 0 as a bitmap through the application instance; a null user or empty
        // album clears the image, so a reused cell shows no earlier photo.
        if (user != null && user.getAlbums().size() > 0) {
            Glide.with(App.instance)
                    .asBitmap()
                    .load(user.getAlbums().get(0))
                    .into(mBinding.avatarImage);
        } else {
            mBinding.avatarImage.setImageBitmap(null);
        }
    }

    public void init() {
        setLayoutParams(new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, UserSizeProvider.computerUserItemPhotoHeight()));
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_user_info, this, true);
    }

    @Override
    public void onClick(View v) {
        // setOnClickListener(this) is called only in registerClickListener, which stores the
        // listener in the same call.
        mOnUserClickListener.onItemClick(mUserInfo);
    }

    public void registerClickListener(ItemClickListener listener) {
        setOnClickListener(this);
        mOnUserClickListener = listener;
    }
}
