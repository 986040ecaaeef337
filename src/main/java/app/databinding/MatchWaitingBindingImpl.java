/*
 * Binds a match-waiting screen whose visible views depend on one int, the inherited layoutIndex.
 * setVariable with id 18 or setLayoutIndex stores the value, sets bit 0x1, notifies property 18
 * and schedules a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes a snapshot of
 * the flags, and if either bit is set it derives a text and two opposite visibilities from the
 * sign of layoutIndex and applies them to six views. The rest of the screen's views are only
 * mapped and handed to the base class.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.AppearLottieAnimationView;
import com.live.videochat.ui.widgets.UpMarqueeView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public final class MatchWaitingBindingImpl extends AvatarMarqueeBinding {

    /**
     * Bit 0x1 marks a layoutIndex change and 0x2 a full invalidate; the initial -1 makes the
     * binding pending before the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    public final ImageView ivCountBadge;
    public final ImageView ivEmptyHint;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The ids fill slots 6 to 14, slots 1 to 5 are views found by their binding tags, and slot
        // 0 is the root, which gives the array size of 15.
        viewIdMap.put(R.id.top_space, 6);
        viewIdMap.put(R.id.header, 7);
        viewIdMap.put(R.id.iv_close, 8);
        viewIdMap.put(R.id.ll_cost, 9);
        viewIdMap.put(R.id.space_2, 10);
        viewIdMap.put(R.id.tv_title, 11);
        viewIdMap.put(R.id.iv_match, 12);
        viewIdMap.put(R.id.iv_avatar, 13);
        viewIdMap.put(R.id.match_waiting_con, 14);
    }

    public MatchWaitingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    private MatchWaitingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RoundedImageView) bindings[13], (ImageView) bindings[8], (AppearLottieAnimationView) bindings[12], (UpMarqueeView) bindings[14], (Space) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The count badge in slot 2 and the empty hint in slot 4 are held here because
        // executeBindings toggles their visibility.
        this.ivCountBadge = (ImageView) bindings[2];
        this.ivCountBadge.setTag(null);
        this.ivEmptyHint = (ImageView) bindings[4];
        this.ivEmptyHint.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 18 is the variable id of the layout index
            case 18:
                // A null value fails with NullPointerException when it is unboxed, and a
                // non-Integer fails with ClassCastException.
                setLayoutIndex((Integer) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setLayoutIndex(int Index) {
        // The value is stored before the flag is set, so any rebind that sees the flag reads the
        // new index.
        this.layoutIndex = Index;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners of property 18 are notified before the views are rebound.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textLayoutIndex = null;
        int visibleWhenPositive = 0;
        boolean layoutIndexPositive = false;
        int layoutIndex = this.layoutIndex;
        int goneWhenPositive = 0;
        // Either bit leads to the same recomputation, because every derived value depends only on
        // layoutIndex.
        long dirtyLayoutFlags = (dirtyFlags & 0x3L);
        if (dirtyLayoutFlags != 0) {
            // Zero and negative values take the same branch. For example, 0 or -2 hides the badge,
            // title and detail and shows the empty hint and subtitle.
            layoutIndexPositive = layoutIndex > 0;
            if ((dirtyLayoutFlags) != 0) {
                if (layoutIndexPositive) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: layoutIndex 3 gives the text "3" and makes the badge, title and detail
            // VISIBLE, while the empty hint and subtitle become GONE.
            textLayoutIndex = String.valueOf(layoutIndex);
            goneWhenPositive = layoutIndexPositive ? View.GONE : View.VISIBLE;
            visibleWhenPositive = layoutIndexPositive ? View.VISIBLE : View.GONE;
        }
        // This block is skipped when neither bit is set, so the view setters never receive the
        // default values of 0 and null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivCountBadge.setVisibility(visibleWhenPositive);
            this.ivEmptyHint.setVisibility(goneWhenPositive);
            this.subtitleText.setVisibility(goneWhenPositive);
            TextBindingAdapter.setText(this.titleText, textLayoutIndex);
            this.titleText.setVisibility(visibleWhenPositive);
            this.detailText.setVisibility(visibleWhenPositive);
        }
    }
}
