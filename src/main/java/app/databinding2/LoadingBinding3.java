/*
 * Binds a loading and unlock layout with no variables. Four mapped slots give the base its
 * container (0), pay text (1), unlock text (2) and progress bar (3), and five more views are
 * looked up by id. Rebinding only sets and clears the dirty flag; nothing in this class writes to
 * the views.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;

import binding.support.BindingTagKeys;
import android.widget.ImageView;

public class LoadingBinding3 extends BaseLoadingBinding {
   // views other parts' screens reach by id
   public ImageView lockedBadge;
   public View lockedOverlay;
   public View unlockButton;
   public TextView unlockPriceText;
   public View unlockedView;


    /**
     * tv_pay, tv_unlock and loading go to slots 1, 2 and 3; slot 0 is the root container.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_pay, 1);
        viewIds.put(R.id.tv_unlock, 2);
        viewIds.put(R.id.loading, 3);
    }

    /**
     * Overwritten with 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public LoadingBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private LoadingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        // findViewById returns null when the id is absent, and the cast throws ClassCastException
        // if the view found is not an ImageView.
        this.lockedBadge = (ImageView) root.findViewById(R.id.locked_badge);
        this.lockedOverlay = root.findViewById(R.id.locked_overlay);
        // Slot 2 also comes from tv_unlock, so this normally refers to the same view that the base
        // holds as unlockText.
        this.unlockButton = root.findViewById(R.id.tv_unlock); // the unlock word EmojiPageView.onClick checks
        // The cast fails at construction if unlock_price_text is not a TextView.
        this.unlockPriceText = (TextView) root.findViewById(R.id.unlock_price_text);
        this.unlockedView = root.findViewById(R.id.unlocked_view);
        this.container.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
    public boolean setVariable(int variableIndex, @Nullable Object object) {
        return true;
    }

    @Override
    public boolean onFieldChange(int variableIndex, @Nullable Object variable, int variableId) {
        return false;
    }
}
