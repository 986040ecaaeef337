package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Icon with two texts. The views are fixed at construction, and nothing observable is tracked.
 */
public abstract class ImageTextBinding4 extends ViewDataBinding {
    public final ImageView icon;

    public final TextView label;

    public final TextView hint;

    public ImageTextBinding4(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.icon = imageView;
        this.label = textView;
        this.hint = textView2;
    }
}
