/*
 * Binds a ShareDialog.ShareListener to the clicks of a share bar: the icon calls onCancel, and the
 * label and four tab texts call onShareClick with the clicked view. setListener sets dirty bit 1
 * and invalidateAll sets bit 2. executeBindings then points two cached click adapters at the
 * current listener and attaches them to all six views. A null listener removes every click
 * handler, and the label and tabs keep the string tags "0" to "4" on the views passed to
 * onShareClick.
 */
package app.databinding;

import binding.BindingTags;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.ShareDialog;

public final class TabBarBinding extends ImageTextItemBinding {

    public final TextView fourthTab;
    public final TextView firstTab;
    public ButtonClickListener mButtonClickListener;
    public ItemClickListener mItemClickListener;
    public long mDirtyFlags = -1L;
    public final TextView secondTab;
    public final TextView thirdTab;

    public TabBarBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots and no id table, so every view, root included, is found by its binding tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private TabBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[6]);
        this.icon.setTag(null);
        // These string tags are set after mapping, so they replace binding tags that mapBindings
        // has already read.
        this.label.setTag("2");
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstTab = (TextView) bindings[2];
        this.firstTab.setTag("0");
        this.secondTab = (TextView) bindings[3];
        this.secondTab.setTag("1");
        this.thirdTab = (TextView) bindings[4];
        this.thirdTab.setTag("3");
        this.fourthTab = (TextView) bindings[5];
        this.fourthTab.setTag("4");
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ItemClickListener itemClickListener;
        ButtonClickListener buttonClickListener;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShareDialog.ShareListener shareListener = this.listener;
        // Bit 1 (a new listener) and bit 2 (a full refresh) both lead to rewiring the clicks.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags == 0 || shareListener == null) {
            buttonClickListener = null;
            itemClickListener = null;
        } else {
            // Each adapter is created once and kept in a field, so later passes only swap its
            // target listener rather than allocating.
            ItemClickListener itemHandler = this.mItemClickListener;
            if (itemHandler == null) {
                itemHandler = new ItemClickListener();
                this.mItemClickListener = itemHandler;
            }
            itemHandler.value = shareListener;
            itemClickListener = itemHandler;
            ButtonClickListener buttonHandler = this.mButtonClickListener;
            if (buttonHandler == null) {
                buttonHandler = new ButtonClickListener();
                this.mButtonClickListener = buttonHandler;
            }
            buttonHandler.value = shareListener;
            buttonClickListener = buttonHandler;
        }
        // With a null listener both locals stay null, so this clears the click listener on the
        // icon, the label and all four tabs.
        if (changedFlags != 0) {
            this.icon.setOnClickListener(buttonClickListener);
            this.label.setOnClickListener(itemClickListener);
            this.firstTab.setOnClickListener(itemClickListener);
            this.secondTab.setOnClickListener(itemClickListener);
            this.thirdTab.setOnClickListener(itemClickListener);
            this.fourthTab.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final void setListener(ShareDialog.ShareListener onShareListener) {
        this.listener = onShareListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask of 3, so the next pass rewires every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 7 is used by this layout; other ids return false and change nothing.
        if (7 != variableId) {
            variableSet = false;
        } else {
            setListener((ShareDialog.ShareListener) value);
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final class ButtonClickListener implements View.OnClickListener {
        public ShareDialog.ShareListener value;

        @Override
        public void onClick(View view) {
            // The listener is read when the click happens, so whichever listener executeBindings
            // last assigned is called.
            this.value.onCancel();
        }
    }

    public static final class ItemClickListener implements View.OnClickListener {
        public ShareDialog.ShareListener value;

        @Override
        public void onClick(View view) {
            this.value.onShareClick(view);
        }
    }
}
