/*
 * Binds a received story bubble on top of SendMessageBaseBinding. The constructor maps the
 * layout's views into the parent's fields, passing null for one of them, and assigns statusText
 * itself from tag slot 2. setVariable stores a LanguageMessage and requests a rebind.
 * executeBindings copies and clears the dirty mask and writes the translated text into statusText
 * when the message bit or the full-refresh bit is set. It sets the RTL-aware receiver background
 * on the container only on a full refresh.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.utility.DeviceUtils;

import chat.message.LanguageMessage;
import chat.message.TranslatableMessage;

public final class StoryBubbleBinding extends SendMessageBaseBinding {
  /**
   * Slots 3 to 8 are found by id; mapBindings fills slots 0 to 2 from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_container, 3);
    sViewsWithIds.put(R.id.user_icon, 4);
    sViewsWithIds.put(R.id.receiver_text, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.progress, 7);
    sViewsWithIds.put(R.id.story_tip, 8);
  }

  public StoryBubbleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private StoryBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (View) bindings[6], (ProgressBar) bindings[7], null, (TextView) bindings[5], (TextView) bindings[8], (RoundedImageView) bindings[4]
        );
    // A received bubble has no time view; receiver_text holds the message, binding_2 the translation.
    this.statusText = (TextView) bindings[2];
    this.container.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // This runs after statusText is assigned from slot 2, so the tag cleared is that view's.
    this.statusText.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // The first bind runs with bit 0x2, which sets both the background and the translated text.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 42 is accepted, with a LanguageMessage or null; other ids return false.
    if (42 == variableId) {
        this.message = (LanguageMessage) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setter running during a bind gets its
    // own later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String messageTranslatedText = null;
    LanguageMessage message = this.message;

    // Example: after setVariable the mask is 0x1; 0x1 & 0x3 is non-zero, so the translated text is
    // read, or left null for a null message. Since 0x1 & 0x2 is zero, the background is kept.
    if ((dirtyFlags & 0x3L) != 0) {
        if (message != null) {
          // read message.translatedText
          messageTranslatedText = message.translatedText;
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
        if ((dirtyFlags & 0x2L) != 0) {
            dirtyFlags |= DeviceUtils.isRtlLayout() ? 0x8L : 0x4L;
        }
        ViewBindings.setBackground(this.container, ResourceDrawables.getDrawable(this.container.getContext(), DeviceUtils.isRtlLayout() ? R.drawable.bubble_receiver_rtl : R.drawable.bubble_receiver));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.statusText, messageTranslatedText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
