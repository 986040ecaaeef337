package app.databinding;

import com.live.videochat.india.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import profile.ProfileActions;

/**
 * Holds the profile card views plus the bound profile and listener. Subclasses implement the
 * setters that fill mUserProfile and mListener.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
   // views other parts' screens reach by id
   public ImageView avatarView;
   public ImageView coverImage;
   public TextView followerCountText;
   public TextView followingCountText;
   public View photoView;
   public TextView tycoonText;
   public TextView userIdText;

    public UserProfile user;
    public ProfileActions listener;

    public final RoundedImageView avatar;

    public final ImageView badge;

    public final TextView nicknameText;

    public UserProfile mUserProfile;

    public ProfileActions mListener;

    public final View rootView;

    public final TextView ageText;

    public final TextView cityText;

    public final TextView statusText;

    public final TextView followCountText;

    public final TextView fanCountText;

    public final ImageView vipIcon;

    /**
     * Argument order is not field order: view2 becomes rootView, and imageView2 is the VIP icon
     * rather than the badge.
     */
    public ProfileCardBinding(Object obj, View view, View view2, RoundedImageView roundedImageView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // One observable field slot is reserved, unlike the view-only bindings that pass 0.
        super(obj, view, 1);
        this.avatarView = (ImageView) view.findViewById(R.id.avatar_view);
        this.coverImage = (ImageView) view.findViewById(R.id.cover_image);
        this.followerCountText = (TextView) view.findViewById(R.id.follower_count_text);
        this.followingCountText = (TextView) view.findViewById(R.id.following_count_text);
        this.photoView = view.findViewById(R.id.photo_view);
        this.tycoonText = (TextView) view.findViewById(R.id.tycoon_text);
        this.userIdText = (TextView) view.findViewById(R.id.user_id_text);
        this.rootView = view2;
        this.avatar = roundedImageView;
        this.badge = imageView;
        this.vipIcon = imageView2;
        this.nicknameText = textView;
        this.ageText = textView2;
        this.cityText = textView3;
        this.statusText = textView4;
        this.followCountText = textView5;
        this.fanCountText = textView6;
    }

    public abstract void setListener(ProfileActions profileActions);

    public abstract void setUserProfile(UserProfile userProfile);

    public abstract void setUser(UserProfile profile);
}
