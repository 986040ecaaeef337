/*
 * Abstract base shared by bindings with different view sets. All three constructors fill
 * includedBinding and titleView, but only the first two fill recyclerView. includedBinding and
 * recyclerView are typed Object, so each subclass casts them back to what it passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public abstract class TitleListBaseBinding extends ViewDataBinding {
    /**
     * None of the constructors here assigns itemLayout or text.
     */
    public LinearLayout itemLayout;
    public TextView text;


    public final Object includedBinding;
    public Object recyclerView;
    public final TextView titleView;

    public TitleListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   Object includedBinding, View recyclerView, TextView titleView) {
        // Only this constructor lets a subclass choose its local field count; the other two pass
        // zero.
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public TitleListBaseBinding(Object bindingComponent, View root, LinearLayout hintLayout,
                                   TextView editView, TextView album) {
        super(bindingComponent, root, 0);
        // In this constructor includedBinding holds a LinearLayout and recyclerView holds a
        // TextView.
        this.includedBinding = hintLayout;
        this.titleView = editView;
        this.recyclerView = album;
    }

    public TitleListBaseBinding(Object bindingComponent, View root, RoundedImageView imageView,
                                   TextView textView) {
        super(bindingComponent, root, 0);
        // This constructor leaves recyclerView null.
        this.includedBinding = imageView;
        this.titleView = textView;
    }

}
