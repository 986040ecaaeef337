/*
 * Binds a sent category chat row from a CategoryMessageItem and an avatar URL. setCategoryItem and
 * setAvatarUrl store into the base fields mCategoryItem and mAvatarUrl, OR bit 0x2 or 0x1 into
 * mDirtyFlags and request a rebind; invalidateAll sets 0x4. executeBindings then loads the
 * category icon into pictureView, shows or hides the auto-reply tip according to the item's
 * isAutoReply, and loads the avatar into avatarView.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.chat.message.model2.CategoryMessageItem;
import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;
import com.live.videochat.india.R;

public class ChatSendCategoryBindingImpl extends ChatSendCategoryBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // msg_content goes to slot 4, which the base class receives as rootLayout, and send_state
        // goes to slot 5.
        sViewsWithIds.put(R.id.msg_content, 4);
        sViewsWithIds.put(R.id.send_state, 5);
    }
    /**
     * Slot 0 holds the RelativeLayout root, which is distinct from the base class's rootLayout,
     * the msg_content LinearLayout from slot 4.
     */
    public final android.widget.RelativeLayout rootLayout8;
    public final android.widget.TextView autoReplyTip;

    public ChatSendCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, and the base gets slots 4, 5, 1 and 2 in that order to
        // match its parameters rootLayout, sendStateView, pictureView and avatarView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ChatSendCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.live.videochat.module.chat.content.adapter.SendStateView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.live.videochat.ui.widgets.drawable.RoundedImageView) bindings[2]
            );
        this.rootLayout8 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.autoReplyTip = (android.widget.TextView) bindings[3];
        this.autoReplyTip.setTag(null);
        this.pictureView.setTag(null);
        this.avatarView.setTag(null);
        // Registers this binding on root under BindingTagKeys.dataBinding so it can be read back
        // from the view.
        root.setTag(BindingTagKeys.dataBinding, this);
        // Field initializers have run by now, so this replaces the all-ones mDirtyFlags with 0x4
        // and the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment: 0x4 lies inside both masks executeBindings tests
                // (0x5 and 0x6), so older bits need not be kept.
                mDirtyFlags = 0x4L;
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

    // variable ids: 26 is the avatar url, 43 the category item
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false, and a wrong-typed value for 26 or 43 throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setCategoryItem((CategoryMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarUrl(java.lang.String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * This method is not declared in the base class, so callers holding only
     * ChatSendCategoryBinding reach it through setVariable(43, ...).
     */
    public void setCategoryItem(CategoryMessageItem CategoryItem) {
        this.mCategoryItem = CategoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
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
            // Zeroing under the same lock the setters use means a change made during this pass
            // leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.mAvatarUrl;
        java.lang.String categoryItemIconUrl = null;
        boolean categoryItemIsAutoReply = false;
        int intValueOfCategoryItemIsAutoReplyViewVISIBLEViewGONE = 0;
        CategoryMessageItem categoryItem = this.mCategoryItem;
        java.lang.String categoryItemIsAutoReplyViewAutoReplyTipResourcesGetStringR1StringUtilsEmpty = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item keeps isAutoReply false and the icon URL null, so the tip is hidden
                // and loadCategoryIcon is called with null.
                if (categoryItem != null) {
                    // read categoryItem.isAutoReply
                    categoryItemIsAutoReply = categoryItem.isAutoReply;
                    // read categoryItem.categoryIcon
                    categoryItemIconUrl = categoryItem.categoryIcon;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(categoryItemIsAutoReply) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read categoryItem.isAutoReply? @string/auto_reply_tips : ""
                categoryItemIsAutoReplyViewAutoReplyTipResourcesGetStringR1StringUtilsEmpty = ((categoryItemIsAutoReply) ? (autoReplyTip.getResources().getString(R.string.auto_reply_tips)) : (""));
                // read categoryItem.isAutoReply? View.VISIBLE : View.GONE
                intValueOfCategoryItemIsAutoReplyViewVISIBLEViewGONE = (categoryItemIsAutoReply) ? (View.VISIBLE) : (View.GONE);
        }
        // Worked case: setCategoryItem alone leaves 0x2, so 0x2 & 0x6 refreshes the tip and icon,
        // while 0x2 & 0x5 = 0 leaves the avatar image alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.autoReplyTip.setVisibility(intValueOfCategoryItemIsAutoReplyViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.autoReplyTip, categoryItemIsAutoReplyViewAutoReplyTipResourcesGetStringR1StringUtilsEmpty);
            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCategoryIcon(this.pictureView, categoryItemIconUrl);
        }
        // This runs for an avatar change or a full rebind; setAvatarUrl alone (0x1) skips the tip
        // and icon work above, since 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

            com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter.loadCircleImage(this.avatarView, avatarUrl);
        }
    }
    // dirty flags: 0x1 avatar url, 0x2 category item, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
