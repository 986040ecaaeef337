/*
 * Binds the settings layout and installs a click handler on titleText that forwards clicks to the
 * screen's logOut method. setActivity records the screen, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under
 * the lock. When either bit is set, it points the reused LogOutClickListener at the current screen
 * and installs it, or installs null when no screen is set.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;
import com.live.videochat.module.setting.SettingActivity;
import com.live.videochat.ui.widgets.Toolbar;

public final class SettingBinding extends SettingBaseBinding {

    // position of each view with an id in the mapped views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on first need and then reused; later passes only swap the screen it targets.
     */
    public SettingBinding.LogOutClickListener logOutListener;
    public long dirtyFlags = -1L;

    static {
        // Slot 1, the title text, has no id entry here; after mapping, the constructor clears its
        // tag just as it does the root's.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.setting_rv, 3);
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root
        	, (android.widget.TextView) views[1]
        	, (androidx.recyclerview.widget.RecyclerView) views[3]
        );
        // the toolbar is only type-checked, no field keeps it
        Toolbar toolbar = (Toolbar) views[2];
        this.titleText.setTag(null);
        View contentRoot = (android.widget.LinearLayout) views[0];
        contentRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change made during the pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.live.videochat.module.setting.SettingActivity activityLogOutViewViewOnClickListener = this.activity;
        android.view.View.OnClickListener androidViewViewOnClickListenerActivityLogOutViewViewOnClickListenerint0 = null;

        // Bit 0x1 (new screen) or bit 0x2 (invalidateAll) forces a rebuild; after construction
        // dirtyFlags is 0x2, and 0x2 & 0x3 is non-zero, so the first pass always installs a
        // listener or null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activityLogOutViewViewOnClickListener != null) {
                    if (logOutListener == null) {
                        logOutListener = new LogOutClickListener();
                    }
                    logOutListener.activity = activityLogOutViewViewOnClickListener;
                    androidViewViewOnClickListenerActivityLogOutViewViewOnClickListenerint0 = logOutListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null when no screen is set removes any listener installed by an earlier
            // pass.
            this.titleText.setOnClickListener(androidViewViewOnClickListenerActivityLogOutViewViewOnClickListenerint0);
        }
	}

	@Override
	public final void setActivity(SettingActivity activity) {
		this.activity = activity;
		synchronized (this) {
		    dirtyFlags |= 0x1L;
		}
		// Id 17 is the same variable id that setVariable routes here, so observers of this binding
		// learn of the new screen.
		notifyPropertyChanged(17);
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
		    if (dirtyFlags != 0) {
		        return true;
		    }
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
		    dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
	    boolean variableSet = true;
	    // Only id 17 is accepted; any other id returns false, reporting the variable as not set
	    // for this layout.
	    if (17 == variableId) {
            setActivity((com.live.videochat.module.setting.SettingActivity) variable);
        }
        else {
        	variableSet = false;
        }
	    return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	    return false;
	}

	/**
	 * Keeps its target in a mutable field so one instance can be retargeted; executeBindings sets
	 * activity to a non-null screen before installing it.
	 */
	public static final class LogOutClickListener implements android.view.View.OnClickListener {
        public com.live.videochat.module.setting.SettingActivity activity;

        @Override
        public void onClick(android.view.View arg0) {
            this.activity.logOut(arg0);
        }
    }
}
