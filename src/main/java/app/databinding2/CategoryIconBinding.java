/*
 * Binds a category message item to an icon view. setCategory (or setVariable with id 43) stores
 * the item and sets dirty bit 0, invalidateAll sets bit 1, and each path requests a rebind that
 * later runs executeBindings. That pass snapshots and clears the flags under the object lock,
 * reads translatedText from the item and hands it to ImageBindingAdapter.loadCategoryIcon. No
 * observable fields are tracked, so changes inside the item show only after setCategory is called
 * again.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.CategoryMessageItem;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.support.BindingTagKeys;

public class CategoryIconBinding extends AvatarBaseBinding  {

    /**
     * Maps the user_icon id to slot 2 of the array that mapBindings fills. The count of 3 passed
     * there must be one more than the highest slot read, here 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 2);
    }
    public final FrameLayout frame;

    public CategoryIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CategoryIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RoundedImageView) bindings[2]
            );
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.iconView.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be fetched
        // from the view later.
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
        // Sets bit 1 so the first pass loads the icon even before any category is set, passing
        // null text in that case.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setCategory((CategoryMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(CategoryMessageItem Category) {

        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs. A pending bit 0 can be dropped because bit 1 alone passes the
        // 0x3 test in executeBindings.
        mDirtyFlags = 0x2L;
    }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryMessageItem category = mCategory;

        java.lang.String categoryTranslatedText = null;
        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.translatedText
                    categoryTranslatedText = category.translatedText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadCategoryIcon(this.iconView, categoryTranslatedText);
        }
    }
    // bit 0: category changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
