/*
 * Binds a title row with an arrow image and no variables. The constructor locates three views,
 * hands the title text to the base and tags the root with this binding. Each rebind pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

public final class TitleArrowBinding extends TitleBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The title id comes from a different R class than the arrow id. mapBindings matches
        // whichever id value the inflated view carries.
        viewIds.put(net.garrimex.R.id.title, 1);
        viewIds.put(com.live.videochat.india.R.id.arrow, 2);
    }

    public TitleArrowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    // Binds the views found once by mapBindings.
    private TitleArrowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 1 the title TextView given to the base, and slot 2
        // the arrow image.
        super(bindingComponent, view, (TextView) bindings[1]);
        android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) bindings[0];
        linearLayout.setTag(null);
        android.widget.ImageView imageView = (android.widget.ImageView) bindings[2];
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override

    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 makes hasPendingBindings true until the next executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        return handled;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
