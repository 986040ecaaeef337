package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.loadview.LoadingView;

/**
 * Holds the avatar, loading indicator and name views. Fields are set once here, and nothing is
 * observed (count 0).
 */
public abstract class AvatarLoadingBinding extends ViewDataBinding {

    public final RoundedImageView avatar;
    public final ImageView closeImage;
    public final RoundedImageView nextAvatar;
    public final LoadingView loading;
    public final TextView name;	
    public final View guideView;
    /** The names the matching dialog uses for the same views (left and right avatar, close, loading, hint). */
    public final RoundedImageView coverImage;
    public final RoundedImageView avatarImage;
    public final ImageView badgeImage;
    public final LoadingView loadingView;
    public final TextView tvHint;
    
    /**
     * Arguments are positional: the first rounded image becomes avatar, the second becomes
     * nextAvatar, and the plain image becomes closeImage.
     */
    public AvatarLoadingBinding(Object bindingComponent, View root, RoundedImageView leftAvatar, ImageView closeImage,
     RoundedImageView nextAvatar, LoadingView loadingIndicator, 
    TextView hintText, View guideView) {
        super(bindingComponent, root, 0);
        avatar = leftAvatar;
        this.closeImage = closeImage;
        this.nextAvatar = nextAvatar;
        loading = loadingIndicator;
        name = hintText;
        this.guideView = guideView;
        coverImage = leftAvatar;
        avatarImage = nextAvatar;
        badgeImage = closeImage;
        loadingView = loadingIndicator;
        tvHint = hintText;
    }

}
