/*
 * Abstract binding that holds one TabLayout and passes 0 observed local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;

    public TabsBinding(Object bindingComponent, View root, TabLayout tabLayout) {
        super(bindingComponent, root, 0);
        this.tabLayout = tabLayout;
    }
}
