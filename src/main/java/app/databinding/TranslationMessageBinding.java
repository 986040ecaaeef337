/*
 * Binds a translatable chat message to a row holding an avatar, a progress bar and the message
 * text. setVariable stores the message in listener and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings casts the stored value to LanguageMessage, shows the progress bar only while its
 * translateState is Translating, and shows the text only when it is non-empty. The avatar comes
 * from GiftHelper rather than from the message, so only the full refresh of bit 2 reloads it.
 */
package app.databinding;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import chat.message.LanguageMessage;
import chat.message.TranslatableMessage;
import chat.message.TranslateState;

import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.format.GiftHelper;

public final class TranslationMessageBinding extends ProgressAvatarBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only tv_msg is found by id, into slot 4; slots 0 to 3 come from binding tags.
        sparseIntArray.put(R.id.tv_msg, 4);
    }

    public TranslationMessageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private TranslationMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RoundedImageView) bindings[1], (ProgressBar) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2]);
        this.avatar.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progress.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int i;
        long dirtyFlags;
        String text;
        int progressVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The cast assumes the stored message is a LanguageMessage; any other TranslatableMessage
        // passed to setVariable throws ClassCastException here.
        LanguageMessage languageMessage = (LanguageMessage) this.listener;
        long messageFlags = dirtyFlags & 3;
        if (messageFlags != 0) {
            // A null message gives null text and no translation, so the progress bar is hidden and
            // the text is hidden as empty.
            if (languageMessage != null) {
                String messageText = languageMessage.getText();
                TranslateState state = languageMessage.translateState;
                text = messageText;
                i = state == TranslateState.Translating ? 1 : 0;
            } else {
                text = null;
                i = 0;
            }
            boolean isEmpty = TextUtils.isEmpty(text);
            if (messageFlags != 0) {
                dirtyFlags = i != 0 ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags = isEmpty ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // The progress shows only while translating; the text is hidden while empty.
            int translatingVisibility = i != 0 ? View.VISIBLE : View.GONE;
            // i is reused: up to here it flags translating, and from here it holds the text's
            // visibility.
            i = isEmpty ? View.GONE : View.VISIBLE;
            progressVisibility = translatingVisibility;
        } else {
            i = 0;
            text = null;
        }
        // Only bit 2 reloads the avatar, so setting a new message alone leaves the avatar
        // unchanged.
        if ((dirtyFlags & 2) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatar, GiftHelper.getCurrentAnchorAvatarUrl());
        }
        if ((dirtyFlags & 3) != 0) {
            this.progress.setVisibility(progressVisibility);
            TextBindingAdapter.setText(this.subtitleText, text);
            this.subtitleText.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 also passes the mask of 3, so a full refresh rebinds the avatar, the progress
            // bar and the text together.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only id 65 is accepted; the value must be a TranslatableMessage or the cast throws.
        if (65 != variableId) {
            handled = false;
        } else {
            this.listener = (TranslatableMessage) value;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(65);
            requestRebind();
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
