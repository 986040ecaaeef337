/*
 * Holds typed references to the views of a call screen that shows a user's profile, plus the
 * UserProfile currently bound to it. CallProfileBindingImpl finds the views in the inflated layout
 * and passes them to this constructor. It also implements setProfile, which stores the profile and
 * refreshes the name, gender and country views from it. The view fields are final and set once,
 * while profile changes with each setProfile call.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.AppearLottieAnimationView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;

public abstract class CallProfileBinding extends ViewDataBinding {
    public final AppearLottieAnimationView callingAnim;
    public final ConstraintLayout container;
    public final ImageView coverImage;
    public final RoundedImageView avatarImage;
    public final ImageView backgroundImage;
    public final ImageView maskImage;
    public final TextView ageText;
    public final TextView awaitingText;
    public final TextView countryText;
    public final TextView nameText;
    public final LinearLayout userInfoParent;
    public final ImageView genderImage;
    public final ExoVideoView videoView;
    public final LottieAnimationView answerAnimation;
    public final ImageView hangupImage;
    /**
     * executeBindings reads this field, and only setProfile assigns it in the shown code. Writing
     * it directly sets no dirty bit, so the views keep their old values until something else
     * triggers a rebind.
     */
    public UserProfile profile;
    /**
     * localFieldCount is how many observable objects ViewDataBinding may listen to; the
     * implementation passes 1, for the profile.
     */
    public CallProfileBinding(Object component, View view, int localFieldCount
            , AppearLottieAnimationView callingAnim
            , ConstraintLayout container
            , ImageView coverImage
            , RoundedImageView avatarImage
            , ImageView backgroundImage
            , ImageView maskImage
            , TextView ageText
            , TextView awaitingText
            , TextView countryText
            , TextView nameText
            , LinearLayout userInfoParent
            , ImageView genderImage
            , ExoVideoView videoView
            , LottieAnimationView answerAnimation
            , ImageView hangupImage
    ) {
        super(component, view, localFieldCount);
        this.callingAnim = callingAnim;
        this.container = container;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.maskImage = maskImage;
        this.ageText = ageText;
        this.awaitingText = awaitingText;
        this.countryText = countryText;
        this.nameText = nameText;
        this.userInfoParent = userInfoParent;
        this.genderImage = genderImage;
        this.videoView = videoView;
        this.answerAnimation = answerAnimation;
        this.hangupImage = hangupImage;
    }
    /**
     * Implementations must both store the profile and request a rebind, or the views will not
     * change.
     */
    public abstract void setProfile(UserProfile profile);
}
