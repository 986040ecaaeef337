package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import binding.BindingTags;

import com.live.videochat.india.R;
import android.widget.TextView;
import app.databinding.ViewTextBinding;

/**
 * Binding of layout dialog_progress: the views its users reach by id, and the variables
 * they set (a text variable whose name matches a text view is shown there).
 */
public class DialogProgressBinding extends ViewTextBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public long mDirtyFlags = -1L;

    public DialogProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private DialogProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // com.live.videochat.ui.widgets.ProgressDialog casts to ViewTextBinding: the full-screen
        // root takes the taps (divider), the progress text shows upload progress (textLabel).
        super(bindingComponent, root, root, (TextView) root.findViewById(R.id.progress_text));
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
