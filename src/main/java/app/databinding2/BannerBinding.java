/*
 * Binds a card whose frame hosts one included layout, plus six id-mapped views such as a pager, an
 * indicator and a list. No expression of its own is bound. invalidateAll and changes to the
 * included binding only set dirty bits, and executeBindings clears them and runs the binding held
 * in pagerHolder. hasPendingBindings is true while either this binding or that included one has
 * work.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.CircleIndicatorEx;
import com.live.videochat.ui.widgets.WrapContentViewPager;


public class BannerBinding extends BannerBinding2 {

    /**
     * The included layouts
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // There are nine slots: the root card at 0, the frame at 1, the included binding at 2 and
        // the id-mapped views at 3 to 8. setIncludes(1, ...) says the view at index 1 holds the
        // include and its binding goes to index 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1, new String[]{"learn_more_content_no_title"}, new int[]{2}, new int[]{
            R.layout.learn_more_content_no_title});
    }

    /**
     * the view ids
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.view_switcher, 6);
        sViewsWithIds.put(R.id.recycle_view, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    /**
     * Top container
     */
    public final CardView cardView;

    /**
     * Container of the included layout
     */
    public final FrameLayout frameLayout;
    /*
     * 数据变更标志
     */
    public long mDirtyFlags = -1;

    /**
     * 构造方法
     *
     * @param bindingComponent the binding component
     * @param root             the binding view
     */
    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, sViewsWithIds));
    }

    /**
     * Takes the views mapped once from the root view.
     */
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed field slot 0, which onFieldChange handles;
        // bindings[2] is the included layout's binding.
        super(bindingComponent, root, 1,
            (ConfirmLayoutBinding) bindings[2],
            (CircleIndicatorEx) bindings[5],
            (ImageView) bindings[4],
            (ProgressBar) bindings[8],
            (RecyclerView) bindings[7],
            (WrapContentViewPager) bindings[3],
            (ViewSwitcher) bindings[6]);
        this.cardView = (CardView) bindings[0];
        // Clears the layout tag that mapBindings read to find this view.
        this.cardView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding, so code holding only
        // the view can fetch it with getTag.
        root.setTag(BindingTags.dataBinding, this);

        // Replaces the -1 start value of mDirtyFlags with bit 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is plain assignment, not OR, so a pending 0x1 is folded into this full refresh.
            this.mDirtyFlags = 0x2L;
        }
        pagerHolder.invalidateAll();

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(pagerHolder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.pagerHolder.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The bind includes layout change
     *
     * @param localFieldId the field id
     * @return the result of the change
     */
    public final boolean onChangeIncludedLayout(int localFieldId) {
        // The argument is the fieldId passed on by onFieldChange. Only 0, the id data binding uses
        // for a change to the whole included object, marks this binding dirty; a change to one
        // specific property returns false.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object binding, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ButtonContainerBinding pagerHolderValue = (ButtonContainerBinding) binding;
                return onChangeIncludedLayout(fieldId);
            }
        }
        return false;
    }
}
