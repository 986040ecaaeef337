package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.videochat.india.R;

import OooO0Oo.OooOO0o.OooO0o_2;

/**
 * the binding class
 */
public class FeedbackBinding2 extends TipBaseBinding {

    /**
     * the view ids
     */
    public static final SparseIntArray sViewsWithIds;


    static {
        // Only the feedback text view is mapped by id, at slot 1. Slot 0 is the container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback, 1);
    }

    /*
     * 数据变更标志
     */
    public long mDirtyFlags = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent the binding component
     * @param root             the view instance
     */
    public FeedbackBinding2(OooO0o_2 bindingComponent, View root) {
        // Two slots: the container and the feedback text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    /**
     * Takes the views mapped once from the root view.
     */
    private FeedbackBinding2(OooO0o_2 bindingComponent, View root, Object[] bindings) {
        // The container from slot 0 serves as the root layout, and its plain tag is cleared below.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
            (TextView) bindings[1]);
        this.container.setTag(null);
        root.setTag(OooO0Oo.OooOO0o.OooOOO0.OooO00o.dataBinding, this);

        ʻʾ();
    }

    @Override
    public void ʻʾ() {
        synchronized (this) {
            // Bit 0x1 is the only flag in use. ˆ clears it without updating any view.
            this.mDirtyFlags = 0x1L;
        }

        ʻʿ();
    }

    @Override
    public void ˆ() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean ٴٴ() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object binding, int fieldId) {
        return false;
    }
}
