/*
 * Binds a translated chat message to a row that shows an avatar, a progress bar and the translated
 * text. setChatMessage stores the message in the item field, sets bit 0x1, notifies property 67
 * and requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears the bits under
 * the lock. When either bit is set, it derives the progress and text visibility from the message's
 * translation status and text. It loads the avatar URL from AppUtils only on a full rebind.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.BaseTranslatableMessage;
import app.chat.message.model2.TranslateStatus;
import app.chat.message.model2.TranslatedMessage;
import app.live.call.callback.AppUtils;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class MessageItemBinding2 extends ProgressItemBinding {

    /**
     * The tv_msg view has no binding expression, so it is mapped by id to slot 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_msg, 4);
    }

    // 0x1: message changed, 0x2: full rebind
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public MessageItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots: 0 is the root layout, 1 to 3 are the bound views, and 4 is
        // the view mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MessageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 4 and 2 are cast to the avatar image, the progress bar and two text views. A
        // type mismatch throws ClassCastException when the row is created.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // A full rebind at construction loads the avatar once, even before any message is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 67 is handled. The value must be a TranslatedMessage or the cast throws; any
        // other id returns false.
        if (67 == variableId) {
            setChatMessage((TranslatedMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseTranslatableMessage chatMessage = this.item;
        String translatedText = null;
        TranslateStatus translateStatus = null;
        int progressBarVisibility = 0;
        int subtitleVisibility = 0;
        String avatarUrl = null;
        boolean isTranslating = false;
        boolean isEmpty = false;

        // Example: status Translating with text "hi" makes both the progress bar and the subtitle
        // VISIBLE. A null message makes both GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            if (chatMessage != null) {
                translatedText = chatMessage.translatedText;
                translateStatus = chatMessage.translateStatus;
            }
            isTranslating = (TranslateStatus.Translating) == (translateStatus);
            isEmpty = TextUtils.isEmpty(translatedText);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isTranslating ? 0x8L : 0x4L;
                dirtyFlags |= isEmpty ? 0x20L : 0x10L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // progress is only shown while translating, the text only when there is some
            progressBarVisibility = isTranslating ? (0) : (8);
            subtitleVisibility = isEmpty ? (8) : (0);
        }
        // Only the full-rebind bit reads the avatar URL, so a new message never reloads the
        // avatar.
        if ((dirtyFlags & 0x2L) != 0) {

            avatarUrl = AppUtils.getCurrentAvatarUrl();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ImageBindingAdapter.loadCircleImage(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
            // setText gets null when the message or its text is null, and the visibility set next
            // hides the view in that case.
            TextBindingAdapter.setText(this.subtitleView, translatedText);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    public void setChatMessage(TranslatedMessage item) {
        // Writes the item field that executeBindings reads. The lock guards only the flag update,
        // not this field.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
}
