/*
 * Header card for a top entry of the charm ranking. bindData sets the card on a layout inflated
 * into this frame and writes the daily or weekly charm value according to the rank type fixed at
 * construction. Taps reach the listener only after registerClickListener is called, and the
 * listener gets the anchor from the last bindData.
 */
package com.live.videochat.module.rank.charming;

import androidx.databinding.DataBindingUtil;

import app.databinding2.UserCardBinding;
import app.rank.fragment.AnchorRankItem;
import app.view.holder.ItemClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.live.videochat.india.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressLint("ViewConstructor")
public class CharmRankTopView extends FrameLayout implements View.OnClickListener {

    public UserCardBinding mBinding;
    public AnchorRankItem mAnchorModel;
    public int mRankType;

    public ItemClickListener mOnItemClickListener;

    public CharmRankTopView(Context context, int rankType) {
        super(context);
        this.mRankType = rankType;
        init();
    }

    public void bindData(AnchorRankItem anchor) {
        mBinding.setCard(anchor);
        mAnchorModel = anchor;
        // Type 2 shows daily charms and type 3 weekly charms; other types keep the text already in
        // the view.
        switch (mRankType) {
            case 2:
                mBinding.charmText.setText(String.valueOf(anchor.anchorCard.dailyCharms));
                break;
            case 3:
                mBinding.charmText.setText(String.valueOf(anchor.anchorCard.weeklyCharms));
                break;
        }
    }

    public void init() {
        this.setLayoutParams(new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // Inflates into this frame and attaches at once, so bindData can be called right after the
        // constructor.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_charming_rank_top, this, true);
    }

    @Override
    public void onClick(View v) {
        mOnItemClickListener.onItemClick(mAnchorModel);
    }

    public void registerClickListener(ItemClickListener listener) {
        // Registering this view as its own click handler is what makes taps reach onClick.
        setOnClickListener(this);
        mOnItemClickListener = listener;
    }
}
