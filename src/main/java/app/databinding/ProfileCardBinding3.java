/*
 * Abstract binding for a profile card. The constructor stores the card, its cover image, its
 * container and its title, subtitle, price, age, city, height and weight texts as final fields.
 * Two boolean variables, selected and the toast flag, are plain public fields that subclasses
 * update through setSelected and setToast, and both are false until set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileCardBinding3 extends ViewDataBinding {
    public boolean mToast;


    public final TextView ageText;

    public final TextView cityText;

    public final RoundedImageView coverImage;

    public final FrameLayout container;

    public final TextView heightText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView weightText;

    public final TextView titleText;

    public final CardView card;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order
     * above; for example the layout comes first, then the cover image, then the title.
     */
    public ProfileCardBinding3(Object bindingComponent, View root, FrameLayout layout, RoundedImageView cover, TextView title, TextView subtitle, TextView price, TextView age, TextView city, TextView height, TextView weight, CardView card) {
        super(bindingComponent, root, 0);
        this.container = layout;
        this.coverImage = cover;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.priceText = price;
        this.ageText = age;
        this.cityText = city;
        this.heightText = height;
        this.weightText = weight;
        this.card = card;
    }

    public boolean selected;

    public abstract void setSelected(boolean selected);

    public abstract void setToast(boolean Toast);
}
