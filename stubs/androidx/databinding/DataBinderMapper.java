/*
 * Stand-in for androidx.databinding.DataBinderMapper (AndroidX data-binding runtime), which no
 * registry serves. A mapper turns an inflated layout (its resource id and the root's
 * "layout/name_0" tag) into the binding class of that layout. A mapper that does not know a
 * layout answers null (or 0 for a tag), so the merged mapper can ask the next one.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/activity_home_0"; 0 when unknown. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The name of a binding variable id; null when unknown. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the libraries this one depends on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
