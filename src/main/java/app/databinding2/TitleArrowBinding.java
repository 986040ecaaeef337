/*
 * Binds a title row with an arrow inside a LinearLayout root. The title and arrow are mapped by id
 * and passed to the base class, the binding is tagged on the root, and a rebind is requested. A
 * rebind only clears the dirty flag: no text or image is set, and setVariable ignores whatever it
 * receives.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;

public class TitleArrowBinding extends ArrowTitleBaseBinding{

    public TitleArrowBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root row, 1 the view with id title and 2 the view with id arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TitleArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the arrow first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
        // batch finished
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public  final LinearLayout rootLayout;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.arrow, 2);
    }
}
