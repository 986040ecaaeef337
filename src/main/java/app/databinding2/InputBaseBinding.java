/*
 * Holds the views of an input panel (an EditText, two text views, a frame, an image and two linear
 * layouts) as public final fields set once by the subclass constructor. It adds no binding logic;
 * invalidation and rebinding stay with ViewDataBinding and the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputBaseBinding extends ViewDataBinding {
    public final EditText inputField;
    public final TextView textFirst;
    public final TextView textSecond;
    public final FrameLayout rootLayout;
    public final ImageView iconView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    /**
     * Stores arguments as given, null included, in parameter order.
     */
    public InputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText inputField, TextView textFirst, TextView textSecond, FrameLayout rootLayout,
            ImageView iconView, LinearLayout leftLayout, LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
