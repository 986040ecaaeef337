/*
 * Binds a chat thread row with an image, text and a more button, passing the root and the text
 * view to the parent binding. setVariable accepts one variable, the item. executeBindings only
 * clears the dirty flags, so this class moves no bound value into the views.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import chat.model2.ChatThreadItem;

import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import net.garrimex.R;

public final class ImageTextItemBinding2 extends HollowBinding {
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.image, 1);
    viewsWithIds.put(R.id.text, 2);
    viewsWithIds.put(com.live.videochat.india.R.id.more, 3);
  }

  public long dirtyFlags = -1;

  public ImageTextItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root, and 1 to 3 are the views in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
  }

  private ImageTextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2]);
    // The image and "more" views are only type-checked, the parent binding keeps no reference to them
    RoundedImageView imageView = (RoundedImageView) bindings[1];
    ImageView moreView = (ImageView) bindings[3];

    ((ConstraintLayout) this.anchorView).setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Full invalidation uses bit 0x2 here. setVariable sets no bit, so storing an item alone
      // does not schedule a pass.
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      // A value that is not a ChatThreadItem throws ClassCastException; null is stored as it is.
      this.item = (ChatThreadItem) variable;
    } else {
      // Any other id makes setVariable return false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
