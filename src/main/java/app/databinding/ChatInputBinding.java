/*
 * Binds the chat input layout's views into a ChatPanelBinding without binding any data.
 * mapBindings finds the views listed in sViewsWithIds, and the constructor hands them to the
 * superclass. invalidateAll then schedules a first pass, and executeBindings only clears
 * dirtyFlags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.FloatLayout;

public final class ChatInputBinding extends ChatPanelBinding {
  /**
   * Maps each view id in the layout to its slot in the array that mapBindings returns; slot 0 is
   * the root and slots 1 to 19 follow this table.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_live_ing, 1);
    sViewsWithIds.put(R.id.message_control, 2);
    sViewsWithIds.put(R.id.fl_input, 3);
    sViewsWithIds.put(R.id.edit_text, 4);
    sViewsWithIds.put(R.id.send, 5);
    sViewsWithIds.put(R.id.talk, 6);
    sViewsWithIds.put(R.id.float_layout, 7);
    sViewsWithIds.put(R.id.gift, 8);
    sViewsWithIds.put(R.id.sticker, 9);
    sViewsWithIds.put(R.id.fl_v_k, 10);
    sViewsWithIds.put(R.id.voice, 11);
    sViewsWithIds.put(R.id.keyboard, 12);
    sViewsWithIds.put(R.id.translate, 13);
    sViewsWithIds.put(R.id.layout_reply_list, 14);
    sViewsWithIds.put(R.id.ll_reply_header, 15);
    sViewsWithIds.put(R.id.btn_add_reply, 16);
    sViewsWithIds.put(R.id.btn_edit_reply, 17);
    sViewsWithIds.put(R.id.reply_recycleview, 18);
    sViewsWithIds.put(R.id.empty_add_reply, 19);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
   * executeBindings resets it to 0.
   */
  public long dirtyFlags = -1L;
  public ChatInputBinding(DataBindingComponent bindingComponent, View root) {
    // The size 20 is the highest slot in sViewsWithIds plus one for the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  private ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not the slot order: the first is
    // bindings[16], the view with id btn_add_reply.
    super(bindingComponent, root,
        (TextView) bindings[16],
        (TextView) bindings[17],
        (EditText) bindings[4],
        (FrameLayout) bindings[19],
        (FloatLayout) bindings[7],
        (ImageButton) bindings[8],
        (ImageButton) bindings[12],
        (View) bindings[1],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[15],
        (RecyclerView) bindings[18],
        (ImageButton) bindings[5],
        (ImageButton) bindings[9],
        (TextView) bindings[6],
        (ImageButton) bindings[13],
        (ImageButton) bindings[11]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the BindingTags.dataBinding key, so getTag with that
    // key returns it.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Guarded by this because requestRebind can run executeBindings later, and that method
        // resets the same field.
        dirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is reported as set and nothing is stored.
        return true;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is applied to the views; clearing the flags makes hasPendingBindings return
        // false.
        this.dirtyFlags = 0;
    }
  }
}
