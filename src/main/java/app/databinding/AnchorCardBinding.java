/*
 * Binds a card layout whose twelve view slots are filled by mapBindings: slot 0 is the root, found
 * by its binding tag, and slots 1 to 11 are found through the resource ids in viewIdMap. The
 * constructor hands ten of those views to the base binding, clears the root's tag and registers
 * itself on the root view. The layout declares no variables. invalidateAll therefore only sets one
 * dirty bit and requests a rebind, and executeBindings only clears that bit again.
 */
package app.databinding;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

public final class AnchorCardBinding extends CardLayoutBinding {
    
    /**
     * Maps each child view id to its slot in the array that mapBindings returns. The static block
     * fills it before any constructor can run.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 1.
     */
    public long dirtyFlags = -1L;

    public AnchorCardBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 12, null, viewIdMap));
    }

    private AnchorCardBinding(DataBindingComponent component, View rootView, Object[] indexedViews) {
        // Base arguments go in slot order 1, 2, 7, 9, 5, 3, 8, 4, 11, 10. By viewIdMap these are
        // card_view, iv_bg, iv_country_flag, ll_video, tv_anchor_name, tv_charms, tv_country,
        // tv_online, tv_price and tv_video.
        super(component, rootView, ((CardView)indexedViews[1]), ((ImageView)indexedViews[2]), ((ImageView)indexedViews[7]), (LinearLayout)indexedViews[9], (TextView)indexedViews[5], (TextView)indexedViews[3], (TextView)indexedViews[8], (TextView)indexedViews[4], (TextView)indexedViews[11], (TextView)indexedViews[10]);
        CardView cardView = (CardView)indexedViews[1];
        ImageView backgroundImage = (ImageView)indexedViews[2];
        ImageView countryFlag = (ImageView)indexedViews[7];
        // the country layout has no field in the base binding; the cast only checks its type
        LinearLayout countryLayout = (LinearLayout)indexedViews[6];
        ((RelativeLayout)indexedViews[0]).setTag(null);
        // Stores this binding on the root under BindingTags.dataBinding, so code holding only the
        // view can get the binding back.
        rootView.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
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
        return result;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.card_view, 1);
        sparseIntArray.put(R.id.iv_bg, 2);
        sparseIntArray.put(R.id.tv_charms, 3);
        sparseIntArray.put(R.id.tv_online, 4);
        sparseIntArray.put(R.id.tv_anchor_name, 5);
        sparseIntArray.put(R.id.ll_country, 6);
        sparseIntArray.put(R.id.iv_country_flag, 7);
        sparseIntArray.put(R.id.tv_country, 8);
        sparseIntArray.put(R.id.ll_video, 9);
        sparseIntArray.put(R.id.tv_video, 10);
        sparseIntArray.put(R.id.tv_price, 11);
    }
}
