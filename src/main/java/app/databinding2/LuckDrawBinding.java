/*
 * Binds the prize-draw layout with no variables or observed fields. The public constructor has
 * mapBindings fill an eleven-slot array, with viewIds assigning slots 1 to 10. The private one
 * passes ten of them to ContentBaseBinding, keeps slot 0 as the LinearLayout rootLayout, tags root
 * with this binding and calls invalidateAll. Dirty tracking is a single flag: 1 after
 * invalidateAll and 0 after executeBindings.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import app.databinding.ContentBaseBinding;


public class LuckDrawBinding extends ContentBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewIds = new SparseIntArray();
  public final LinearLayout rootLayout;
  // -1 marks every binding as pending
  public long dirtyFlags = -1L;
  public LuckDrawBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
  }
  private LuckDrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike the other bindings, no field count is passed here. Slots go in the order 1, 3, 9, 7,
    // 8, 10, 6, 5, 4, 2, each cast to the widget expected at that position; for example, slot 5
    // (luck_pro) is cast to ProgressBar.
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[7], (View) bindings[8], (RecyclerView) bindings[10], (ImageView) bindings[6], (ProgressBar) bindings[5], (ImageView) bindings[4], (TextView) bindings[2]);
    this.rootLayout = ((LinearLayout)bindings[0]);
    this.rootLayout.setTag(null);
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
    // Claims any variable id yet keeps nothing.
    return true;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, so no observed field ever triggers a rebind.
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  static {
    viewIds.put(R.id.iv_close, 1 );
    viewIds.put(R.id.luck_title, 2 );
    viewIds.put(R.id.luck_chance, 3 );
    viewIds.put(R.id.luck_roulette, 4 );
    viewIds.put(R.id.luck_pro, 5 );
    viewIds.put(R.id.luck_pointer, 6 );
    viewIds.put(R.id.luck_go, 7 );
    viewIds.put(R.id.luck_line, 8 );
    viewIds.put(R.id.luck_des, 9 );
    viewIds.put(R.id.luck_list, 10 );
  }
}
