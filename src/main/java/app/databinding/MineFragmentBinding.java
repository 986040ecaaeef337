package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.paymenthistory.TouchDispatchScrollView;
import com.live.videochat.ui.widgets.MineItemView;
import com.live.videochat.ui.widgets.PhoneBindingItemView;

import profile.ProfileActions;

/**
 * Profile page. The profile card is held as a nested ProfileCardBinding, not a plain view, and the
 * subclass setters fill mUserProfile and mListener.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView gemsText;
   public View guideAnchor;
   public View payHistoryGuide;
   public View paymentGuideView;

    public FrameLayout coinsLayout;
    public View phoneBindingItem;
    public View userContainer;

    public ProfileCardBinding layoutUser;

    public final View row1;

    public final View row2;

    public final View row3;

    public final View row4;

    public final MineItemView itemAccount;

    public UserProfile mUserProfile;

    public ProfileActions mListener;

    public final MineItemView itemWallet;

    public final ProfileCardBinding profileBinding;

    public final MineItemView itemSetting;

    public final MineItemView itemHelp;

    public final PhoneBindingItemView phoneBinding;

    public final TouchDispatchScrollView scrollView;

    public final LinearLayout bindingContainer;

    public final FrameLayout contentContainer;

    public final MineItemView itemLogout;

    public final TextView nameText;

    public final TextView idText;

    public final View row5;

    public final View divider;

    public final View row6;

    /**
     * Parameter order differs from field order: view2 to view7 become row1 to row6, and view8
     * becomes divider. The scroll view follows divider, and the two texts are last.
     */
    public MineFragmentBinding(Object obj, View view, View view2, View view3, View view4, View view5, View view6, View view7, MineItemView mineItemView, MineItemView mineItemView2, MineItemView mineItemView3, ProfileCardBinding profileCardBinding, MineItemView mineItemView4, LinearLayout linearLayout, PhoneBindingItemView phoneBindingItemView, View view8, TouchDispatchScrollView touchDispatchScrollView, FrameLayout frameLayout, MineItemView mineItemView5, TextView textView, TextView textView2) {
        // Two observable field slots are reserved.
        super(obj, view, 2);
        this.gemsText = (TextView) view.findViewById(R.id.gems_text);
        this.guideAnchor = (View) view.findViewById(R.id.guide_anchor);
        this.payHistoryGuide = (View) view.findViewById(R.id.pay_history_guide);
        this.paymentGuideView = (View) view.findViewById(R.id.payment_guide_view);
        this.row1 = view2;
        this.row2 = view3;
        this.row3 = view4;
        this.row4 = view5;
        this.row5 = view6;
        this.row6 = view7;
        this.itemAccount = mineItemView;
        this.itemWallet = mineItemView2;
        this.itemSetting = mineItemView3;
        // A nested binding, so its own views and variables are reached through it.
        this.profileBinding = profileCardBinding;
        this.layoutUser = profileCardBinding;
        this.itemHelp = mineItemView4;
        this.bindingContainer = linearLayout;
        this.phoneBinding = phoneBindingItemView;
        this.divider = view8;
        this.scrollView = touchDispatchScrollView;
        this.contentContainer = frameLayout;
        this.itemLogout = mineItemView5;
        this.nameText = textView;
        this.idText = textView2;
    }

    public abstract void setListener(ProfileActions profileActions);

    public abstract void setUserProfile(UserProfile userProfile);
}
