/*
 * Binds a maintenance card layout whose one variable is the button's click listener. mapBindings
 * fills five slots: the CardView root at 0, the button at 1, and the three mapped ids at 2 to 4.
 * The button, description and title go to ClickButtonBinding. Dirty bit 1 means a new listener and
 * bit 2 a full invalidation. setClickListener, or setVariable with id 49, raises bit 1, and
 * executeBindings attaches the current listener whenever either bit is set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class MaintenanceBinding extends ClickButtonBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The title id comes from the net.garrimex R class and the other two from the app's R. Slot
        // 1, the button, has no entry here; mapBindings finds it by its layout tag.
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(com.live.videochat.india.R.id.iv_maintanance, 3);
        sparseIntArray.put(com.live.videochat.india.R.id.desc, 4);
    }

    public MaintenanceBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, MaintenanceBinding.sViewsWithIds));
    }

    private MaintenanceBinding(final DataBindingComponent component, final View view, Object[] array) {
        // Argument order is slot 1, slot 4, slot 2; the image in slot 3 is not handed to the base.
        super(component, view, ((Button) array[1]), ((TextView) array[4]), (TextView) array[2]);
        final Button button = (Button) array[1];
        final TextView textView = (TextView) array[4];
        final ImageView imageView = (ImageView) array[3];
        // -1 sets every bit until invalidateAll below narrows it to 2.
        this.mDirtyFlags = -1L;
        this.button.setTag((Object) null);
        ((CardView) array[0]).setTag((Object) null);
        view.setTag(BindingTags.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Copy then clear under the lock, so a setter that runs during the pass marks a fresh
            // pass rather than being wiped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener onClickListener = this.mClickListener;
        // Mask 3 covers both bits. After construction the flags are 2, and 2 & 3 = 2, so the
        // listener is applied, null if none was set yet.
        if ((mDirtyFlags & 3L) != 0x0L) {
            this.button.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void setClickListener(final View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            // OR keeps a pending bit 2 from invalidateAll.
            this.mDirtyFlags |= 1L;
        }
        // 49 is the binding variable id of the click listener
        this.notifyPropertyChanged(49);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b;
        // Other ids return false and change nothing.
        if (49 == n) {
            this.setClickListener((View.OnClickListener) o);
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int fieldId) {
        return false;
    }
}
