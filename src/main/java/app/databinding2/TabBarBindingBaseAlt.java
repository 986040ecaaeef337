/*
 * Base for TabBarBinding that adds only a final TabLayout reference to ViewDataBinding, set once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBarBindingBaseAlt extends ViewDataBinding {

    public final TabLayout tabLayout;

    public TabBarBindingBaseAlt(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }
}
