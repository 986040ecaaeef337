/*
 * Abstract data-binding base for a row with an icon, a RelativeLayout root, an inner LinearLayout
 * row and four text views. The constructor only stores the seven views it is handed, and
 * subclasses supply any binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final RelativeLayout rootLayout;
    public final LinearLayout rowLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView leftTextView;
    public final TextView rightTextView;

    public FourTextBinding(Object bindingComponent, View view, ImageView iconView, RelativeLayout rootLayout, LinearLayout rowLayout, TextView titleView, TextView subtitleView, TextView leftTextView, TextView rightTextView) {
        // Passing zero local fields to ViewDataBinding means this base registers no observable
        // fields to track.
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.rowLayout = rowLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
    }
}
