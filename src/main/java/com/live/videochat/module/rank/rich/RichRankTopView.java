/*
 * Header card for a top entry of the tycoon ranking. bindData sets the user on a layout inflated
 * into this frame and writes the daily or weekly tycoon value chosen by the constructor's rank
 * type. Taps are forwarded only after registerClickListener is called, and they pass the user
 * bound last.
 */
package com.live.videochat.module.rank.rich;

import androidx.databinding.DataBindingUtil;

import app.databinding2.RichUserBaseBinding;
import app.rank.fragment.UserRankItem;
import app.view.holder.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RichRankTopView extends FrameLayout implements View.OnClickListener {
    public RichUserBaseBinding mBinding;
    public UserRankItem mUserModel;
    public Context mContext;
    public int mRankType;

    public ItemClickListener mOnItemClickListener;

    public RichRankTopView(Context context, int rankType) {
        super(context);
        mContext = context;
        this.mRankType = rankType;

        init();
    }

    public void bindData(UserRankItem user) {
        mBinding.setUser(user);
        mUserModel = user;
        // Type 2 shows dailyTycoons and type 3 weeklyTycoons; other types leave valueText as it
        // was.
        switch (mRankType) {
            case 2:
                mBinding.valueText.setText(String.valueOf(user.userCard.dailyTycoons));
                break;
            case 3:
                mBinding.valueText.setText(String.valueOf(user.userCard.weeklyTycoons));
                break;
        }
    }

    public void init() {
        this.setLayoutParams(new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Inflates into this frame and attaches at once, so bindData can follow the constructor
        // directly.
        mBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_rich_rank_top, this,
                        true);
    }

    @Override
    public void onClick(View v) {
        mOnItemClickListener.onItemClick(mUserModel);
    }

    public void registerClickListener(ItemClickListener listener) {
        // Registering this view as its own click handler is what makes taps reach onClick.
        setOnClickListener(this);
        mOnItemClickListener = listener;
    }
}
