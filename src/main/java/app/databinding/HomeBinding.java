/*
 * Binds the home screen layout: a FrameLayout root holding a HomeViewPager, a BottomBar, a
 * CountDownView and a LotteryEntryView, found by id and passed to the parent constructor. The
 * binding has no variables, so its only state is the dirty flag. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is
 * still set. This class sets none of the views' content.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.home.HomeViewPager;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.BottomBar;
import com.live.videochat.ui.widgets.CountDownView;

public final class HomeBinding extends HomeBaseBinding {

    /**
     * Gives each id its slot: home_vp 1, bottom_bar 2, cdv 3, lottery 4. Slot 0 is left for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_vp, 1);
        sViewsWithIds.put(R.id.bottom_bar, 2);
        sViewsWithIds.put(R.id.cdv, 3);
        sViewsWithIds.put(R.id.lottery, 4);
    }

    /**
     * -1 reads as dirty on every bit until the first executeBindings, but the constructor's
     * invalidateAll already narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 slots: the root plus the four mapped ids.
        // The parent order differs from slot order: bottom bar (2), countdown (3), pager (1),
        // lottery (4), then root (0).
        super(bindingComponent, root, (BottomBar) bindings[2], (CountDownView) bindings[3],
                (HomeViewPager) bindings[1], (LotteryEntryView) bindings[4], (FrameLayout) bindings[0]);
        // Clears the plain tag that mapBindings used to find the root FrameLayout.
        frameContainer.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Runs last, after the root tag is set. It sets the flag to 1 and calls requestRebind().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
