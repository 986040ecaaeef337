/*
 * Concrete binding over ItemCardBinding that maps eleven views into the base fields and registers
 * itself on the root view. It binds no data: the one variable id it accepts is cast and dropped,
 * and executeBindings only clears the dirty flags. The views therefore keep whatever the layout or
 * outside code gives them.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.video.history.list.VideoHistoryItem;
import binding.BindingTags;

public class LiveUserItemBinding extends ItemCardBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Ids fill slots 1 to 10; slot 0 is not listed and is the frame passed first to the base
        // constructor.
        viewIds.put(R.id.riv, 1);
        viewIds.put(R.id.vip_logo, 2);
        viewIds.put(R.id.user_name, 3);
        viewIds.put(R.id.tv_coins, 4);
        viewIds.put(R.id.ll_anchor_online, 5);
        viewIds.put(R.id.iv_anchor_online, 6);
        viewIds.put(R.id.tv_anchor_online, 7);
        viewIds.put(R.id.video_state, 8);
        viewIds.put(R.id.last_time, 9);
        viewIds.put(R.id.tv_type, 10);
    }

    public LiveUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private LiveUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's parameter order, not slot order; for example, slot
        // 6 (iv_anchor_online) goes second and slot 1 (riv) goes fifth.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (RoundedImageView) bindings[6], (TextView) bindings[9], (LinearLayout) bindings[5], (RoundedImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[8], (ImageView) bindings[2]);
        this.frameContainer.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, replacing the all-ones start value, so
                // hasPendingBindings reports true until the next executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 45 :
                // The item is accepted but not bound to any view.
                VideoHistoryItem data = (VideoHistoryItem) variable;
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
        synchronized(this) {
            dirtyFlags = 0;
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
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
