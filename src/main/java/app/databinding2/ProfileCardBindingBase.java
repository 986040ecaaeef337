/*
 * Stores the views of a profile card and forwards most of them to the UserCardBinding7 base
 * constructor, which takes a shorter list that leaves out blurLayout, space1 and talentParent.
 * After that call, seventeen views are reachable twice: through a final field named for the layout
 * slot, and through a mutable alias such as nameText or hangupButton that points at the same
 * object. Subclasses implement setSelected, which writes the visible field that their binding pass
 * reads.
 */
package app.databinding2;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.live.videochat.ui.widgets.SwitchBox;
import app.databinding.UserCardBinding7;

/**
 * Holds the views of a profile card plus one mutable flag. The view fields are final and set once
 * in the constructor. It is also the card binding that module.live's ConnectingFragment reads
 * (UserCardBinding7): both bind fragment_connecting's slots alike.
 */
public abstract class ProfileCardBindingBase  extends UserCardBinding7 {
   // the names app.call.connect's ConnectingFragment reads, on the card's views
   public View blurRow;
   public SwitchBox blurSwitch;
   public View cardView;
   public View contentLayout;
   public ImageView countryFlag;
   public ImageView hangupButton;
   public TextView likeText;
   public TextView nameText;
   public TextView regionText;
   public FrameLayout rootLayout;
   public ImageView roundAvatar;
   public View skipButton;
   public ImageView starLevelView;
   public View talentTag;
   public View typeFlag;
   public ImageView typeIcon;
   public View typeIconBg;
   public TextView typeText;

    /**
     * The final fields follow the layout's view slots and are assigned once, at the end of the
     * constructor, from the same parameters as the aliases.
     */
    public final android.widget.TextView anchorName;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.LinearLayout blurLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.FrameLayout flagFrame;
    public final android.widget.LinearLayout flagParent;
    public final android.widget.ImageView flagIcon;
    public final com.live.videochat.ui.widgets.statelistanimator.StateAnimatorRoundedImageView actionImage;
    public final com.live.videochat.ui.widgets.drawable.RoundedImageView avatarImage;
    public final android.widget.ImageView countryFlagImage;
    public final android.widget.ImageView maskImage;
    public final android.widget.ImageView starsImage;
    public final android.widget.TextView likeCount;
    public final android.widget.LinearLayout countryLayout;
    public final android.widget.ProgressBar progressBar;
    public final com.live.videochat.ui.widgets.SwitchBox connectingBlurSwitch;
    public final android.widget.Space space1;
    public final android.widget.Space space2;
    public final android.widget.LinearLayout talentParent;
    public final android.widget.TextView areaText;
    public final android.widget.TextView connectingText;
    public final android.widget.TextView connectingBlurText;
    public final android.widget.TextView countryText;
    public final android.widget.TextView flagText;
    public final android.widget.TextView skipText;
    public final android.widget.TextView talentText;
    public final android.widget.TextView talentTitleText;
    /**
     * Written by a subclass's setSelected and read by its executeBindings to choose the content
     * frame's visibility; a direct write sets no dirty bit, so it shows only after some later
     * rebind.
     */
    public boolean visible;
    public ProfileCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView anchorName
        , android.widget.FrameLayout contentFrame
        , android.widget.LinearLayout blurLayout
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.FrameLayout flagFrame
        , android.widget.LinearLayout flagParent
        , android.widget.ImageView flagIcon
        , com.live.videochat.ui.widgets.statelistanimator.StateAnimatorRoundedImageView actionImage
        , com.live.videochat.ui.widgets.drawable.RoundedImageView avatarImage
        , android.widget.ImageView countryFlagImage
        , android.widget.ImageView maskImage
        , android.widget.ImageView starsImage
        , android.widget.TextView likeCount
        , android.widget.LinearLayout countryLayout
        , android.widget.ProgressBar progressBar
        , com.live.videochat.ui.widgets.SwitchBox connectingBlurSwitch
        , android.widget.Space space1
        , android.widget.Space space2
        , android.widget.LinearLayout talentParent
        , android.widget.TextView areaText
        , android.widget.TextView connectingText
        , android.widget.TextView connectingBlurText
        , android.widget.TextView countryText
        , android.widget.TextView flagText
        , android.widget.TextView skipText
        , android.widget.TextView talentText
        , android.widget.TextView talentTitleText
    ) {
        // The _localFieldCount parameter is not passed on, and the base receives 24 views in its
        // own order, for example space2 but not space1.
        super(_bindingComponent, _root, anchorName, contentFrame, container, flagFrame, flagParent, flagIcon, actionImage,
                avatarImage, countryFlagImage, maskImage, starsImage, likeCount, countryLayout, progressBar,
                connectingBlurSwitch, space2, areaText, connectingText, connectingBlurText, countryText, flagText, skipText,
                talentText, talentTitleText);
        // Aliases follow the parameters, not their names: blurRow holds connectingBlurText,
        // roundAvatar holds maskImage and contentLayout holds space2, and reassigning an alias
        // later leaves the matching final field unchanged.
        this.blurRow = connectingBlurText;
        this.blurSwitch = connectingBlurSwitch;
        this.cardView = container;
        this.contentLayout = space2;
        this.countryFlag = countryFlagImage;
        this.hangupButton = actionImage;
        this.likeText = likeCount;
        this.nameText = anchorName;
        this.regionText = areaText;
        // Requires the inflated root to be a FrameLayout; any other root type throws
        // ClassCastException here, before the final fields are set.
        this.rootLayout = (FrameLayout) _root;
        this.roundAvatar = maskImage;
        this.skipButton = skipText;
        this.starLevelView = starsImage;
        this.talentTag = talentTitleText;
        this.typeFlag = flagParent;
        this.typeIcon = flagIcon;
        this.typeIconBg = flagFrame;
        this.typeText = flagText;
        this.anchorName = anchorName;
        this.contentFrame = contentFrame;
        this.blurLayout = blurLayout;
        this.container = container;
        this.flagFrame = flagFrame;
        this.flagParent = flagParent;
        this.flagIcon = flagIcon;
        this.actionImage = actionImage;
        this.avatarImage = avatarImage;
        this.countryFlagImage = countryFlagImage;
        this.maskImage = maskImage;
        this.starsImage = starsImage;
        this.likeCount = likeCount;
        this.countryLayout = countryLayout;
        this.progressBar = progressBar;
        this.connectingBlurSwitch = connectingBlurSwitch;
        this.space1 = space1;
        this.space2 = space2;
        this.talentParent = talentParent;
        this.areaText = areaText;
        this.connectingText = connectingText;
        this.connectingBlurText = connectingBlurText;
        this.countryText = countryText;
        this.flagText = flagText;
        this.skipText = skipText;
        this.talentText = talentText;
        this.talentTitleText = talentTitleText;
    }
    /**
     * Implementations store the flag and schedule a rebind; ProfileCardBinding also routes
     * setChecked here.
     */
    public abstract void setSelected(boolean selected);
}
