/*
 * Binds the prize layout: viewIndexMap assigns eight ids to slots 1 to 8, and mapBindings collects
 * them plus the root at slot 0 into a 9-entry array. The private constructor then casts each slot
 * into the base fields. With no variables, its only state is one dirty bit set at construction and
 * cleared by executeBindings.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import binding.support.BindingTagKeys;

public class PrizeBinding extends PrizeBaseBinding  {

    public static final SparseIntArray viewIndexMap;

    public final ConstraintLayout mainLayout;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.prize_webp, 1);
        viewIndexMap.put(R.id.parent, 2);
        viewIndexMap.put(R.id.prize_img, 3);
        viewIndexMap.put(R.id.prize_pro, 4);
        viewIndexMap.put(R.id.prize_title, 5);
        viewIndexMap.put(R.id.prize_content, 6);
        viewIndexMap.put(R.id.prize_recharge, 7);
        viewIndexMap.put(R.id.prize_close, 8);
    }

    public PrizeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, viewIndexMap));
    }

    // receives the views found once by mapBindings
    private PrizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by index, not by field name: rootLayout is slot 2 (R.id.parent), proButton
        // slot 8 (R.id.prize_close) and closeButton slot 1 (R.id.prize_webp). Any change to
        // viewIndexMap must be mirrored in these casts.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (Button) bindings[8], (TextView) bindings[6], (ImageView) bindings[3], (ProgressBar) bindings[4], (Button) bindings[7], (TextView) bindings[5], (ImageView) bindings[1]);
        this.dirtyFlags = -1L;

        // Slot 0 is the layout root, kept apart from rootLayout; its tag is cleared once it has
        // been mapped.
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag((Object) null);

        root.setTag(BindingTagKeys.dataBinding, this);
        // Runs last so the base fields and the root tag exist before a rebind is requested.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, Object data) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }
}
