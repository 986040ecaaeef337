/*
 * Binds a layout with a web view, a refresh container, a progress bar and an empty view, and one
 * variable: a click listener for a button. Setting variable 50 stores the listener, marks bit 0x1
 * dirty and requests a rebind. executeBindings then copies and clears the flags under the lock and
 * attaches the listener to the button. The constructor maps nine slots, keeps slot 0 as the root
 * ConstraintLayout and calls invalidateAll, which sets bit 0x2 so the first bind attaches whatever
 * listener is present, null included.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.support.BindingTagKeys;
import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.EmptyView;

public class GameViewBinding extends WebViewBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_view, 2);
        sViewsWithIds.put(R.id.web_layout, 3);
        sViewsWithIds.put(R.id.view_root, 4);
        sViewsWithIds.put(R.id.game_view, 5);
        sViewsWithIds.put(R.id.empty_head_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.view_empty, 8);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout6;

    public GameViewBinding(DataBindingComponent cmpt, View root) {
        this(cmpt, root, ViewDataBinding.mapBindings(cmpt, root, 9, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private GameViewBinding(DataBindingComponent cmpt, View root, Object[] bindings) {
        super(cmpt, root, 0
            , (Button) bindings[1]
            , (Space) bindings[6]
            , (WebView) bindings[5]
            , (Space) bindings[2]
            , (ProgressBar) bindings[7]
            , (EmptyView) bindings[8]
            , (SwipeRefreshLayout) bindings[4]
            , (LinearLayout) bindings[3]
        );
        // The button fills slot 1 though it has no entry in sViewsWithIds. Its tag is reset to
        // null after mapping, as is the root's.
        this.button.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 means the listener changed. notifyPropertyChanged(50) informs observers of this
     * binding, and requestRebind schedules executeBindings.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 covers both a new listener (0x1) and invalidateAll (0x2). For example, flags
        // 0x1 after setClickListener give 0x1 & 0x3 = 1, so the button is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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

}
