/*
 * Binds the report dialog. Thirteen views found by id, plus the root, fill a fourteen-slot array,
 * and the private constructor casts them and passes them to ReportDialogBaseBinding in its
 * argument order. The id map puts each ll_n container in the slot just before its rb_n radio
 * button. No variables or observed fields are bound, so the dirty flag only marks a pending first
 * pass, which executeBindings clears without changing any view.
 */
package app.databinding2;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;

public class ReportDialogBinding2 extends ReportDialogBaseBinding  {

    /**
     * Slots 1 to 13 follow the order of the ids below; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_1, 1);
        sViewsWithIds.put(R.id.rb_1, 2);
        sViewsWithIds.put(R.id.ll_2, 3);
        sViewsWithIds.put(R.id.rb_2, 4);
        sViewsWithIds.put(R.id.ll_3, 5);
        sViewsWithIds.put(R.id.rb_3, 6);
        sViewsWithIds.put(R.id.ll_4, 7);
        sViewsWithIds.put(R.id.rb_4, 8);
        sViewsWithIds.put(R.id.et, 9);
        sViewsWithIds.put(R.id.text_size, 10);
        sViewsWithIds.put(R.id.view_report, 11);
        sViewsWithIds.put(R.id.view_report_and_block, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
    }
    // views
    public final FrameLayout rootLayout;

    public ReportDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the 13 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ReportDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed grouped by type, not by slot: et (9), iv_close (13), the four ll containers (1,
        // 3, 5, 7), the four rb buttons (2, 4, 6, 8), then text_size (10), view_report (11) and
        // view_report_and_block (12). A view whose class differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The view in slot 0 is the one view this subclass keeps itself. Its tag is cleared before
        // the binding is stored on root.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any variable id and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; every view keeps whatever state the layout gave it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
