/*
 * Binds an option row. mapBindings fills four slots: the root at 0 and three id-mapped views. The
 * private constructor passes the two images and the text to OptionItemBinding in that class's
 * parameter order. A single dirty bit, set by invalidateAll and cleared by executeBindings,
 * records whether a rebind is pending.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

/**
 * Extends OptionItemBinding, not ThreadItemBinding, and fills leftIcon, titleText and checkIcon.
 * It has no variables, so mRoot only clears the flag.
 */
public class ThreadItemBindingImpl extends OptionItemBinding {
    public long dirtyFlags;

    public ThreadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ThreadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes leftIcon, checkIcon, titleText in that order, so slot 3 (iv_check)
        // is passed before slot 2 (tv_status).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        dirtyFlags = -1;
        // rootLayout is declared at the end of the class, but as a final field it must still be
        // assigned in the constructor, after super.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled while storing nothing.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Declared after the constructor but initialized when the class loads, before any instance
     * exists, so the public constructor can already read it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.iv_check, 3);
    }

    public final FrameLayout rootLayout;
}
