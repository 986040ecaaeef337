package app.databinding2;

import com.live.videochat.india.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.live.videochat.ui.widgets.SwitchBox;

/**
 * Holds the views of a profile card plus one mutable flag. The view fields are final and set once
 * in the constructor.
 */
public abstract class ProfileCardBindingBase  extends ViewDataBinding{
   // views other parts' screens reach by id
   public View blurRow;
   public SwitchBox blurSwitch;
   public View cardView;
   public FrameLayout contentLayout;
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
   public ImageView typeFlag;
   public ImageView typeIcon;
   public View typeIconBg;
   public TextView typeText;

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
     * Written by setSelected in the subclass and false by default. When true, the next binding
     * pass sets the content frame to GONE; when false, to VISIBLE.
     */
    public boolean visible;
    /**
     * All 27 views are positional. Several share a type (ten TextViews, four LinearLayouts, four
     * plain ImageViews), so a swapped argument compiles and binds the wrong view. Keep this order
     * in step with the subclass casts.
     */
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
        super(_bindingComponent, _root, _localFieldCount);
        this.blurRow = (View) _root.findViewById(R.id.blur_row);
        this.blurSwitch = (SwitchBox) _root.findViewById(R.id.blur_switch);
        this.cardView = (View) _root.findViewById(R.id.card_view);
        this.contentLayout = (FrameLayout) _root.findViewById(R.id.content_layout);
        this.countryFlag = (ImageView) _root.findViewById(R.id.country_flag);
        this.hangupButton = (ImageView) _root.findViewById(R.id.hangup_button);
        this.likeText = (TextView) _root.findViewById(R.id.like_text);
        this.nameText = (TextView) _root.findViewById(R.id.name_text);
        this.regionText = (TextView) _root.findViewById(R.id.region_text);
        this.rootLayout = (FrameLayout) _root.findViewById(R.id.root_layout);
        this.roundAvatar = (ImageView) _root.findViewById(R.id.round_avatar);
        this.skipButton = (View) _root.findViewById(R.id.skip_button);
        this.starLevelView = (ImageView) _root.findViewById(R.id.star_level_view);
        this.talentTag = (View) _root.findViewById(R.id.talent_tag);
        this.typeFlag = (ImageView) _root.findViewById(R.id.type_flag);
        this.typeIcon = (ImageView) _root.findViewById(R.id.type_icon);
        this.typeIconBg = (View) _root.findViewById(R.id.type_icon_bg);
        this.typeText = (TextView) _root.findViewById(R.id.type_text);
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
     * Implementations store the flag, mark it dirty and schedule a rebind. The value takes effect
     * on the next binding pass.
     */
    public abstract void setSelected(boolean selected);
}
