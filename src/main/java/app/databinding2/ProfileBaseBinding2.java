/*
 * Holds the views of a profile layout for data binding, together with two bound values, a
 * ViewEventHandler and a UserProfile. The setters for those values are left abstract for the
 * concrete binding. The constructor stores each view it receives under its own field and also
 * under a second set of names, so several views can be reached through two fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.viewevent.ViewEventHandler;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileBaseBinding2 extends ViewDataBinding {
    /**
     * viewModel and userProfile are separate fields from mViewModel and mUserProfile, and nothing
     * in this class links the two pairs.
     */
    public ViewEventHandler viewModel;
    public UserProfile userProfile;


    public ViewEventHandler mViewModel;
    public UserProfile mUserProfile;
    public final View overlayView;
    public final FrameLayout avatarFrame;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final RoundedImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView verifiedIcon;
    public final ImageView levelIcon;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView ageText;
    public final TextView cityText;
    public final TextView bioText;
    public final TextView followersText;
    public final TextView likesText;
    /** The names the Me page uses for the same views (ids iv_bg, iv_vip, tv_id, tv_following, tv_follower, fl_signin). */
    public final ImageView background;
    public final ImageView vipIcon;
    public final TextView idText;
    public final TextView followingText;
    public final TextView followerText;
    public final View viewerBadge;
    public final TextView valueText;
    /** The avatar image of slot 2; the concrete binding assigns it. */
    public ImageView avatar;
    public ProfileBaseBinding2(Object bindingComponent, View View, int localFieldCount, View overlayView, FrameLayout avatarFrame, Guideline guidelineStart, Guideline guidelineEnd, RoundedImageView avatarImage, ImageView badgeImage, ImageView verifiedIcon, ImageView levelIcon, LinearLayout infoLayout, TextView nameText, TextView ageText, TextView cityText, TextView bioText, TextView followersText, TextView likesText) {
        super(bindingComponent, View, localFieldCount);
        // Each alias points at the same object as the field named in its assignment: background
        // and badgeImage, vipIcon and levelIcon, idText and followersText, followingText and
        // bioText, followerText and cityText, viewerBadge and avatarFrame, valueText and
        // likesText. Changing a view through either name affects both.
        this.background = badgeImage;
        this.vipIcon = levelIcon;
        this.idText = followersText;
        this.followingText = bioText;
        this.followerText = cityText;
        this.viewerBadge = avatarFrame;
        this.valueText = likesText;
        this.overlayView = overlayView;
        this.avatarFrame = avatarFrame;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.verifiedIcon = verifiedIcon;
        this.levelIcon = levelIcon;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.bioText = bioText;
        this.followersText = followersText;
        this.likesText = likesText;
    }

    /**
     * These setters are only declared here, and this class does not store the values they receive.
     */
    public abstract void setViewModel(ViewEventHandler ViewModel);

    public abstract void setUserProfile(UserProfile UserProfile);
}
