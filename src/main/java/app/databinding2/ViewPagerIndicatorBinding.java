/*
 * Binds a pager-with-indicator layout onto BannerPagerBinding. VIEW_IDS places the pager and the
 * circle indicator in slots 1 and 2 of the array mapBindings builds, and the private constructor
 * passes them up, stores the root and tags the view with this binding. The dirty mask only records
 * a pending rebind, which executeBindings clears without touching any view.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

import binding.BindingTags;

public class ViewPagerIndicatorBinding extends BannerPagerBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.view_pager, 1);
        VIEW_IDS.put(R.id.ci_indicator, 2);
    }

    public final LinearLayout root;
    public long dirtyFlags = -1;

    public ViewPagerIndicatorBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root at 0 plus view_pager and ci_indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ViewPagerIndicatorBinding(final DataBindingComponent bindingComponent, final View root,
                                      final Object[] boundValues) {
        // The indicator from slot 2 goes first and the pager from slot 1 second.
        super(bindingComponent, root, 0,
                (CircleIndicator) boundValues[2],
                (RtlViewPager) boundValues[1]);
        this.root = (LinearLayout) boundValues[0];
        this.root.setTag(null);

        root.setTag(BindingTags.Ids.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves one bit set so hasPendingBindings stays true until the first pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                                 final int fieldId) {
        return false;
    }

}
