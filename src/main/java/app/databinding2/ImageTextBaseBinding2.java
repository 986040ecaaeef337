/*
 * Holds one image view and one text view supplied by a subclass. RulesBinding passes its close
 * image as icon and its rules text as label.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    public ImageTextBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
