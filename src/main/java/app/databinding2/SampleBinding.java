/*
 * Binds the sample layout to a ViewClickListener presenter. setPresenter stores the presenter and
 * sets bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings puts one
 * shared SampleClickHandler on the text view and the sample view; the handler forwards clicks to
 * the presenter.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;

import app.ui.viewevent.ViewClickListener;

public class SampleBinding extends AbstractSampleBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view_sample, 3);
        viewIdMap.put(R.id.ll_container, 4);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView textView;

    @SuppressWarnings("unchecked")
    public SampleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

	private SampleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 4 (ll_container) becomes containerLayout, slot 3 (view_sample) sampleLayout and
		// slot 1 sampleView; slot 2 is kept in this class as textView.
		super(bindingComponent, root, 0, (LinearLayout) bindings[4], (View) bindings[1],
				(LinearLayout) bindings[3]);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textView = (TextView) bindings[2];
		this.textView.setTag(null);
		this.sampleView.setTag(null);
		root.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		// Id 17 goes to setPresenter; a value of another type throws ClassCastException, and any
		// other id returns false.
		if (17 == variableId) {
			setPresenter((ViewClickListener) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

    public long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SampleClickHandler presenterOnViewClickAndroidViewViewOnClickListener = null;
        ViewClickListener presenter = this.presenter;
        // Mask 3 covers both bits. With a null presenter the listener stays null, so the following
        // lines clear the click listeners on both views.
        if ((dirtyFlags & 3) != 0 && presenter != null) {
			// The handler is created once and reused, with only its presenter swapped, so repeated
			// rebinds allocate no new listener.
			if (this.clickHandler == null) {
				this.clickHandler = new SampleClickHandler();
			}
			this.clickHandler.presenter = presenter;
            presenterOnViewClickAndroidViewViewOnClickListener = this.clickHandler;
        }

        if ((dirtyFlags & 3) != 0) {
            this.textView.setOnClickListener(presenterOnViewClickAndroidViewViewOnClickListener);
            this.sampleView.setOnClickListener(presenterOnViewClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListener presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // OR-ed under the lock so that a pending invalidate bit is kept; executeBindings reads
            // and clears the flags under the same lock.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

	public SampleClickHandler clickHandler;

	/**
	 * Passes each clicked view to the presenter's onViewClick.
	 */
	public static class SampleClickHandler implements View.OnClickListener{
		public ViewClickListener presenter;

		@Override
		public void onClick(View view) {
			this.presenter.onViewClick(view);
		}

	}

}
