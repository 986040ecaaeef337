/*
 * Binds a QuickReply and a click listener onto a row with a title TextView and an icon ImageView.
 * Setting either variable ORs in its own dirty bit and requests a rebind. executeBindings takes a
 * snapshot of the bits and clears them under the lock, then updates only the views whose masks
 * match. invalidateAll sets the separate 0x4 bit, which both masks include, so the first pass
 * after construction refreshes both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.peldario.QuickReply;
import binding.BindingTags;

import com.live.videochat.india.R;

public final class DragItemBinding extends ActionItemBinding {
  /**
   * Only the drag view is listed here, at slot 3; it is counted in the 4 slots but not handed to
   * the superclass.
   */
  public static final SparseIntArray sViewsWithIds;

  /* flag mapping
      flag 0 (0x1L): actionInfo
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): invalidate all
    flag mapping end*/
  public long dirtyFlags = -1;
  public DragItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private DragItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1]
        );

    // Clears the tags the layout used to locate these views.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 33 stores the QuickReply and sets bit 0x1. Id 49 stores the click listener and sets bit
    // 0x2. Any other id returns false. A value of the wrong type throws ClassCastException at the
    // cast.
    if (33 == variableId) {
      this.actionInfo = (QuickReply) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(33);
      requestRebind();
    }
    else if (49 == variableId) {
      this.clickListener = (View.OnClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(49);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copies and clears the flags inside the lock, so any change made during binding sets a fresh
    // bit and is picked up on the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      QuickReply actionInfo = this.actionInfo;
      java.lang.String actionInfoText = null;
      android.view.View.OnClickListener clickListener = this.clickListener;

      // 0x5 is actionInfo (0x1) plus invalidate-all (0x4). If actionInfo is null, the title text
      // is set to null.
      if ((dirtyFlags & 0x5L) != 0) {



        if (actionInfo != null) {
          // read actionInfo.text
          actionInfoText = actionInfo.text;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextBindingAdapter.setText(this.titleView, actionInfoText);
    }
    // 0x6 is clickListener (0x2) plus invalidate-all (0x4). For example, after only
    // setVariable(49, l) the flags are 0x2: 0x2 & 0x5 is 0, so the title is untouched, and 0x2 &
    // 0x6 is 2, so only the icon listener is set.
    if ((dirtyFlags & 0x6L) != 0) {
      this.iconView.setOnClickListener(clickListener);
    }
  }
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drag, 3);
  }
}
