/*
 * Binds a user row: a FrameLayout root with a rounded avatar, a VIP logo, a name, coins, an online
 * indicator, a state, a last-time text and a type text. The constructor maps eleven views by id,
 * passes them to the superclass, sets and clears the root, registers itself and marks itself
 * dirty. executeBindings updates no view and only clears the flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import videohistory.VideoHistoryItem;

public final class VideoUserItemBinding extends ProfileCardBinding4 {

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.riv, 1);
    viewIds.put(R.id.vip_logo, 2);
    viewIds.put(R.id.user_name, 3);
    viewIds.put(R.id.tv_coins, 4);
    viewIds.put(R.id.ll_anchor_online, 5);
    viewIds.put(R.id.iv_anchor_online, 6);
    viewIds.put(R.id.tv_anchor_online, 7);
    viewIds.put(R.id.video_state, 8);
    viewIds.put(R.id.last_time, 9);
    viewIds.put(R.id.tv_type, 10);
  }

  public long dirtyFlags = -1;

  public VideoUserItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
  }

  private VideoUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order: root (0), online icon (6), last time (9), online row (5), avatar (1),
    // online text (7), coins (4), type (10), name (3), state (8), VIP logo (2).
    super(bindingComponent, root, (FrameLayout) bindings[0], (RoundedImageView) bindings[6],
        (TextView) bindings[9], (LinearLayout) bindings[5], (RoundedImageView) bindings[1],
        (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[10],
        (TextView) bindings[3], (TextView) bindings[8], (ImageView) bindings[2]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This sets bit 0x2 rather than 0x1; no code here ever sets 0x1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // For id 44, a value of another type throws ClassCastException while null passes the cast; any
    // other id returns false.
    if (44 == variableId) {
      // the value is only type-checked; this layout does not bind it
      VideoHistoryItem videoItem = (VideoHistoryItem) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
