/*
 * Abstract binding for a layout holding a single TabLayout, exposed as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding2 extends ViewDataBinding {
  public final TabLayout tabLayout;

  public TabsBinding2(Object _bindingComponent, View _root,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
  }
}
