/*
 * Binds a menu action's label into a title TextView inside a FrameLayout. setModel stores the
 * model and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock, then writes the label when either bit was set. A null model binds a null
 * label.
 */
package app.databinding2;

import app.databinding2.HeaderTextBinding;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.chat.menu.action.MenuAction;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class FrameTextBinding extends HeaderTextBinding{

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so both slots come from the layout's binding tags: slot 0 is the
        // frame and slot 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setModel that runs during this
            // pass sets fresh bits and gets a rebind of its own. Example: after construction the
            // flags are 0x2, and 0x2 & 0x3 is non-zero, so the label is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuAction model = mModel;
        String modelLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.label
                modelLabel = model.label;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleView, modelLabel);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 34 :
                setModel((MenuAction) variable);
                return true;
        }
        return false;
    }

    @Override
    public  void setModel(MenuAction Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // setVariable routes the same id 34 to setModel.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public  final android.widget.FrameLayout frameLayout;
}
