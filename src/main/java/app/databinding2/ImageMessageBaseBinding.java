package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.MultiLayerImageView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

/**
 * Base for image messages. It binds a boolean expanded state rather than an item, and setExpanded
 * is left to the subclass.
 */
public abstract class ImageMessageBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MultiLayerImageView imageLayers;

    @NonNull
    public final RoundedImageView avatarImage;

    /**
     * Defaults to false.
     */
    public boolean expanded;

    public ImageMessageBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , FrameLayout frameLayout
        , MultiLayerImageView imageLayers
        , RoundedImageView avatarImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageLayers = imageLayers;
        this.avatarImage = avatarImage;
    }

    public abstract void setExpanded(boolean expanded);

}
