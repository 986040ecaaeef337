package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the TabLayout of a tab bar layout. localFieldCount is passed straight to ViewDataBinding.
 */
public abstract class TabBarBindingBase extends ViewDataBinding {
    public final TabLayout tabLayout;

    public TabBarBindingBase(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }

}
