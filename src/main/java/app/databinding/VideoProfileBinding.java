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

/**
 * Video profile card. The concrete subclass implements setUserProfile to fill mUserProfile.
 */
public abstract class VideoProfileBinding extends ViewDataBinding {
    public TextView mboundView3;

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
     * Arguments map to fields in order: imageView3 is the flag and imageView4 the camera icon.
     */
    public VideoProfileBinding(Object obj, View view, AppearLottieAnimationView appearLottieAnimationView, ImageView imageView, RoundedImageView roundedImageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView3, ExoVideoView exoVideoView, LottieAnimationView lottieAnimationView, ImageView imageView4) {
        // One observable field slot is reserved.
        super(obj, view, 1);
        this.appearAnimation = appearLottieAnimationView;
        this.cover = imageView;
        this.avatar = roundedImageView;
        this.vipBadge = imageView2;
        this.nicknameText = textView;
        this.ageText = textView2;
        this.cityText = textView3;
        this.statusText = textView4;
        this.flag = imageView3;
        this.videoView = exoVideoView;
        this.lottieView = lottieAnimationView;
        this.cameraIcon = imageView4;
    }

    public abstract void setUserProfile(UserProfile userProfile);
}
