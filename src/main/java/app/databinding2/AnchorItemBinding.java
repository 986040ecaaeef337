/*
 * Abstract binding for an anchor rank row: it holds the row's root layout, avatar, two images and
 * three text views, plus the AnchorRankItem to display, and leaves setAnchorItem to the
 * implementation that renders it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.rank.fragment.AnchorRankItem;

public abstract class AnchorItemBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public final RoundedImageView avatarImage;

    public final ImageView charmingImage;

    public final ImageView rankImage;

    public final TextView charmText;

    public final TextView nickNameText;

    public final TextView rankText;

    /**
     * Read by the implementation's executeBindings on each pass; null is allowed and yields a null
     * avatar url and name with rank text "0".
     */
    public AnchorRankItem anchorItem;

    public AnchorItemBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout root1, RoundedImageView avatarImage,
            ImageView charmingImage, ImageView rankImage, TextView charmText, TextView nickNameText, TextView rankText) {

        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.avatarImage = avatarImage;
        this.charmingImage = charmingImage;
        this.rankImage = rankImage;
        this.charmText = charmText;
        this.nickNameText = nickNameText;
        this.rankText = rankText;
    }

    public abstract void setAnchorItem(AnchorRankItem anchorItem);
}
