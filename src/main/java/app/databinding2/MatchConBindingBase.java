/*
 * Stores the ImageView matchConBg and the FrameLayout matchConParent as final fields; the subclass
 * supplies them in that order after ViewDataBinding receives component, root and local field
 * count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MatchConBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView matchConBg;
    @NonNull
    public final FrameLayout matchConParent;

    public MatchConBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView matchConBg
        , FrameLayout matchConParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchConBg = matchConBg;
        this.matchConParent = matchConParent;
    }

}
