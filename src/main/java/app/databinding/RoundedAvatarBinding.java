/*
 * Abstract base holding a title, a subtitle and a rounded avatar image, plus a click listener kept
 * in two fields. Subclasses implement setClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class RoundedAvatarBinding extends ViewDataBinding {
   // the binding's root view (ViewDataBinding's root), which ViewActionListener reads
   public View rootView;

    /**
     * clickListener and mClickListener are separate fields, and the constructor sets neither, so
     * both start null.
     */
    public View.OnClickListener clickListener;


    public final TextView titleText;
    public final RoundedImageView avatarImage;
    public final TextView subtitleText;
    public View.OnClickListener mClickListener;
    public RoundedAvatarBinding(
            Object bindingComponent,
            View root,
            TextView titleText,
            RoundedImageView avatarImage,
            TextView subtitleText
    ) {
        // The 0 tells ViewDataBinding there are no observable fields.
        super(bindingComponent, root, 0);
        this.rootView = root;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
}
