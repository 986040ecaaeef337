/*
 * Abstract holder for a user card's views: a root layout, cover and avatar images, a name label, a
 * tags row, age, city, height, weight, job and bio texts, and a badge image. All are final and set
 * once in the constructor, and no observable fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class UserCardBinding2 extends ViewDataBinding {

    public final ImageView badgeImage;

    public final TextView ageText;

    public final TextView bioText;

    public final TextView cityText;

    public final RoundedImageView coverImage;

    public final TextView heightText;

    public final TextView jobText;

    public final TextView nameText;

    public final RoundedImageView avatarImage;

    public final TextView weightText;

    public final ConstraintLayout rootLayout;

    public final LinearLayout tagsLayout;

    /**
     * Subclasses must follow this parameter order, which differs from the field order; for example
     * label is stored as nameText and cover precedes avatar.
     */
    public UserCardBinding2(Object bindingComponent, View root, ConstraintLayout rootContainer, RoundedImageView cover, RoundedImageView avatar, TextView label, LinearLayout tags, TextView age, TextView city, TextView height, TextView weight, TextView job, TextView bio, ImageView badge) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootContainer;
        this.avatarImage = avatar;
        this.coverImage = cover;
        this.nameText = label;
        this.tagsLayout = tags;
        this.ageText = age;
        this.cityText = city;
        this.heightText = height;
        this.weightText = weight;
        this.jobText = job;
        this.bioText = bio;
        this.badgeImage = badge;
    }
}
