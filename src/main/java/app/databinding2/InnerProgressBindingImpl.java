/*
 * Concrete binding for the inner progress layout. mapBindings fills a three-slot array, and the
 * private constructor casts slot 2 to the cover, slot 1 to the divider and slot 0 to the frame,
 * then registers itself on the root and invalidates. It has no variables, so the dirty flag is
 * only set and cleared.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class InnerProgressBindingImpl extends InnerProgressBinding  {

    /**
     * Only two ids are mapped: R.id.inner_pro to slot 1 and R.id.inner_iv to slot 2.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inner_pro, 1);
        sViewsWithIds.put(R.id.inner_iv, 2);
    }

    public long dirtyFlags = -1L;

    public InnerProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the views found under root, index 0 being root itself
    private InnerProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
        );
        // Clears the tag that mapBindings read from the frame, leaving that tag free for other
        // use.
        this.frame.setTag(null);
        // Stores this binding on the root under the dataBinding key, so code holding only the view
        // can get the binding back.
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
            public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
