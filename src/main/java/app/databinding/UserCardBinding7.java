/*
 * Abstract binding base for a user card layout that stores the views a subclass passes in and adds
 * a checked state. The constructor forwards to ConnectingBinding with zero observed fields and
 * looks up one extra text view by id in the root. It then copies every passed view into a final
 * field and aliases container as frameContainer. setChecked is left to subclasses, and the
 * constructor sets neither the checked CheckBox nor mChecked.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.SwitchBox;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorRoundedImageView;
import android.widget.CheckBox;
import app.databinding2.ConnectingBinding;

public abstract class UserCardBinding7 extends ConnectingBinding {
   // views other parts' screens reach by id
   public TextView leftAppCompatTextView;

    /**
     * Public and mutable; nothing here assigns it, so it is null until set from outside.
     */
    public CheckBox checked;
    public FrameLayout frameContainer;

    /**
     * Plain field that defaults to false; this class never writes it.
     */
    public boolean mChecked;
    public final TextView titleText;
    public final FrameLayout container;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameBottom;
    public final LinearLayout linearTop;
    public final ImageView imageAvatar;
    public final StateAnimatorRoundedImageView avatarImage;
    public final RoundedImageView roundedImage;
    public final ImageView imageBadge;
    public final ImageView imageIcon;
    public final ImageView imageStatus;
    public final TextView textSubtitle;
    public final LinearLayout linearBottom;
    public final ProgressBar progressBar;
    public final SwitchBox switchBox;
    public final Space spaceGap;
    public final TextView textName;
    public final TextView textAge;
    public final TextView textCity;
    public final TextView textLevel;
    public final TextView textTag;
    public final TextView textCount;
    public final TextView textPrice;
    public final TextView textDesc;

    /**
     * Parameters follow the field order below, so a subclass must pass views in exactly this
     * order; several parameters share a type, so a swapped pair still compiles.
     */
    public UserCardBinding7(final Object o, final View view, final TextView titleText, final FrameLayout container, final ConstraintLayout rootLayout, final FrameLayout frameBottom, final LinearLayout linearTop, final ImageView imageAvatar, final StateAnimatorRoundedImageView avatarImage, final RoundedImageView roundedImage, final ImageView imageBadge, final ImageView imageIcon, final ImageView imageStatus, final TextView textSubtitle, final LinearLayout linearBottom, final ProgressBar progressBar, final SwitchBox switchBox, final Space spaceGap, final TextView textName, final TextView textAge, final TextView textCity, final TextView textLevel, final TextView textTag, final TextView textCount, final TextView textPrice, final TextView textDesc) {
        // 0: this base registers no observable fields.
        super(o, view, 0);
        // findViewById returns null when the root holds no view with that id, so this field may be
        // null.
        this.leftAppCompatTextView = (TextView) view.findViewById(R.id.left_app_compat_text_view);
        this.titleText = titleText;
        this.container = container;
        // the frame the checked variable hides (AnchorCardBinding2)
        this.frameContainer = container;
        this.rootLayout = rootLayout;
        this.frameBottom = frameBottom;
        this.linearTop = linearTop;
        this.imageAvatar = imageAvatar;
        this.avatarImage = avatarImage;
        this.roundedImage = roundedImage;
        this.imageBadge = imageBadge;
        this.imageIcon = imageIcon;
        this.imageStatus = imageStatus;
        this.textSubtitle = textSubtitle;
        this.linearBottom = linearBottom;
        this.progressBar = progressBar;
        this.switchBox = switchBox;
        this.spaceGap = spaceGap;
        this.textName = textName;
        this.textAge = textAge;
        this.textCity = textCity;
        this.textLevel = textLevel;
        this.textTag = textTag;
        this.textCount = textCount;
        this.textPrice = textPrice;
        this.textDesc = textDesc;
    }

    /**
     * Subclasses decide how the checked value reaches the views; this base holds no such logic.
     */
    public abstract void setChecked(final boolean p0);
}
