/*
 * Binds a dialog card that holds two clickable texts, a description, two dividers and a scroller.
 * mapBindings fills eight slots: slots 0 to 2 have no id entry and are found by binding tag, and
 * slots 3 to 7 are found by id through viewIdMap. The constructor passes six of them to the base
 * binding. A click listener set through setClickListener or setVariable marks bit 0x1 and requests
 * a rebind. executeBindings then attaches that same listener to both the title and the subtitle
 * text.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class DescriptionDialogBinding extends ClickableTextBinding {
    
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public DescriptionDialogBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 8, null, viewIdMap));
    }

    private DescriptionDialogBinding(DataBindingComponent component, View rootView, Object[] indexedViews) {
        super(component, rootView, ((TextView)indexedViews[2]), ((TextView)indexedViews[1]), ((TextView)indexedViews[5]), ((View)indexedViews[6]), ((View)indexedViews[7]), (TextView)indexedViews[3]);
        TextView firstText = (TextView)indexedViews[2];
        TextView secondText = (TextView)indexedViews[1];
        TextView descText = (TextView)indexedViews[5];
        View horizontalDivider = (View)indexedViews[6];
        View verticalDivider = (View)indexedViews[7];
        // the scroller has no field in the base binding; the cast only checks its type
        ScrollView scroller = (ScrollView)indexedViews[4];
        // Clears the binding tags that mapBindings used while locating views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((CardView)indexedViews[0]).setTag(null);
        rootView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and reset under the lock, and the views are updated outside it. A
        // listener set during the update therefore marks a fresh bit for the next pass instead of
        // being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 3 covers bit 0x1 from setClickListener and bit 0x2 from invalidateAll. Right after
        // construction the flags are 2, and 2 & 3 = 2, so the current listener, possibly null, is
        // applied to both views.
        if ((3L & flags) != 0L) {
            this.titleText.setOnClickListener(onClickListener);
            this.subtitleText.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which replaces the initial -1 with the single full-refresh
            // bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldObject) {
        boolean result = false;
        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Only variable id 49 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (49 == variableId) {
            this.setClickListener((View.OnClickListener)variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags = 0x1L | this.dirtyFlags;
        }
        this.notifyPropertyChanged(49);
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The title id comes from net.garrimex.R and the rest from the app's R. Slot 4 (scroller) is
        // looked up but kept in no field.
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(com.live.videochat.india.R.id.scroller, 4);
        sparseIntArray.put(com.live.videochat.india.R.id.desc, 5);
        sparseIntArray.put(com.live.videochat.india.R.id.divider_h, 6);
        sparseIntArray.put(com.live.videochat.india.R.id.divider_v, 7);
    }
}
