/*
 * Holds the single TabLayout of a layout for data binding. The subclass resolves it and passes it
 * to the constructor, which stores it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBaseBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public TabBaseBinding(Object bindingComponent, View View, int localFieldCount, TabLayout tabLayout) {
        super(bindingComponent, View, localFieldCount);
        this.tabLayout = tabLayout;
    }
}
