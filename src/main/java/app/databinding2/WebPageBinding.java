/*
 * Binds a web page layout: mapBindings finds the root FrameLayout, a WebView and a progress bar,
 * and passes them to WebProgressBinding. No data is bound, so the dirty flag only marks the rebind
 * that invalidateAll requests at construction until executeBindings clears it.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.BindingTags;

public class WebPageBinding extends WebProgressBinding {

    public long dirtyFlags = -1L;

    /**
     * Slot 1 is the WebView and slot 2 the progress bar; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.wv_content, 1);
        viewIds.put(R.id.pb_progress, 2);
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 3, null, viewIds));
    }

    // bindings: the views found by mapBindings, mapped once
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow WebProgressBinding's order: the progress bar (slot 2), then the root
        // (slot 0), then the WebView (slot 1).
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (FrameLayout) bindings[0]
                , (WebView) bindings[1]);

        // frameLayout holds the root from slot 0, whose mapping tag is cleared here.
        frameLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);

        // Runs after the views are stored, so the requested rebind has its views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // do nothing since no any binding here
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
