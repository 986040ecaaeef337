/*
 * Abstract holder for a FrameLayout and a TextView supplied by a subclass, declaring no observed
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until assigned elsewhere.
     */
    public FrameLayout frameRoot;

    public final FrameLayout frameLayout;

    public final TextView textView;

    public FrameTextBinding(Object bindingComponent, View root, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }
}
