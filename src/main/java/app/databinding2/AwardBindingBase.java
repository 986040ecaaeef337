/*
 * Holds the two award TextViews as final fields, set once by the subclass constructor after
 * ViewDataBinding is built with the given local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AwardBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView awardDes;
    @NonNull
    public final TextView awardTitle;

    public AwardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView awardDes
        , TextView awardTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awardDes = awardDes;
        this.awardTitle = awardTitle;
    }

}
