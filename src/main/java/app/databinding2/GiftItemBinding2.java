/*
 * Concrete binding over TitleTextBinding that loads an image into a rounded view and puts a title
 * on a text view. setTitle stores the title, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks bit 0x2. executeBindings then snapshots and clears the bits under the lock,
 * reloads the image only on 0x2, and sets the text on either bit.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import adapters.TextBindingAdapter;
import app.live.call.callback.AppUtils;
import binding.BindingTags;

public class GiftItemBinding2 extends TitleTextBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only slot 3 comes from an id; slot 0 becomes the root, and slots 1 and 2 are the rounded
        // image and text view passed to the base class.
        viewIds.put(R.id.iv_gift, 3);
    }
    public final LinearLayout root;

    public GiftItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private GiftItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
        this.avatarView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 46 :
                // The cast throws ClassCastException for a non-String value; null passes and is
                // stored as the title.
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldType) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String title = this.title;
        // Mask 0x3 updates the text on a title change or a full rebind; for example, setTitle
        // alone leaves flags at 0x1, so the text is set but the image is not reloaded.
        long titleChanged = 0x3L & flags;
        if ((flags & 0x2L) != 0) {
            // The image comes from AppUtils at bind time, not from a variable, so it is refreshed
            // only when bit 0x2 is set.
            ImageBindingAdapter.loadCircleImage(this.avatarView, AppUtils.getCurrentUserAvatar());
        }
        if (titleChanged != 0) {
            TextBindingAdapter.setText(this.nameView, title);
        }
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

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): full rebind
    flag mapping end*/

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
