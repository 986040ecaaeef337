/*
 * Holds six views as public final fields so callers can reach them directly. A concrete subclass
 * looks the views up and passes them in. The constructor only forwards the binding component, root
 * and observable field count to ViewDataBinding, then stores each view. No binding logic lives
 * here.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.CityGroupView;
import com.live.videochat.ui.widgets.ClearEditText;
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.onerecycler.OneRecyclerViewFixed;

public abstract class CountryBaseBinding extends ViewDataBinding {

    public final ClearEditText countryEdit;

    public final CityGroupView cityGroupView;

    public final LinearLayout countryLayout;

    public final OneRecyclerViewFixed countryList;

    public final Toolbar toolbar;

    public final TextView countryText;

    /**
     * This parameter order is fixed, so a subclass must pass each view in this order whatever its
     * slot in the mapped array.
     */
    public CountryBaseBinding(Object bindingComponent, View root, int localFieldCount, ClearEditText countryEdit, CityGroupView cityGroupView, LinearLayout countryLayout, OneRecyclerViewFixed countryList, Toolbar toolbar, TextView countryText) {
        super(bindingComponent, root, localFieldCount);
        this.countryEdit = countryEdit;
        this.cityGroupView = cityGroupView;
        this.countryLayout = countryLayout;
        this.countryList = countryList;
        this.toolbar = toolbar;
        this.countryText = countryText;
    }

}
