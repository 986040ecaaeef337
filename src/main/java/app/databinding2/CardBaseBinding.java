/*
 * Base binding that keeps four views of a card layout: a header image, a holder row, an icon frame
 * and a text view. A subclass constructor passes each one in after it maps the layout, and the
 * fields never change after that.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {

    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView header
        , LinearLayout holder
        , FrameLayout icon
        , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.holder = holder;
        this.icon = icon;
        this.textView = textView;
    }
    // views
    public final ImageView header;
    public final LinearLayout holder;
    public final FrameLayout icon;
    public final TextView textView;
}
