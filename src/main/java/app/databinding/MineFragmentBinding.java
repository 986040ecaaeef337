/*
 * Abstract holder for a profile screen's views: six plain row views, five MineItemViews, a nested
 * ProfileCardBinding, a phone-binding item, a scroll view, two containers and two texts. The
 * constructor takes most views as arguments and looks up four more by id in the root. It declares
 * two observed fields to ViewDataBinding. The user profile and listener fields start null and are
 * meant to be filled through the two abstract setters that a subclass implements.
 */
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

public abstract class MineFragmentBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public TextView gemsText;
   /**
    * This and the next two views come from findViewById, so each is null when its id is missing
    * from the inflated tree.
    */
   public View guideAnchor;
   public View payHistoryGuide;
   public View paymentGuideView;

    /**
     * Not assigned by the constructor, so it stays null until set elsewhere.
     */
    public FrameLayout coinsLayout;
    /**
     * Also left unassigned by the constructor.
     */
    public View phoneBindingItem;
    public View userContainer;

    /**
     * Holds the same object as profileBinding; the constructor writes both from one argument.
     */
    public ProfileCardBinding layoutUser;

    public final View row1;

    public final View row2;

    public final View row3;

    public final View row4;

    public final MineItemView itemAccount;

    /**
     * Null until a subclass's setUserProfile stores a value.
     */
    public UserProfile mUserProfile;

    /**
     * Null until a subclass's setListener stores a value.
     */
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
     * Parameter order differs from field order: row1 to row6 come first, and divider comes after
     * phoneBinding. The scroll view follows divider, and the two texts are last.
     */
    public MineFragmentBinding(Object bindingComponent, View root, View row1, View row2, View row3, View row4, View row5, View row6, MineItemView itemAccount, MineItemView itemWallet, MineItemView itemSetting, ProfileCardBinding profileBinding, MineItemView itemHelp, LinearLayout bindingContainer, PhoneBindingItemView phoneBinding, View divider, TouchDispatchScrollView scrollView, FrameLayout contentContainer, MineItemView itemLogout, TextView nameText, TextView idText) {
        // 2 is the number of observed fields this binding declares to ViewDataBinding.
        super(bindingComponent, root, 2);
        // The cast throws only if a view is found with this id and is not a TextView; a missing id
        // just leaves null.
        this.gemsText = (TextView) root.findViewById(R.id.gems_text);
        this.guideAnchor = root.findViewById(R.id.guide_anchor);
        this.payHistoryGuide = root.findViewById(R.id.pay_history_guide);
        this.paymentGuideView = root.findViewById(R.id.payment_guide_view);
        // Each argument goes to its own field regardless of parameter position, so callers must
        // follow the parameter order in the comment above.
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.itemAccount = itemAccount;
        this.itemWallet = itemWallet;
        this.itemSetting = itemSetting;
        this.profileBinding = profileBinding;
        // Same reference as the line above, so changing one field later won't change the other.
        this.layoutUser = profileBinding;
        this.itemHelp = itemHelp;
        this.bindingContainer = bindingContainer;
        this.phoneBinding = phoneBinding;
        this.divider = divider;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.itemLogout = itemLogout;
        this.nameText = nameText;
        this.idText = idText;
    }

    /**
     * Subclasses decide how the listener is stored and bound.
     */
    public abstract void setListener(ProfileActions profileActions);

    /**
     * Subclasses decide how the profile is stored and bound.
     */
    public abstract void setUserProfile(UserProfile userProfile);
}
