/*
 * Binds the login layout with no variables or observed fields. The public constructor maps the
 * tree into an eight-slot array using viewIds. The private one hands seven slots to
 * LoginBaseBinding, keeps slot 0 as the outer FrameLayout rootView, tags root with this binding
 * and marks it dirty.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;


public class LoginBinding extends LoginBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewIds = new SparseIntArray();
  public final FrameLayout rootView;
  // -1 marks every binding as pending
  public long dirtyFlags = -1L;
  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
  }
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base's parameter order, not slot order: 4 btnFacebook, 3 btnGoogle, 7
    // login_close, 2 login_logo, 1 root_layout, 6 view_account_login, 5 visitor. Several slots
    // share a type, so a misplaced index would not fail the cast.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[3], (ImageView) bindings[7], (ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[6], (LinearLayout) bindings[5]);
    this.rootView = ((FrameLayout)bindings[0]);
    // Clears the outer frame's own tag; root is then tagged with the binding under a separate key.
    this.rootView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  static {
    viewIds.put(R.id.root_layout, 1 );
    viewIds.put(R.id.login_logo, 2 );
    viewIds.put(R.id.btnGoogle, 3 );
    viewIds.put(R.id.btnFacebook, 4 );
    viewIds.put(R.id.visitor, 5 );
    viewIds.put(R.id.view_account_login, 6 );
    viewIds.put(R.id.login_close, 7 );
  }
}
