/*
 * Holds the ten views of a recharge dialog layout for data binding, typed as the subclass casts
 * them, including a TabLayout and an RtlViewPager. The constructor only stores the views it
 * receives. Resolving them from the layout is left to the subclass, and no variables are declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class RechargeDialogBaseBinding extends ViewDataBinding {

    public final FrameLayout bottomLayout;
    public final ImageButton closeButton;
    public final TextView rechargeButton;
    public final LinearLayout contentContainer;
    public final FrameLayout fragmentContainer;
    public final FrameLayout rootLayout;
    public final TabLayout tabLayout;
    public final TextView giftHintText;
    public final TextView coinsText;
    public final RtlViewPager viewPager;
    /**
     * Arguments arrive in the order the subclass passes array slots, not in slot order. Swapping
     * two parameters of the same type, such as the three FrameLayouts or the TextViews, would
     * still compile but would bind the wrong view.
     */
    public RechargeDialogBaseBinding(Object bindingComponent, View View, int localFieldCount, FrameLayout bottomLayout, ImageButton closeButton, TextView rechargeButton, LinearLayout contentContainer, FrameLayout fragmentContainer, FrameLayout rootLayout, TabLayout tabLayout, TextView giftHintText, TextView coinsText, RtlViewPager viewPager) {
        super(bindingComponent, View, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.rechargeButton = rechargeButton;
        this.contentContainer = contentContainer;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.giftHintText = giftHintText;
        this.coinsText = coinsText;
        this.viewPager = viewPager;
    }
}
