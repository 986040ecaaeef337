/*
 * Row view for the charm ranking. bindData fills a layout inflated into this frame from an
 * AnchorRankItem, shows a medal image or the rank text depending on the item's rank, and writes
 * the daily or weekly charm value chosen by the rank type given at construction. Taps reach the
 * listener only after registerClickListener is called, and the listener then receives the item
 * bound last.
 */
package com.live.videochat.module.rank.charming;

import androidx.databinding.DataBindingUtil;

import app.databinding2.AnchorItemBinding;
import app.rank.fragment.AnchorRankItem;
import app.view.holder.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CharmRankItemView extends FrameLayout implements View.OnClickListener {

    public AnchorItemBinding mBinding;
    public AnchorRankItem mAnchorModel;

    public ItemClickListener mOnRankItemClickListener;
    /**
     * A value of 2 selects daily charms and 3 selects weekly charms; any other value leaves the
     * charm text as it is.
     */
    public int mRankType;

    public CharmRankItemView(Context context, int rankType) {
        super(context);
        this.mRankType = rankType;
        init();
    }

    private void setCharmingValue(AnchorRankItem anchor) {
        switch (mRankType) {
            case 2:
                mBinding.charmText.setText(String.valueOf(anchor.anchorCard.dailyCharms));
                break;
            case 3:
                mBinding.charmText.setText(String.valueOf(anchor.anchorCard.weeklyCharms));
                break;
        }
    }

    /**
     * Ranks 2 and 3 replace the rank text with a medal drawable. Every other rank, such as 1 or 4,
     * shows the text and hides the image, and INVISIBLE keeps the hidden view's space in the
     * layout.
     */
    private void setRankIconByOrder(int rank) {
        switch (rank) {
            case 2:
                mBinding.rankText.setVisibility(INVISIBLE);
                mBinding.rankImage.setVisibility(VISIBLE);
                mBinding.rankImage.setBackgroundResource(R.drawable.ic_rank_second);
                break;
            case 3:
                mBinding.rankText.setVisibility(INVISIBLE);
                mBinding.rankImage.setVisibility(VISIBLE);
                mBinding.rankImage.setBackgroundResource(R.drawable.ic_rank_thrid);
                break;
            default:
                mBinding.rankText.setVisibility(VISIBLE);
                mBinding.rankImage.setVisibility(INVISIBLE);
        }
    }

    public void bindData(AnchorRankItem anchor) {
        mBinding.setAnchorItem(anchor);
        mAnchorModel = anchor;
        setRankIconByOrder(anchor.rank);
        setCharmingValue(anchor);
    }

    public void init() {
        this.setLayoutParams(new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Attaching the inflated layout to this frame makes the view usable right after
        // construction.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_charm_rank, this, true);
    }

    @Override
    public void onClick(View v) {
        // Passes the model from the latest bindData, which is null if nothing has been bound yet.
        mOnRankItemClickListener.onItemClick(mAnchorModel);
    }

    public void registerClickListener(ItemClickListener listener) {
        // Making this view its own click handler is what routes taps to onClick.
        setOnClickListener(this);
        mOnRankItemClickListener = listener;
    }
}
