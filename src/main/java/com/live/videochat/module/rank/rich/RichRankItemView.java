/*
 * Row view for the tycoon ranking, driven by UserRankItem. bindData fills a layout inflated into
 * this frame, shows a medal or the rank text according to the rank, and writes the daily or weekly
 * tycoon value chosen by the rank type from the constructor. It also colors the name by VIP
 * status, using the context kept at construction to read the colors. Taps reach the listener only
 * after registerClickListener is called, and the listener receives the user bound last.
 */
package com.live.videochat.module.rank.rich;

import androidx.databinding.DataBindingUtil;

import app.databinding2.UserRankBaseBinding;
import app.rank.fragment.UserRankItem;
import app.view.holder.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RichRankItemView extends FrameLayout implements View.OnClickListener {
    public UserRankBaseBinding mBinding;
    public UserRankItem mUserModel;

    public ItemClickListener mOnRankItemClickListener;
    public int mRankType;
    /**
     * Used to read color resources in setVipColor.
     */
    public Context mContext;

    public RichRankItemView(Context context, int rankType) {
        super(context);
        mContext = context;
        this.mRankType = rankType;

        init();
    }

    /**
     * Ranks 2 and 3 hide infoText and show a medal drawable. All other ranks show infoText and
     * hide the icon, which stays INVISIBLE so the row keeps its width.
     */
    private void setRankIconByOrder(int rank) {
        switch (rank) {
            case 2:
                mBinding.infoText.setVisibility(INVISIBLE);
                mBinding.rankIcon.setVisibility(VISIBLE);
                mBinding.rankIcon.setBackgroundResource(R.drawable.ic_rank_second);
                break;
            case 3:
                mBinding.infoText.setVisibility(INVISIBLE);
                mBinding.rankIcon.setVisibility(VISIBLE);
                mBinding.rankIcon.setBackgroundResource(R.drawable.ic_rank_thrid);
                break;
            default:
                mBinding.infoText.setVisibility(VISIBLE);
                mBinding.rankIcon.setVisibility(INVISIBLE);
        }
    }

    private void setRankRichValue(UserRankItem user) {
        // Type 2 shows the daily tycoon value and type 3 the weekly value; other rank types leave
        // valueText unchanged.
        switch (mRankType) {
            case 2:
                mBinding.valueText.setText(String.valueOf(user.userCard.dailyTycoons));
                break;
            case 3:
                mBinding.valueText.setText(String.valueOf(user.userCard.weeklyTycoons));
                break;
        }
    }

    public void bindData(UserRankItem user) {
        mBinding.setUser(user);
        mUserModel = user;

        setRankIconByOrder(user.rank);
        setRankRichValue(user);
        // The color is set on every bind in both directions, so binding another user always
        // replaces the previous name color.
        setVipColor(mBinding.nameText, user.userCard.isVip);
    }

    private void setVipColor(TextView textView, boolean isVip) {
        if (isVip) {
            textView.setTextColor(mContext.getResources().getColor(R.color.vip_tip_color));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.rankingUserTextColor));
        }
    }

    public void init() {
        this.setLayoutParams(new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        // Attaching the inflated layout to this frame lets bindData work right after construction.
        mBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_rich_rank, this,
                        true);
    }

    @Override
    public void onClick(View v) {
        // Passes the user from the last bindData, which is null if nothing has been bound yet.
        mOnRankItemClickListener.onItemClick(mUserModel);
    }

    public void registerClickListener(ItemClickListener listener) {
        setOnClickListener(this);
        mOnRankItemClickListener = listener;
    }
}
