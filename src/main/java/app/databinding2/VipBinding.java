/*
 * Maps a layout's LinearLayout root, a top RelativeLayout, an image, two texts and an action
 * button into VipBaseBinding's fields. Its one binding step clears the action button's state list
 * animator: invalidateAll sets bit 0x1 and requests a rebind, and executeBindings then passes null
 * to setStateListAnimatorCompat.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.statelistanimator.StateAnimatorButton;

import app.util.ViewAnimHelper;

/**
 * the binding class
 */
public class VipBinding extends VipBaseBinding {

    /**
     * the view ids
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 2 to 5 come from ids; the action button at slot 1 and the root at 0 are found
        // through layout tags.
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.tv_congratulations, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }

    /**
     * Root view from slot 0; its mapping tag is cleared in the constructor.
     */
    public final LinearLayout rootLayout;
    /*
     * 数据变更标志
     */
    public long mDirtyFlags = -1;

    public VipBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the button and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Takes the views mapped once from the root view.
     */
    private VipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3],
            (RelativeLayout) bindings[2],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (StateAnimatorButton) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // Clears the tag that let mapBindings find the button without an id.
        actionButton.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses, and only executeBindings acts on it.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;

        // Reads and zeroes the flag in one locked step, so a later invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // This runs only when bit 0x1 was set, which invalidateAll does.
            this.actionButton.setStateListAnimatorCompat(null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object binding, int fieldId) {
        // There are no observed fields, so changes are never handled.
        return false;
    }
}
