/*
 * Binds a question story message to a receiver bubble. setStory stores the message and sets dirty
 * bit 0, invalidateAll sets bit 1, and each requests a rebind. executeBindings snapshots and
 * clears the flags, sets the RTL or LTR bubble background on the inner root layout on bit 1, and
 * writes the story's translated text into receiverTitle on either bit. Only translatedText is read
 * from the message.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.BaseTranslatableMessage;
import app.chat.message.model2.QuestionMessage2;
import app.util.DeviceUtils;

import com.live.videochat.india.R;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class ReceiverStoryBinding extends ContentStoryBinding  {

    /**
     * Slots 3 to 8 come from these ids and slots 0 to 2 from the layout's other bound views, so
     * mapBindings is asked for 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.receiver_text, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.story_tip, 8);
    }
    public final ConstraintLayout root2;

    public ReceiverStoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ReceiverStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[6]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (RoundedImageView) bindings[4]
            );
        // Here this.root is the inherited ConstraintLayout from slot 1. The bare root used for the
        // dataBinding tag is the constructor's View parameter, which shadows that field.
        this.root.setTag(null);
        // root2 holds slot 0 and is kept apart from the inherited root field.
        this.root2 = (ConstraintLayout) bindings[0];
        this.root2.setTag(null);
        this.receiverTitle.setTag(null);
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
            setStory((QuestionMessage2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStory(QuestionMessage2 Story) {
        this.mStory = Story;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so the whole pass uses the same message even if setStory runs
        // again meanwhile.
        BaseTranslatableMessage story = mStory;

        java.lang.String storyTranslatedText = null;
        if ((dirtyFlags & 0x2L) != 0) {

                // read RTL
                dirtyFlags |= DeviceUtils.isRtl() ? 0x8L : 0x4L;

        }
        if ((dirtyFlags & 0x3L) != 0) {



                if (story != null) {
                    // read story.translatedText
                    storyTranslatedText = story.translatedText;
                }
        }

        // In this method, root is the ConstraintLayout field, not the binding's root view. Its
        // background is refreshed only on a full rebind, since the direction does not depend on
        // the story.
        if ((dirtyFlags & 0x2L) != 0) {
            if(DeviceUtils.isRtl()) {
                    this.root.setBackground(getDrawableFromResource(root, R.drawable.bubble_receiver_rtl));
            } else {
                    this.root.setBackground(getDrawableFromResource(root, R.drawable.bubble_receiver));
            }
         }
        // A null story leaves the text null. For example, flags 0x1 from setStory alone skip the
        // background and run only this step.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.receiverTitle, storyTranslatedText);
        }
    }
    // bit 0: story changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
