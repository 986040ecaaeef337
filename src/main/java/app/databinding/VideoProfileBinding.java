/*
 * Abstract holder for a video profile card: an appear animation, a cover, a rounded avatar,
 * several icons, three TextViews, an ExoVideoView and a LottieAnimationView, all supplied by a
 * subclass. It declares one observed field to ViewDataBinding. Two UserProfile fields and one
 * extra TextView are not assigned by the constructor. setUserProfile is the abstract entry through
 * which a subclass receives a profile.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.AppearLottieAnimationView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;

public abstract class VideoProfileBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until assigned elsewhere.
     */
    public TextView mboundView3;

    /**
     * Left null by the constructor, as mUserProfile is.
     */
    public UserProfile userProfile;

    public final AppearLottieAnimationView appearAnimation;

    public final ImageView cover;

    public final RoundedImageView avatar;

    public final ImageView vipBadge;

    public final TextView nicknameText;

    public UserProfile mUserProfile;

    public final TextView ageText;

    public final TextView cityText;

    public final TextView statusText;

    public final ImageView flag;

    public final ExoVideoView videoView;

    public final LottieAnimationView lottieView;

    public final ImageView cameraIcon;

    /**
     * Each argument is stored in the field of the same name.
     */
    public VideoProfileBinding(Object bindingComponent, View view, AppearLottieAnimationView appearAnimation, ImageView cover, RoundedImageView avatar, ImageView vipBadge, TextView nicknameText, TextView ageText, TextView cityText, TextView statusText, ImageView flag, ExoVideoView videoView, LottieAnimationView lottieView, ImageView cameraIcon) {
        // 1 is the observed-field count passed to ViewDataBinding.
        super(bindingComponent, view, 1);
        this.appearAnimation = appearAnimation;
        this.cover = cover;
        this.avatar = avatar;
        this.vipBadge = vipBadge;
        this.nicknameText = nicknameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.statusText = statusText;
        this.flag = flag;
        this.videoView = videoView;
        this.lottieView = lottieView;
        this.cameraIcon = cameraIcon;
    }

    /**
     * How the profile is stored and shown is decided by the subclass.
     */
    public abstract void setUserProfile(UserProfile userProfile);
}
