/*
 * Binds the about-us layout without writing to any view. The public constructor maps the inflated
 * tree into a seven-slot array. The private constructor casts each slot to its field, tags the
 * root with this binding and marks it dirty. Afterwards executeBindings only clears the dirty
 * flags and setVariable only stores the activity. The flags are shared between threads and are
 * read and written while holding this instance's monitor.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;
import com.live.videochat.module.setting.about.AboutUsActivity;
import com.live.videochat.ui.widgets.Toolbar;

public class AboutUsBindingImpl extends AboutUsBinding {

  /**
   * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root, so
   * six ids need seven slots.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.toolbar, 1);
    sViewIds.put(R.id.app_info, 2);
    sViewIds.put(R.id.app_icon, 3);
    sViewIds.put(R.id.app_name, 4);
    sViewIds.put(R.id.app_version, 5);
    sViewIds.put(R.id.about_us_cv, 6);
  }

  // views
  public final LinearLayout rootLayout;

  // runtime
  public long mDirtyFlags = -1L;

  public AboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 7 must be the highest slot in sViewIds plus one; the null argument means no included
    // layouts are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
  }

  private AboutUsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts pick slots by the numbers in sViewIds: about_us_cv was given 6, so bindings[6] becomes
    // aboutUsCv, and toolbar's 1 becomes toolbar; a slot holding another view type throws
    // ClassCastException.
    super(bindingComponent, root, 0, (RecyclerView) bindings[6], (ImageView) bindings[3],
        (LinearLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[5],
        (Toolbar) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag after mapping has read it, leaving it free for other use.
    this.rootLayout.setTag(null);
    // Stores this binding on the root under a keyed tag, so code holding only the view can look
    // the binding up.
    root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
    // Runs after the field initializer, so the initial -1 is replaced and hasPendingBindings stays
    // true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only bit 0x2 is set here; hasPendingBindings treats any non-zero value as pending.
        mDirtyFlags = 0x2L;
    }
    // Asks ViewDataBinding to schedule a rebind, which ends in executeBindings.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole rebind; mActivity is never written into a view.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observed fields, so no change notice ever marks this binding
    // dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 17 is the id of the activity variable
    if (17 == variableId) {
      // Any value that is not an AboutUsActivity throws ClassCastException here; the activity is
      // only stored and no rebind is requested.
      this.mActivity = (AboutUsActivity) variable;
    }
    else
    {
      variableSet = false;
    }
      return variableSet;
  }
}
