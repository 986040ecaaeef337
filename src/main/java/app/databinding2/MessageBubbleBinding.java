/*
 * Binds a question message to a chat bubble. setItem stores the item and sets dirty bit 0,
 * invalidateAll sets bit 1, and both request a rebind. executeBindings snapshots and clears the
 * flags under the lock. On bit 1 it picks the RTL or LTR bubble background for rootLayout, and on
 * either bit it writes the question text and its translation into the title and subtitle views. No
 * observable fields are tracked, so edits inside the item show only after setItem is called again.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.QuestionMessage;
import app.util.DeviceUtils;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class MessageBubbleBinding extends UserCardBaseBinding  {

    /**
     * Maps four ids to slots 4 to 7 of the array that mapBindings fills. Slots 0 to 3 hold the
     * layout's other bound views, so the count passed there is 8.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.manager_msg_break, 5);
        sViewsWithIds.put(R.id.message_layout_action, 6);
        sViewsWithIds.put(R.id.manager_msg_action, 7);
    }
    public final LinearLayout mboundView0;

    public MessageBubbleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MessageBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the order of UserCardBaseBinding's constructor.
        // Each cast must match the view type at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (RoundedImageView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(BindingTagKeys.BindingTags.dataBinding, this);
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
            setItem((QuestionMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(QuestionMessage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
    synchronized (this) {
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
        // Snapshotting and clearing under the lock means a setter running meanwhile either lands
        // before the copy or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionMessage item = mItem;

        java.lang.String textitemText = null;
        java.lang.String itemTranslatedText = null;
        if ((dirtyFlags & 0x2L) != 0) {

                // read RTL
                dirtyFlags |= DeviceUtils.isRtl() ? 0x8L : 0x4L;

        }
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and null is still passed to
                // TextBindingAdapter.setText below.
                if (item != null) {
                    // read item.text
                    textitemText = item.question;
                    // read item.translatedText
                    itemTranslatedText = item.translatedText;
                }
        }

        // The background depends only on layout direction, so it is reset on a full rebind but not
        // when only the item changed. For example, flags 0x1 skip this step and only rewrite the
        // text.
        if ((dirtyFlags & 0x2L) != 0) {
            if(DeviceUtils.isRtl()) {
                    this.rootLayout.setBackground(getDrawableFromResource(rootLayout, R.drawable.bubble_receiver_rtl));
            } else {
                    this.rootLayout.setBackground(getDrawableFromResource(rootLayout, R.drawable.bubble_receiver));
            }
         }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleText, textitemText);
            TextBindingAdapter.setText(this.subtitleText, itemTranslatedText);
        }
    }
    // bit 0: item changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
