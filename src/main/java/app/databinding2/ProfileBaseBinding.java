/*
 * Holds final references to a profile card's image and text views. Each reference is stored once
 * from the matching constructor argument of a concrete subclass, and the class sets no view
 * content itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {

    public final RoundedImageView avatarImage;
    public final ImageView bgImage;
    public final ImageView closeButton;
    public final ImageView countryFlag;
    public final TextView nameText;
    public final TextView countryText;
    public final TextView ageText;
    public final TextView statusText;
    public final TextView priceText;

    /**
     * Each argument goes to the field of the same name, so the subclass decides which view fills
     * which field purely by the order in which it passes them. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount, RoundedImageView avatarImage,
                                 ImageView bgImage, ImageView closeButton, ImageView countryFlag,
                                 TextView nameText, TextView countryText, TextView ageText,
                                 TextView statusText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.bgImage = bgImage;
        this.closeButton = closeButton;
        this.countryFlag = countryFlag;
        this.nameText = nameText;
        this.countryText = countryText;
        this.ageText = ageText;
        this.statusText = statusText;
        this.priceText = priceText;
    }
}
