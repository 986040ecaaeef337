/*
 * Binds a row with a leading icon, a left label, a description and a trailing image. It hands
 * those four views to ProgressHintBaseBinding and keeps its ConstraintLayout root. The public
 * constructor maps the views once, and the private one stores them, tags the root with this
 * binding and marks it dirty. No variables or observables are bound, so a rebind only clears the
 * dirty flag.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class DescribedItemBinding extends ProgressHintBaseBinding  {

    /**
     * Maps each view id to its slot in the array returned by mapBindings, leaving slot 0 for the
     * root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.iv_icon, 1);
        viewIndexes.put(R.id.tv_left, 2);
        viewIndexes.put(R.id.tv_description, 3);
        viewIndexes.put(R.id.iv_right, 4);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public DescribedItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    // Takes the views mapped once from the layout root.
    private DescribedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: iv_icon (1) and iv_right (4) are the images,
        // tv_description (3) is the first text and tv_left (2) the second.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the shared key so it can be found from the
        // view later.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable as accepted without storing it.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
