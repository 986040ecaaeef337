/*
 * Concrete binding for a ConstraintLayout-rooted layout with a shimmer button layout, an inner
 * ConstraintLayout, an image, a text and an icon view. It maps them into a six-slot array and
 * hands three of them to MatchingBinding. The other two are cast only to check their types. It
 * then tags the root and schedules one rebind, which only clears the dirty flag.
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
import com.live.videochat.ui.widgets.ShimmerButtonLayout;
import com.live.videochat.ui.widgets.match.MatchIconView;

public final class MatchButtonBinding extends MatchingBinding {

    /**
     * Slot 0 is reserved for the root ConstraintLayout, and these five ids fill slots 1 to 5.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.sfl, 1);
        viewIdMap.put(R.id.root, 2);
        viewIdMap.put(R.id.iv_match, 3);
        viewIdMap.put(R.id.tv_match, 4);
        viewIdMap.put(R.id.fl_icons, 5);
    }


    public MatchButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 6 holds the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private MatchButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the icon view from slot 5, then the shimmer layout from slot 1,
        // then the text from slot 4. The order of these arguments must match its parameters.
        super(bindingComponent, root, (MatchIconView) bindings[5], (ShimmerButtonLayout) bindings[1],
                (TextView) bindings[4]);

        // These views have no field in this binding; they are only type-checked.
        ImageView matchImage = (ImageView) bindings[3];
        // If the layout's view at this slot changes type, construction fails here with
        // ClassCastException, just as it does for the image cast above.
        ConstraintLayout content = (ConstraintLayout) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under a keyed tag, after the superclass has received its
        // views.
        root.setTag(BindingTags.dataBinding, this);

        // The constructor runs last, so the scheduled rebind sees a binding whose fields are
        // already set.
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
            // Returns true from construction until the first executeBindings sets the flag to 0.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean valid = true;
        return valid;
    }
}
