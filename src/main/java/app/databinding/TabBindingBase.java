/*
 * Holds one TabLayout as a public final field set by the constructor, with no observable local
 * fields tracked; subclasses supply the binding cycle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBindingBase extends ViewDataBinding {
  public TabBindingBase(@Nullable Object bindingComponent, @NonNull View root, TabLayout tabLayout) {
    super(bindingComponent, root, 0);
    this.tabLayout = tabLayout;
  }
  @NonNull
  public final TabLayout tabLayout;
}
