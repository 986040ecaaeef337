/*
 * Shows a User's avatar, loaded as a circle image from its URL, together with the user's name.
 * setUser stores the user, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2.
 * executeBindings clears the bits under the lock and redraws both views when either bit is set.
 * setVariable accepts only id 71.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class UserAvatarBinding extends UserCardBinding6 {

    /**
     * Maps R.id.tv_manage to slot 3 of the four-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_manage, 3);
    }

    public long dirtyFlags = -1L;

    public UserAvatarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private UserAvatarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[0], (RoundedImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        avatarView.setTag(null);
        nameView.setTag(null);
        // Stores this binding on the root view under the BindingTags.dataBinding key, so it can be
        // looked up from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        User user = this.user;
        String avatarUrl = null;
        String name;
        // A null user still updates the views: the name and URL stay null and are passed on as
        // null.
        if ((flags & 3) != 0 && user != null) {
            name = user.getName();
            avatarUrl = user.getAvatarURL();
        } else {
            name = null;
        }
        // Mask 3 is the user bit plus the full-refresh bit, so the avatar and the name are updated
        // together in the same pass.
        if ((flags & 3) != 0) {
            ImageBindingAdapter.loadCircleImage(avatarView, avatarUrl);
            TextBindingAdapter.setText(nameView, name);
        }
    }

    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 71 is the same variable id that setVariable accepts.
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces the initial -1, so the next pass refreshes everything.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (71 != variableId) {
            return false;
        }
        setUser((User) variable);
        return true;
    }
}
