/*
 * Abstract holder for a profile card: a root view, a rounded avatar, two icons and six TextViews
 * passed in, plus seven more views looked up by id in the inflated view. It declares one observed
 * field to ViewDataBinding. Two profile fields and two listener fields start null, and the three
 * abstract setters let a subclass fill them.
 */
package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import profile.ProfileActions;

public abstract class ProfileCardBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public ImageView avatarView;
   /**
    * Like the rest of this group, filled by findViewById and null when the id is absent.
    */
   public ImageView coverImage;
   public TextView followerCountText;
   public TextView followingCountText;
   public View photoView;
   public TextView tycoonText;
   public TextView userIdText;

    /**
     * Neither this nor listener is assigned by the constructor.
     */
    public UserProfile user;
    public ProfileActions listener;

    public final RoundedImageView avatar;

    public final ImageView badge;

    public final TextView nicknameText;

    /**
     * A second UserProfile field; the constructor leaves it null.
     */
    public UserProfile mUserProfile;

    /**
     * A second ProfileActions field, also left null by the constructor.
     */
    public ProfileActions mListener;

    public final View rootView;

    public final TextView ageText;

    public final TextView cityText;

    public final TextView statusText;

    public final TextView followCountText;

    public final TextView fanCountText;

    public final ImageView vipIcon;

    /**
     * Argument order is not field order: rootView comes right after the root, and vipIcon comes
     * right after the badge.
     */
    public ProfileCardBinding(Object bindingComponent, View view, View rootView, RoundedImageView avatar, ImageView badge, ImageView vipIcon, TextView nicknameText, TextView ageText, TextView cityText, TextView statusText, TextView followCountText, TextView fanCountText) {
        // 1 is the number of observed fields declared to ViewDataBinding.
        super(bindingComponent, view, 1);
        // The cast throws only if a view with this id exists and is not an ImageView.
        this.avatarView = (ImageView) view.findViewById(R.id.avatar_view);
        this.coverImage = (ImageView) view.findViewById(R.id.cover_image);
        this.followerCountText = (TextView) view.findViewById(R.id.follower_count_text);
        this.followingCountText = (TextView) view.findViewById(R.id.following_count_text);
        this.photoView = view.findViewById(R.id.photo_view);
        this.tycoonText = (TextView) view.findViewById(R.id.tycoon_text);
        this.userIdText = (TextView) view.findViewById(R.id.user_id_text);
        // Assignments follow field names, not parameter position, so swapping two same-typed
        // arguments at a call site would go unnoticed.
        this.rootView = rootView;
        this.avatar = avatar;
        this.badge = badge;
        this.vipIcon = vipIcon;
        this.nicknameText = nicknameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.statusText = statusText;
        this.followCountText = followCountText;
        this.fanCountText = fanCountText;
    }

    public abstract void setListener(ProfileActions profileActions);

    /**
     * Two setters take a UserProfile, just as two fields hold one; which field each fills is left
     * to subclasses.
     */
    public abstract void setUserProfile(UserProfile userProfile);

    public abstract void setUser(UserProfile profile);
}
