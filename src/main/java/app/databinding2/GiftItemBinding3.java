/*
 * Binds a GiftChatMessage and a title string to a gift chat row: an avatar, a gift image badge, a
 * progress bar, the translated text and the title. setItem sets dirty bit 0x1 and setTitle sets
 * 0x2; each then notifies its property and requests a rebind. invalidateAll sets 0x4 for a full
 * pass. executeBindings takes and clears the bits under the lock and updates only the views whose
 * mask matches: 0x5 for the message views, 0x6 for the title and 0x4 alone for the avatar. The
 * avatar is therefore refreshed only on a full rebind.
 */
package app.databinding2;

import binding.BindingTags;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.message.model2.GiftChatMessage;
import app.chat.message.model2.TranslateStatus;
import app.live.call.callback.AppUtils;
import com.live.videochat.india.R;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class GiftItemBinding3 extends UserAvatarBinding {

    /**
     * Maps layout ids of views that have no binding expression to fixed slots (6 and 7), so
     * mapBindings still captures them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_origin, 6);
        sViewsWithIds.put(R.id.iv_gift, 7);
    }

    // 0x1: item changed, 0x2: title changed, 0x4: full rebind
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public GiftItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots: 0 is the root layout, 1 to 5 are the bound views, and 6 and 7
        // are the views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GiftItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. A mismatch throws ClassCastException
        // when the row is created.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Starts with the full-rebind bit set, because only 0x4 triggers the avatar load and
        // neither setter sets it.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 21 goes to setItem and id 46 goes to setTitle. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (21 == variableId) {
            setItem((GiftChatMessage) variable);
        } else if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 0x4 only. Since 0x4 is in both the 0x5 and 0x6 masks
            // and is also tested alone, every view is rebound.
            dirtyFlags = 0x4L;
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
        String title = this.title;
        GiftChatMessage chatMessage = this.item;
        String imageUrl = null;
        String translatedText = null;
        TranslateStatus translateStatus = null;
        int textVisibility = 0;
        int progressBarVisibility = 0;
        String avatarUrl = null;
        String titlePage = null;
        boolean isTranslating = false;
        boolean isEmpty = false;

        // When the item is null, translatedText and translateStatus stay null, so isEmpty is true
        // and isTranslating is false.
        if ((dirtyFlags & 0x5L) != 0) {

            if (chatMessage != null) {
                translatedText = chatMessage.translatedText;
                translateStatus = chatMessage.translateStatus;
                imageUrl = chatMessage.giftIcon;
            }
            isTranslating = (TranslateStatus.Translating) == (translateStatus);
            isEmpty = TextUtils.isEmpty(translatedText);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isTranslating ? 0x40L : 0x20L;
                dirtyFlags |= isEmpty ? 0x10L : 0x8L;
            }
        }
        // Example: status Translating with empty text gives progress VISIBLE (0), while badge and
        // subtitle get GONE (8). A null item gives GONE for all three.
        if ((dirtyFlags & 0x5L) != 0) {

            // image and text are hidden when there is no text, progress only shows while translating
            textVisibility = isEmpty ? (8) : (0);
            progressBarVisibility = isTranslating ? (0) : (8);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The avatar URL is read only on a full rebind, so setItem and setTitle never reload
            // it.
            avatarUrl = AppUtils.getCurrentAvatarUrl();
        }
        // titlePage takes the title on 0x2 (setTitle) or 0x4 (full rebind). A null title is passed
        // to setText unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            titlePage = title;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            ImageBindingAdapter.loadCircleImage(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The gift icon is loaded even when the visibility set on the next line hides the
            // badge.
            ImageBindingAdapter.loadCircleImage(this.badgeView, imageUrl);
            this.badgeView.setVisibility(textVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            TextBindingAdapter.setText(this.subtitleView, translatedText);
            this.subtitleView.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.titleView, titlePage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits a setter added after the last pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so there are no observed fields and
        // every change returns false.
        boolean result = false;
        return result;
    }

    @Override
    public void setItem(GiftChatMessage item) {
        // The field is written outside the lock; only the flag update is synchronized. The flag is
        // then read by executeBindings through the 0x5 mask.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // A new title sets only 0x2, which matches the 0x6 mask, so only the title text view is
        // rewritten.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
