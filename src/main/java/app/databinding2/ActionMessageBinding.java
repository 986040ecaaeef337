/*
 * Binds a JumpMessage to a chat bubble layout. Its translated text goes to the title view, its
 * plain text goes to the subtitle view, and the bubble background follows layout direction.
 * setItem and invalidateAll each mark a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock and updates only the views whose bits
 * were set. Bit 0x01 means the item changed and bit 0x02 means a full refresh. The constructor
 * ends with invalidateAll, so the first pass sets both the background and the texts.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;
import app.chat.message.model2.JumpMessage;
import app.util.DeviceUtils;
import adapters.TextBindingAdapter;

public class ActionMessageBinding extends BubbleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the two id-only views to their slots in the array that mapBindings fills; the
        // private constructor reads slots 4 and 5 back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.message_layout_action, 5);
    }

    public final LinearLayout rootLayout7;

    /**
     * Pending-work bits: 0x01 means the item changed and 0x02 means a full refresh. Every read and
     * write below holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ActionMessageBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots: 0 is the root, 1 to 3 are tagged views, and 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            sIncludes, sViewsWithIds));
    }

    private ActionMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (RoundedImageView) bindings[4]
        );
        // Clears the layout's binding tags on the tagged views, which are now held in fields.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout7 = (LinearLayout) bindings[0];
        this.rootLayout7.setTag(null);

        // Attaches this binding to the root view under the BindingTags.dataBinding key.
        root.setTag(BindingTags.dataBinding, this);
        // Must run last, because it schedules the first executeBindings, which reads every view
        // field assigned above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        // Only id 43 is handled and any other id returns false. The cast accepts null but throws
        // ClassCastException for a non-null value that is not a JumpMessage.
        if (43 == variableId) {
            setItem((JumpMessage) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, so a pending 0x01 is dropped, but 0x02 alone still
            // passes the 0x03 text check.
            mDirtyFlags = 0x02L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setItem that arrives while the
            // views are being updated marks new work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JumpMessage item = this.item;
        java.lang.String titleTextStringUtilsTranslatedText = null;
        java.lang.String titleTextStringUtilsText = null;
        boolean rtlLayout = false;
        // Direction is checked only on a full refresh, so rtlLayout stays false when only the item
        // changed.
        if ((dirtyFlags & 0x02L) != 0){


                if (DeviceUtils.isRtl()) {

                    rtlLayout = true;
                    dirtyFlags |= 8;
                }
            else {
                    dirtyFlags |= 4;
            }
        }

        if ((dirtyFlags & 0x03L) != 0) {


            if (item != null) {
                titleTextStringUtilsTranslatedText = item.translatedText;
                titleTextStringUtilsText = item.text;
            }
        }

        // Example: after setItem alone, dirtyFlags is 0x01, rtlLayout is false and 0x01 & 0x02 is
        // 0, so the background is left alone. After invalidateAll, an RTL device gets the RTL
        // bubble and any other device gets the plain receiver bubble.
        if ( rtlLayout ) {
            android.graphics.drawable.Drawable rootLayoutdrawable = getDrawableFromResource(this.rootLayout, R.drawable.bubble_receiver_rtl);
            this.rootLayout.setBackground(rootLayoutdrawable);
        } else if ((dirtyFlags & 0x02L) != 0 ) {
            android.graphics.drawable.Drawable rootLayoutdrawable = getDrawableFromResource(this.rootLayout, R.drawable.bubble_receiver);
            this.rootLayout.setBackground(rootLayoutdrawable);
        }


        // A null item leaves both strings null, and the adapter is handed null for each view.
        if ((dirtyFlags & 0x03L) != 0) {

            TextBindingAdapter.setText(this.titleText, titleTextStringUtilsTranslatedText);
            TextBindingAdapter.setText(this.subtitleText, titleTextStringUtilsText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The field is written outside the lock; only the flag OR is synchronized. Property listeners
     * are notified of id 43 before the rebind is requested.
     */
    public void setItem(@Nullable JumpMessage item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
