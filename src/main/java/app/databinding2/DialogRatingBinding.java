package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import binding.BindingTags;

import com.live.videochat.india.R;
import android.widget.ImageView;
import android.widget.TextView;
import app.databinding.IconRowBinding;

/**
 * Binding of layout dialog_rating: the views its users reach by id, and the variables
 * they set (a text variable whose name matches a text view is shown there).
 */
public class DialogRatingBinding extends IconRowBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public long mDirtyFlags = -1L;

    public DialogRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private DialogRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) root.findViewById(R.id.first_icon),
                (ImageView) root.findViewById(R.id.second_icon),
                (ImageView) root.findViewById(R.id.third_icon),
                (ImageView) root.findViewById(R.id.fourth_icon),
                (ImageView) root.findViewById(R.id.fifth_icon),
                (ImageView) root.findViewById(R.id.sixth_icon),
                (ImageView) root.findViewById(R.id.seventh_icon),
                (TextView) root.findViewById(R.id.first_label),
                (TextView) root.findViewById(R.id.second_label),
                null);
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
