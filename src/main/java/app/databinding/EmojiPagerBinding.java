/*
 * Binds a pager layout that contains an included binding, bannerContent, built from
 * layout_emoji_unlock. Rebind passes, pending checks and invalidation of this binding all reach
 * the included binding too. A whole-object change reported by the include marks this binding
 * dirty.
 */
package app.databinding;

import app.databinding2.LoadingBinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.ui.widgets.rtlviewpager.RtlViewPager;

import binding.BindingTags;

public final class EmojiPagerBinding extends BannerPagerBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray sparseViewIds;

    public long dirtyFlags = -1L;

    static {
        // Four slots in total. setIncludes tells mapBindings that the root (index 0) includes
        // layout_emoji_unlock, whose binding goes in slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(
            0
            ,new String[] {"layout_emoji_unlock"}
            ,new int[] {1}
            ,new int[] {com.live.videochat.india.R.layout.layout_emoji_unlock});

        // The pager and the indicator carry no binding tag, so they are placed at slots 2 and 3 by
        // id.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(com.live.videochat.india.R.id.view_pager, 2);
        sparseViewIds.put(com.live.videochat.india.R.id.ci_indicator, 3);
    }

    public EmojiPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sparseViewIds));
    }

    // Binds the views found once by mapBindings.
    private EmojiPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is the CircleIndicator, slot 1 the included binding and slot 2 the RtlViewPager,
        // passed in the base constructor's order.
        super(bindingComponent, view, (me.relex.circleindicator.CircleIndicator) bindings[3],
                (LoadingBinding3) bindings[1],
                (RtlViewPager) bindings[2]);
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout) bindings[0];
        frameLayout.setTag(null);
        // The included binding can be null when mapBindings found no include. In that case the mContainingBinding
        // link is skipped.
        if (bannerContent != null) {
            bannerContent.mContainingBinding = this;
        }
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Only this binding's flags are cleared here. The included binding is then driven through
        // executeBindingsOn on every pass.
        executeBindingsOn(bannerContent);
    }
    @Override

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a rebind is not skipped while the
        // include has unapplied changes.
        if (this.bannerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Dirty bits are 0x1 (included binding changed) and 0x2 (full rebind). The include is
        // invalidated too, so its own next pass redraws everything.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        bannerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding, the one observed field this class handles.
            // Any other id returns false.
            case 0 :
                return onChangeBannerContent((LoadingBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerContent(LoadingBinding3 BannerContent, int fieldId) {
        // fieldId 0 is the data binding library's whole-object change id. Setting bit 0x1 and
        // returning true lets the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
