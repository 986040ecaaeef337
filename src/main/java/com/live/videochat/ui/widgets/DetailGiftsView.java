/*
 * Shows a titled row of gift icons with counts, one item per sent or received gift. setGifts
 * clears the row and inflates one item for each entry. For each item, loadGift resolves the gift
 * id to an icon path inside an Observable and subscribes within the host activity's destroy scope.
 * setTitleRes sets the heading text. A null or empty array hides the whole view.
 */
package com.live.videochat.ui.widgets;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ViewReceivedGiftsBinding;
import app.databinding2.ItemReceivedGiftBinding;
import app.format.GiftHelper;
import app.wordfilter.gift.GiftResourceManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.live.videochat.base.VideoChatActivity;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

public class DetailGiftsView extends FrameLayout {
    public ViewReceivedGiftsBinding mBinding;

    public DetailGiftsView(Context context) {
        this(context, null);
    }

    public DetailGiftsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailGiftsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_received_gifts, this, true);
    }

    /**
     * Icons load only when the view sits in a VideoChatActivity; in any other context the image
     * stays empty. The gift lookup and icon-path step run inside map, so a failure there goes to
     * the observable, not to this caller.
     */
    private void loadGift(ImageView imageView, String giftId) {
        if (getContext() instanceof VideoChatActivity) {
            Observable<String> obeservable = Observable.just(giftId).map(new Function<String, String>() {
                @Override
                public String apply(@io.reactivex.annotations.NonNull String id) throws Exception {
                    return GiftResourceManager.getIconPath(GiftHelper.findPropById(giftId));
                }
            });

            ImageBindingAdapter.subscribeWithScope(
                    obeservable,
                    ((VideoChatActivity) getContext()).bindToDestroy(),
                    new Consumer<String>() {
                        @Override
                        public void accept(String url) throws Exception {
                            ImageBindingAdapter.loadImageSafely(imageView, url);
                        }
                    }
            );
        }
    }

    /**
     * Accepts a mixed array. Any element that is not a SentGift is cast to ReceivedGift, so other
     * types throw a ClassCastException.
     */
    public void setGifts(Object[] gifts) {
        if (gifts == null || gifts.length == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // The row is cleared first, so a repeated call replaces the items rather than appending to
        // them.
        mBinding.row.removeAllViews();
        for (Object o : gifts) {
            String id;
            int count;
            if (o instanceof VCProto.SentGift) {
                id = ((VCProto.SentGift) o).id;
                count = ((VCProto.SentGift) o).count;
            } else {
                id = ((VCProto.ReceivedGift) o).id;
                count = ((VCProto.ReceivedGift) o).count;
            }
            // Inflated without attaching, so the addView below adds it exactly once. The count
            // label reads like "x 3" for a count of 3.
            ItemReceivedGiftBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_received_gift, mBinding.row, false);

            loadGift(binding.icon, id);
            binding.label.setText("x " + count);
            mBinding.row.addView(binding.getRoot());
        }
    }

    public void setTitleRes(int resIt) {
        mBinding.label.setText(resIt);
    }
}
