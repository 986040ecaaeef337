/*
 * Binds the text editing layout's toolbar, edit field and limit label, and accepts two variables.
 * Id 17 stores a ContentPresenter into viewModel, and id 71 casts its value to UserProfile. A
 * change from local field 0 sets dirty bit 0x1, and invalidateAll sets bit 0x4. executeBindings
 * only clears the flags, so no bit alters any view.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.Toolbar;

import presenter.ContentPresenter;

public final class TextEditBinding extends TextEditBaseBinding {

    // position of each view with an id in the mapped views array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_text, 2);
        sViewsWithIds.put(R.id.tv_limit, 3);
    }

    public TextEditBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then the toolbar, edit field and limit text at 1 to 3, as
        // sViewsWithIds maps them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextEditBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The superclass takes the edit field first, so slot 2 is passed before slot 1.
        super(bindingComponent, root
        	, (EditText) views[2]
        	, (Toolbar) views[1]
        	, (TextView) views[3]
        );
        View contentRoot = (LinearLayout) views[0];
        contentRoot.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
		    dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
	    // Id 71 is tested first; a value of another type throws ClassCastException before anything
	    // is stored.
	    if (71 == variableId) {
	        // the profile is type-checked but not kept
            UserProfile userProfile = (UserProfile) variable;
        }
        else {
            // Any id other than 71 or 17 returns false, reporting the variable as not set.
            if (17 != variableId) {
                return false;
            }
            // A value that is not a ContentPresenter throws ClassCastException; null is stored as
            // is.
            viewModel = (ContentPresenter) variable;
        }
	    return true;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		 switch (localFieldId) {
	            case 0 :
	                return onChangeUserProfile((UserProfile) object, fieldId);
	    }
	    return false;
	}

	private boolean onChangeUserProfile(UserProfile userProfile, int fieldId) {
        // fieldId 0 means the whole object changed; returning true lets the framework request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
