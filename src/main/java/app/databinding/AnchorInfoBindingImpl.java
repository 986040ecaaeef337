/*
 * Binds a layout whose one bound value, a nickname string, is shown in mCallVal. The constructor
 * maps the view tree into nine slots, passes seven of them to the superclass and marks everything
 * dirty. setNickname, called directly or through setVariable with id 72, stores the string and
 * sets bit 0x1, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock, then writes the nickname if either bit was set.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class AnchorInfoBindingImpl extends AvatarItemBinding {

    /**
     * Maps view ids to slot indexes for mapBindings. Slots 0 (the root) and 1 are absent, so
     * mapBindings finds them through their binding tags, and the constructor's setTag(null) calls
     * clear those tags afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        AnchorInfoBindingImpl.sViewsWithIds.put(R.id.back, 2);
        AnchorInfoBindingImpl.sViewsWithIds.put(R.id.info_layout, 3);
        AnchorInfoBindingImpl.sViewsWithIds.put(R.id.ll_anchor_online, 4);
        AnchorInfoBindingImpl.sViewsWithIds.put(R.id.iv_anchor_online, 5);
        AnchorInfoBindingImpl.sViewsWithIds.put(R.id.tv_anchor_online, 6);
        AnchorInfoBindingImpl.sViewsWithIds.put(R.id.tv_coins, 7);
        AnchorInfoBindingImpl.sViewsWithIds.put(R.id.report, 8);
    }
    /**
     * Dirty bits guarded by this object's monitor: 0x1 means the nickname changed and 0x2 means a
     * full invalidation.
     */
    public long pendingFlags;
    public final TextView mCallVal;

    public AnchorInfoBindingImpl(DataBindingComponent pBindingComponent, View pView) {
        this(pBindingComponent, pView, ViewDataBinding.mapBindings(pBindingComponent, pView, 9, null, AnchorInfoBindingImpl.sViewsWithIds));
    }

    private AnchorInfoBindingImpl(DataBindingComponent pBindingComponent, View pView, Object[] bindings) {
        super(pBindingComponent, pView, (ImageView) bindings[2], (LinearLayout) bindings[3], (RoundedImageView) bindings[5], (LinearLayout) bindings[4], (ImageView) bindings[8], (TextView) bindings[6], (TextView) bindings[7]);
        this.pendingFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.mCallVal = (TextView) bindings[1];
        this.mCallVal.setTag(null);
        pView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long lFlags;
        // Reading and clearing in one locked step means a setNickname that lands during this pass
        // sets 0x1 again and gets its own rebind, rather than being wiped.
        synchronized (this) {
            lFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        String strNickname = this.mNickname;
        // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2,
        // and 0x2 & 0x3 = 0x2 is nonzero, so the text is set even while the nickname is still
        // null.
        if ((lFlags & 0x3L) != 0x0L) {
            TextBindingAdapter.setText(this.mCallVal, strNickname);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only id 72 is handled, and its object must be a String or null or the cast throws
        // ClassCastException. Any other id returns false, so the caller knows the value was not
        // taken.
        switch(variableId) {
            case 72:
                this.setNickname((String) object);
                return true;
        }
        return false;
    }

    @Override
    public final void setNickname(@Nullable String strNickname) {
        this.mNickname = strNickname;
        synchronized (this) {
            this.pendingFlags = pendingFlags | 0x1L;
        }
        this.notifyPropertyChanged(72);
        this.requestRebind();
    }
}
