/*
 * Binds the chat page layout of eight identified views under a FrameLayout root. The public
 * constructor maps the tree into a nine-slot array. The private constructor casts the slots to the
 * base-class fields, tags the root with this binding and marks it dirty. Rebinding only clears the
 * flags, and setVariable and onFieldChange handle nothing.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.support.BindingTagKeys;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.header.MessageChatHeader;
import com.live.videochat.ui.widgets.EmptyView;

public class ChatPageBindingImpl extends ChatPageBinding {

  /**
   * Slot numbers need not match field names: refresh (slot 3) becomes refreshView and view_root
   * (slot 4) becomes swipeRefreshLayout; slot 0 is the root, hence nine slots.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.head_view, 1);
    sViewIds.put(R.id.header, 2);
    sViewIds.put(R.id.refresh, 3);
    sViewIds.put(R.id.view_root, 4);
    sViewIds.put(R.id.game_view, 5);
    sViewIds.put(R.id.empty_head_view, 6);
    sViewIds.put(R.id.progress_bar, 7);
    sViewIds.put(R.id.view_empty, 8);
  }

  // views
  public final FrameLayout rootLayout;

  // runtime
  public long mDirtyFlags = -1L;

  public ChatPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIds));
  }

  private ChatPageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order matches the base parameters: slot 6 (empty_head_view) first, slot 5 (game_view)
    // second, slot 4 last as the SwipeRefreshLayout; a view of another type in a slot throws
    // ClassCastException.
    super(bindingComponent, root, 0, (Space) bindings[6], (WebView) bindings[5],
        (Space) bindings[1], (MessageChatHeader) bindings[2], (ProgressBar) bindings[7],
        (ImageView) bindings[3], (EmptyView) bindings[8], (SwipeRefreshLayout) bindings[4]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's plain tag after mapping has consumed it.
    this.rootLayout.setTag(null);
    // Keyed tag makes this binding reachable from the root view alone.
    root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
    // Replaces the initial -1 with a pending flag, so a rebind is outstanding from construction
    // on.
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
        // Any non-zero value means pending; only bit 0x1 is used.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resets to clean without touching any view.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so this never requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Nothing is stored; true comes back for any id.
      return variableSet;
  }
}
