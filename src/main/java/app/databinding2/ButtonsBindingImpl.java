/*
 * Binds two strings onto two buttons: the title sets cancelButton's text and visibility, and the
 * subtitle sets confirmButton's text. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under a lock and updates
 * only the views the bits cover.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

import adapters.TextBindingAdapter;
import app.util.ViewAnimHelper;
import binding.support.BindingTagKeys;

public class ButtonsBindingImpl extends AbstractCouponActionBinding  {

    // 1 = title text changed, 2 = subtitle text changed, 4 = full rebind
    public long mDirtyFlags = -1L;

    public ButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root: slot 0 is the layout and slots 1 and
        // 2 are the two buttons, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton) bindings[1]
            , (com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
        );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.buttonLayout.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        // Sets only the full-rebind bit, so the first executeBindings pass binds both texts and
        // clears the cancel button's state list animator.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 49 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (6 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (49 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable java.lang.String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // marks a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String titleText = mTitleText;
        String subtitleText = mSubtitleText;
        int cancelVisibility = 0;
        // Mask 5 is title bit 1 plus full bit 4. For example, after only setTitleText the flags
        // are 1, so the cancel button updates, mask 6 gives 0 and the confirm button is left
        // alone.
        long titleDirty = dirtyFlags & 5L;
        if (titleDirty != 0L) {
            boolean empty = TextUtils.isEmpty(titleText);
            if (titleDirty != 0L) {
                dirtyFlags |= empty ? 16L : 8L;
            }
            // A null or empty title hides the cancel button; any other title leaves
            // cancelVisibility at 0, which is visible.
            if (empty) {
                // View.GONE
                cancelVisibility = 8;
            }
        }
        long subtitleDirty = 6L & dirtyFlags;
        if ((5L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(cancelButton, titleText);
            cancelButton.setVisibility(cancelVisibility);
        }
        if ((dirtyFlags & 4L) != 0L) {
            StateAnimatorButton button = cancelButton;
            // Runs only on a full rebind, so the animator is cleared after invalidateAll and not
            // on every title change.
            button.setStateListAnimatorCompat(null);
        }
        if (subtitleDirty != 0L) {
            TextBindingAdapter.setText(confirmButton, subtitleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
