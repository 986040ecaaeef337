/*
 * Abstract holder for a content layout: an image, three text lines, a divider, a list, a close
 * icon, a progress bar, another icon and a caption. A subclass finds the ten views and passes them
 * to the constructor, which keeps each in a final field; there are no observable fields or
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final View divider;
    public final RecyclerView recyclerView;
    public final ImageView closeImage;
    public final ProgressBar progressBar;
    public final ImageView iconImage;
    public final TextView captionText;

    public ContentBaseBinding(Object component, View root, ImageView imageView, TextView primaryText, TextView secondaryText,
                                 TextView tertiaryText, View divider, RecyclerView recyclerView, ImageView closeImage, ProgressBar progressBar,
                                 ImageView iconImage, TextView captionText) {
        // The 0 tells ViewDataBinding to track no observable local fields; every view field below
        // is final and set only here.
        super(component, root, 0);
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.captionText = captionText;
    }

}
