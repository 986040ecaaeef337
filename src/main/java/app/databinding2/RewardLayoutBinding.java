/*
 * Abstract binding that stores ten views of a reward card: the coin icon and count, a VIP label, a
 * save layout with count, tag and best labels, a shimmer frame and a price with its shadow. It
 * declares no data variable and does no work beyond storing the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RewardLayoutBinding extends ViewDataBinding {

    public final ImageView ivCoins;

    public final TextView priceText;

    public final ImageView priceShadow;

    public final TextView rewardVip;

    public final TextView saveCount;

    public final TextView saveBest;

    public final LinearLayout saveLayout;

    public final TextView saveTag;

    public final FrameLayout shimmer;

    public final TextView tvCoins;

    /**
     * Parameter order differs from the slot order in the implementation's view array, so that
     * constructor maps each slot to its parameter by position.
     */
    public RewardLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivCoins, TextView priceText,
            ImageView priceShadow, TextView rewardVip, TextView saveCount, TextView saveBest, LinearLayout saveLayout, TextView saveTag,
            FrameLayout shimmer, TextView tvCoins) {

        super(bindingComponent, root, localFieldCount);
        this.ivCoins = ivCoins;
        this.priceText = priceText;
        this.priceShadow = priceShadow;
        this.rewardVip = rewardVip;
        this.saveCount = saveCount;
        this.saveBest = saveBest;
        this.saveLayout = saveLayout;
        this.saveTag = saveTag;
        this.shimmer = shimmer;
        this.tvCoins = tvCoins;
    }
}
