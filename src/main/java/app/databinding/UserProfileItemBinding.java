/*
 * Binds a user profile item layout: the static map places nine ids in slots 1 to 9, mapBindings
 * fills a 10-slot array, and the constructor hands those views to UserCardBinding9 and clears the
 * root tag. It binds no variables, so its dirty flags only record a requested rebind.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class UserProfileItemBinding extends UserCardBinding9 {

    public static final SparseIntArray idToIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Slot numbers follow the put order here, from the background image at 1 to the price text
        // at 9.
        idToIndexMap.put(R.id.iv_bg, 1);
        idToIndexMap.put(R.id.iv_avatar, 2);
        idToIndexMap.put(R.id.iv_close, 3);
        idToIndexMap.put(R.id.tv_name, 4);
        idToIndexMap.put(R.id.tv_country, 5);
        idToIndexMap.put(R.id.iv_country, 6);
        idToIndexMap.put(R.id.tv_age, 7);
        idToIndexMap.put(R.id.tv_status, 8);
        idToIndexMap.put(R.id.tv_price, 9);
    }

    public UserProfileItemBinding(DataBindingComponent bindingComponent, View view) {
        // 10 covers indexes 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, idToIndexMap));
    }

    private UserProfileItemBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // 10 slots: the root ConstraintLayout at 0 plus the nine mapped ids.
        // The arguments follow the superclass parameter order, not slot order. avatar 2, bg 1,
        // close 3, flag 6, then age 7, country 5, name 4, price 9, status 8.
        super(bindingComponent, view, (RoundedImageView) os[2], (ImageView) os[1], (ImageView) os[3], (ImageView) os[6], (TextView) os[7], (TextView) os[5], (TextView) os[4], (TextView) os[9], (TextView) os[8]);
        ((ConstraintLayout) os[0]).setTag(null);
        // Tags the root view with this binding under BindingTags.dataBinding so it can be found
        // from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; setVariable and onFieldChange never add others.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int index, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag and writes to no view.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no child change marks this binding dirty.
        return false;
    }
}
