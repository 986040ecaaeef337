/*
 * Binds a TranslatedMessage to a chat text bubble. Its text goes to contentText, and the
 * background of contentLayout follows layout direction. The message is kept in the inherited
 * translation field. setItem marks bit 0x01 and invalidateAll marks bit 0x02, and each then
 * requests a rebind. executeBindings takes and clears the bits under the lock; it resets the
 * background only on a full refresh and resets the text on either bit.
 */
package app.databinding2;

import app.chat.message.model2.TranslatedMessage;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.module.chat.content.adapter.TranslationStateView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;
import adapters.TextBindingAdapter;
import app.util.DeviceUtils;
import app.chat.message.model2.TextMessageItem;

public class ChatMessageBinding extends TranslationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The three id-only views fill slots 3 to 5, which the private constructor passes up as
        // the avatar, the chat button and the translation state view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 3);
        sViewsWithIds.put(R.id.btn_chat, 4);
        sViewsWithIds.put(R.id.translate_status, 5);
    }

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root layout, 1 and 2 are the tagged content layout and text, and 3
        // to 5 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            sIncludes, sViewsWithIds));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TranslationStateView) bindings[5]
                , (RoundedImageView) bindings[3]
        );
        // Clears the layout binding tags on the three tagged views, now that they are held in
        // fields.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.contentText.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
        // All fields are set at this point, so the scheduled first pass can bind both the
        // background and the text.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        // Only id 43 is handled. The cast accepts null but throws ClassCastException for any other
        // type.
        if (43 == variableId) {
            setItem((TranslatedMessage) variable);
            handled = true;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs; 0x02 alone still satisfies the 0x03 text check, so
            // a pending item update is not lost.
            mDirtyFlags = 0x02L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the inherited translation field, which setItem writes.
        TranslatedMessage item = this.translation;
        java.lang.String contentString = null;
        boolean rtlLayout = false;
        // Example: a full refresh on an RTL device sets rtlLayout and uses the RTL askfor
        // background. With only 0x01 pending, rtlLayout stays false and the else branch also
        // fails, so the background is untouched.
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


            // A null message leaves contentString null, and the text view is bound with null.
            if (item != null) {
                contentString = item.text;
            }
        }

        if ( rtlLayout ) {
            android.graphics.drawable.Drawable contentLayoutdrawable = getDrawableFromResource(this.contentLayout, R.drawable.bubble_receiver_askfor_rtl);
            this.contentLayout.setBackground(contentLayoutdrawable);
        } else if ((dirtyFlags & 0x02L) != 0 ) {
            android.graphics.drawable.Drawable contentLayoutdrawable = getDrawableFromResource(this.contentLayout, R.drawable.bubble_receiver_askfor);
            this.contentLayout.setBackground(contentLayoutdrawable);
        }

        if ((dirtyFlags & 0x03L) != 0) {
            TextBindingAdapter.setText(this.contentText, contentString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void setItem(@Nullable TranslatedMessage item) {
        // Assigned outside the lock; only the flag OR is synchronized.
        this.translation = item;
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
