/*
 * Binds a layout whose LinearLayout root holds a title, tips text, a language button, an anchor
 * list and a start button, with no variables or observed fields. The public constructor has
 * mapBindings fill a six-slot array from the viewIds table. The private one casts the slots, hands
 * them to GreetBaseBinding, tags the root and calls invalidateAll.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;


public class GreetBinding extends GreetBaseBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray viewIds = new SparseIntArray();
  public final LinearLayout rootLayout;
  // -1 marks every binding as pending
  public long dirtyFlags = -1L;
  public GreetBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
  }
  private GreetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the base's parameter order: 4 (greet_anchor_list), 2 (greet_tips), 1
    // (greet_title), 3 (select_language), 5 (start_greet_anchor).
    super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (Button) bindings[3], (Button) bindings[5]);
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
    viewIds.put(R.id.greet_title, 1 );
    viewIds.put(R.id.greet_tips, 2 );
    viewIds.put(R.id.select_language, 3 );
    viewIds.put(R.id.greet_anchor_list, 4 );
    viewIds.put(R.id.start_greet_anchor, 5 );
  }
}
