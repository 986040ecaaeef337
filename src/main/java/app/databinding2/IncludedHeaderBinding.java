/*
 * Abstract binding whose content field is an included BeautyBaseBinding linked back to this
 * binding as its container; a null content skips that link, and anchor is a plain view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludedHeaderBinding extends ViewDataBinding {
  public final BeautyBaseBinding content;

  public final View anchor;

  public IncludedHeaderBinding(Object bindingComponent, View root, int localFieldCount,
      BeautyBaseBinding content, View anchor) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
    // The included layout's binding is owned by this one.
    if (content != null) {
      content.mContainingBinding = this;
    }
    this.anchor = anchor;
  }
}
