/*
 * Binds a list row with an icon, a left label, an unread counter and a trailing image. It keeps no
 * root field of its own: the mapped root becomes the container of ListItemUnreadBaseBinding. As in
 * the other bindings, construction tags the root with this binding and requests an initial rebind,
 * which only clears the dirty flag.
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

import binding.BindingTags;

public class ListItemUnreadBinding extends ListItemUnreadBaseBinding  {

    /**
     * Slots 1 to 4 hold the four views by id, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.iv_icon, 1);
        viewIndexes.put(R.id.tv_left, 2);
        viewIndexes.put(R.id.un_read_count, 3);
        viewIndexes.put(R.id.iv_right, 4);
    }

    public long dirtyFlags = -1L;

    public ListItemUnreadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    // Takes the views mapped once from the layout root.
    private ListItemUnreadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the container. iv_icon and iv_right are the images, and
        // tv_left and un_read_count are the texts.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[4],
                (LinearLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // Uses the inherited container field, which is the root, to clear its mapping tag.
        this.container.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any value other than 0 means pending, and 1 is what the constructor leaves before
            // the first rebind.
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
            // Locks on the binding so a flag written on another thread is seen here.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
