/*
 * Abstract base holding four views as public final fields. A subclass maps the layout and passes
 * them to the constructor, which forwards the binding component, root and observable field count
 * to ViewDataBinding before storing each view. Subclasses supply setVariable, executeBindings and
 * the flag methods.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ClearEditText;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public abstract class CountryListBindingBase extends ViewDataBinding {

    public final ClearEditText countryEdit;

    public final LinearLayout countryLayout;

    public final OneRecyclerViewFixed countryList;

    public final TextView countryText;

    public CountryListBindingBase(Object bindingComponent, View root, int localFieldCount, ClearEditText countryEdit, LinearLayout countryLayout, OneRecyclerViewFixed countryList, TextView countryText) {
        super(bindingComponent, root, localFieldCount);
        this.countryEdit = countryEdit;
        this.countryLayout = countryLayout;
        this.countryList = countryList;
        this.countryText = countryText;
    }

}
