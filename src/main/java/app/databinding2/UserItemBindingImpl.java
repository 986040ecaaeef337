/*
 * Renders a User into a row: setUser stores the user and schedules a rebind, and executeBindings
 * loads the avatar url as a circular image and writes the name. The name goes into the view passed
 * as ageText, slot 2; the view passed as nameText, found by its id, is never written.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class UserItemBindingImpl extends UserItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 3 is found by id; slots 0 to 2 are the root, the avatar and the text view that
        // receives the name.
        sViewsWithIds.put(R.id.tv_manage, 3);
    }

    /**
     * Bit 1 marks a new user and bit 2 a full invalidation; -1 holds every bit until the
     * constructor's invalidateAll sets 2.
     */
    public long dirtyFlags = -1L;

    public UserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (RoundedImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2]);

        this.root.setTag(null);
        this.avatarImage.setTag(null);
        this.ageText.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 73 is the only variable accepted; the value must be a User or null, or the cast
        // throws.
        if (73 == variableId) {
            setUser((User) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        String name = null;
        User user;
        String image = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        user = this.user;

        // With a null user, the name and image stay null and the views are still written, so the
        // adapters receive nulls.
        if ((dirtyFlags & 3L) != 0L && user != null) {
            name = user.getName();
            image = user.getAvatarURL();
        }

        if ((dirtyFlags & 3L) != 0L) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, image);
            TextBindingAdapter.setText(this.ageText, name);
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

    @Override
    public void setUser(User user) {
        this.user = user;

        synchronized (this) {
            // Setting bit 1 is enough for the next pass to re-read the user, because
            // executeBindings tests the mask 3.
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
