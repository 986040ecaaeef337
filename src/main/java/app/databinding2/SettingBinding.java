/*
 * Binds the settings screen, with one variable: the SettingActivity. The views are a log-out
 * TextView, a toolbar and a RecyclerView. setActivity, or setVariable with id 17, stores the
 * activity and raises dirty bit 1, while invalidateAll raises bit 2. executeBindings then reuses
 * or creates a single LogOutListener, points it at the activity and installs it on the log-out
 * view, so a tap calls activity.logOut.
 */
package app.databinding2;

import app.databinding.SettingBaseBinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.module.setting.SettingActivity;
import com.live.videochat.ui.widgets.Toolbar;
import binding.BindingTags;

public class SettingBinding extends SettingBaseBinding {

    /**
     * Only the toolbar (slot 2) and the list (slot 3) are mapped by id here. Slot 1, read as the
     * log-out view, and slot 0, the root, have no entries.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.toolbar, 2);
        viewIndexes.put(R.id.setting_rv, 3);
    }

    public long dirtyFlags = -1L;

    /**
     * Cached between binds so the same listener object is reused. It is created on the first bind
     * that has a non-null activity.
     */
    public LogOutListener listener;

    public final LinearLayout root;

    public SettingBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, viewIndexes));
    }

    // Receives the views found by mapBindings, indexed as in viewIndexes.
    private SettingBinding(DataBindingComponent component, View root, Object[] raw) {
        // raw[1] is passed to the base constructor and is also assigned directly to logOutView.
        super(component, root, (TextView) raw[1], (RecyclerView) raw[3]);
        this.logOutView = (TextView) raw[1];
        // Clears the plain tags of the log-out view and the root, the two views this binding sets
        // up directly.
        this.logOutView.setTag(null);
        this.root = (LinearLayout) raw[0];
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind. Together with bit 1 from setActivity, mask 3 in
            // executeBindings covers both.
            dirtyFlags = 2;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled;
        handled = false;
        switch (variableId) {
            // 17 is the only variable id accepted; any other id returns false, telling the caller
            // it was not handled.
            case 17:
                setActivity((SettingActivity) object);
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // If activity is null, listener stays null, and the later call removes the log-out view's
        // click listener.
        SettingActivity activity = super.activity;
        LogOutListener listener = null;
        // Bit 1 comes from setActivity and bit 2 from invalidateAll, so the first bind after construction
        // always runs.
        if ((dirtyFlags & 3) != 0) {
            if (activity != null) {
                listener = this.listener;
                // Example of reuse: after setActivity(a) and later setActivity(b), the second bind
                // moves the same listener from a to b instead of creating another.
                if (listener == null) {
                    listener = new LogOutListener();
                    this.listener = listener;
                }
                listener.activity = activity;
            }
        }
        // This runs even when activity is null, so clearing the activity also clears the click
        // handler.
        if ((dirtyFlags & 3) != 0) {
            logOutView.setOnClickListener(listener);
        }
    }

    @Override
    public void setActivity(SettingActivity activity) {
        super.activity = activity;
        synchronized (this) {
            // The flag is raised after the field is stored, so executeBindings never applies a stale activity.
            dirtyFlags |= 1;
        }
        // Notifies observers of property 17, the same id that setVariable maps.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public static class LogOutListener implements View.OnClickListener {
        public SettingActivity activity;

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to whichever activity executeBindings last assigned to
            // this listener.
            activity.logOut(view);
        }
    }
}
