/*
 * Binds a coupon panel whose layout includes learn_more_content_no_title. The static tables size
 * 11 slots and tell mapBindings which slot holds the include and each id; the constructor hands
 * the views to CouponPanelBindingBase and links the child binding. Invalidation, pending checks
 * and execution all pass through to that child, and a change it reports sets a bit in this
 * binding's dirty flags.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;

public final class CouponPanelBinding extends CouponPanelBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray idToIndexMap;

    public long dirtyFlags = -1L;

    static {
        String[] layoutNames = new String[1];
        layoutNames[0] = "learn_more_content_no_title";
        // 11 matches the slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // The include's parent is slot 1 and its binding goes into slot 2. So bindings[2] holds a
        // LearnMoreContentBinding, not a view.
        includedLayouts.setIncludes(1, layoutNames, new int[]{2}, new int[]{R.layout.learn_more_content_no_title});
        idToIndexMap = new SparseIntArray();
        // Mapped ids start at 3 because slots 0 to 2 hold the root card, the include's parent and
        // the included binding.
        idToIndexMap.put(R.id.coupon_hint, 3);
        idToIndexMap.put(R.id.iv_close, 4);
        idToIndexMap.put(R.id.view_switcher, 5);
        idToIndexMap.put(R.id.price_container, 6);
        idToIndexMap.put(R.id.tv_price, 7);
        idToIndexMap.put(R.id.tv_desc, 8);
        idToIndexMap.put(R.id.recycle_view, 9);
        idToIndexMap.put(R.id.progress_bar, 10);
    }

    public CouponPanelBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, idToIndexMap));
    }

    private CouponPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The included binding from slot 2 is stored as learnMoreContent; slots 1 and 10 are not
        // passed to the base.
        super(bindingComponent, view, ((TextView) bindings[3]), ((LearnMoreContentBinding) bindings[2]), ((ImageView) bindings[4]), ((RelativeLayout) bindings[6]), (RecyclerView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (ViewSwitcher) bindings[5]);
        TextView couponHint = (TextView) bindings[3];
        LearnMoreContentBinding learnMoreContent = (LearnMoreContentBinding) bindings[2];
        ImageView closeButton = (ImageView) bindings[4];
        RelativeLayout priceContainer = (RelativeLayout) bindings[6];
        ProgressBar progressBar = (ProgressBar) bindings[10];
        // link the included layout's binding back to this one
        ViewDataBinding binding = this.learnMoreContent;
        // Skipped when the include was not found, which leaves learnMoreContent null.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((CardView) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 marks everything dirty; value 1 is kept for a change in the child binding.
            this.dirtyFlags = 2L;
        }
        // The child is invalidated too, so both layouts rebind.
        this.learnMoreContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a clean parent with a dirty child still
        // returns true.
        if (this.learnMoreContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the child's pending bindings after clearing this one's flags.
        executeBindingsOn(this.learnMoreContent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the single field declared in the base
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLearnMoreContent((LearnMoreContentBinding) object, fieldId);
    }

    private boolean onChangeLearnMoreContent(LearnMoreContentBinding learnMoreContent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in value 1, keeping any full-rebind bit; for example a flag of 2 becomes 3.
            this.dirtyFlags |= 1L;
        }
        return true;
    }
}
