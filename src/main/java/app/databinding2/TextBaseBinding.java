/*
 * Base binding for a text layout that keeps a FrameLayout and a TextView and declares a text
 * variable with an abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public FrameLayout frameLayout;

    public TextView textView;


    public TextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout root2
        , TextView title) {
        super(bindingComponent, root, localFieldCount);
        // Each view is stored twice: frameLayout is root2, and textView is title.
        this.root2 = root2;
        this.title = title;
        this.frameLayout = root2;
        this.textView = title;
    }
    // views
    public final FrameLayout root2;
    public final TextView title;
    // variables
    public String text;

    public abstract void setText(String text);
}
