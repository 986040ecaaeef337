/*
 * Binds a ConstraintLayout root with an ImageView, an UpMarqueeView, a TextView and an
 * AppearLottieAnimationView to the ConstraintBindingBase type. The public constructor maps five
 * slots through VIEW_ID_MAP, and the private one forwards three views upward and casts the marquee
 * slot without passing it on. It then registers the binding on the view and marks it dirty. A
 * single lock-guarded flag records pending work, and executeBindings clears it without touching
 * any view.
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
import com.live.videochat.ui.widgets.AppearLottieAnimationView;
import com.live.videochat.ui.widgets.UpMarqueeView;

public final class MatchWaitingBinding extends ConstraintBindingBase {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.match_back, 1);
        VIEW_ID_MAP.put(R.id.match_waiting_con, 2);
        VIEW_ID_MAP.put(R.id.match_wait_des, 3);
        // Slot 4 is the highest, hence the array size of 5.
        VIEW_ID_MAP.put(R.id.match_earth_anim, 4);
    }

    public MatchWaitingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_ID_MAP));
    }

    // Receives the views mapped once from the layout
    private MatchWaitingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views go up as match_back (1), then the animation from slot 4, then the description text
        // from slot 3, not in id order.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (AppearLottieAnimationView) bindings[4], (TextView) bindings[3]);
        // The cast requires slot 2 to be an UpMarqueeView, throwing ClassCastException otherwise,
        // but the view reaches no field.
        UpMarqueeView marqueeView = (UpMarqueeView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding under the BindingTags key so it can be found from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never acted on, since nothing observable is registered.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marked dirty before requestRebind so that hasPendingBindings reports true once the
            // rebind is queued.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all this rebind does.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every id and stores nothing.
        return true;
    }
}
