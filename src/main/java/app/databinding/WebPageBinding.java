/*
 * Binds a page made of a head space, a web view, and a FrameLayout that holds an included progress
 * layout. The constructor maps five views, and slot 2 receives the included layout's own binding.
 * Rebinding does no view work here: executeBindings clears the bits and runs the included binding.
 * hasPendingBindings and invalidateAll also take the included binding into account.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class WebPageBinding extends WebContainerBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // Declares that the view in slot 1 includes layout_billing_progress, and that the included
    // layout's binding goes into slot 2.
    sIncludes.setIncludes(1, new String[] {"layout_billing_progress"},
        new int[] {2}, new int[] {
        R.layout.layout_billing_progress
    });
    // Slots 3 and 4, the head space and the web view, are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_view, 3);
    sViewsWithIds.put(R.id.web_view, 4);
  }

  public WebPageBinding(DataBindingComponent container, View root) {
    this(container, root, ViewDataBinding.mapBindings(container, root, 5, sIncludes, sViewsWithIds));
  }

  private WebPageBinding(DataBindingComponent container, View root, Object[] dataBinding) {
    super(container, root,
        (Space) dataBinding[3],
        (TextOnlyBinding) dataBinding[2],
        (FrameLayout) dataBinding[1],
        (WebView) dataBinding[4]);
    final LinearLayout castTag0 = (LinearLayout) dataBinding[0];
    castTag0.setTag(null);
    // the included layout reports its changes to this binding
    final ViewDataBinding binding = this.progressInclude;
    if (binding != null) {
      binding.mContainingBinding = this;
    }
    this.container.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The bits are cleared without being read, because no view in this layout depends on them.
    // executeBindingsOn then runs any pending bindings in the included layout.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    executeBindingsOn(progressInclude);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts as pending here.
    if (progressInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    // Invalidates the included binding too, so a full rebind refreshes both bindings.
    progressInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variableValue) {
    boolean variableSet = true;
    // Returns true for any id while storing nothing.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // Local field 0 is the included progress binding. Its fieldId 0 sets bit 1, so hasPendingBindings() reports
    // pending work.
    switch (localFieldId) {
      case 0 :
        return onChangeProgressInclude((LayoutBillingProgressBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeProgressInclude(LayoutBillingProgressBinding ProgressInclude,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
