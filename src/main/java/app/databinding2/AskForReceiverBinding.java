/*
 * Binds an AskForItem to a seven-view layout: title and subtitle text, a content bubble, an icon,
 * a gift image and an avatar. Setters record which input changed as bits in dirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views that depend on them. Bit 0x2 means a new item and drives the gift name, the gift URL and
 * the owned/not-owned visibility swap. Bit 0x4 means a full refresh and drives the
 * direction-dependent bubble background and the avatar of the current chat thread's profile.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.chat.message.ChatSessionManager;
import app.chat.message.model2.AskForItem;
import app.util.DeviceUtils;
import binding.support.BindingTagKeys;
import adapters.TextBindingAdapter;

public class AskForReceiverBinding extends TextPanelBaseBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 0x4,
     * so a full bind is pending from construction.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView giftImage;
    
    public AskForReceiverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match indices 0 to 6 read by the private constructor. Passing null for the
        // id map means every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    
    private AskForReceiverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that onFieldChange handles
        // as local field 0.
        super(bindingComponent, root, 1, (TextView) bindings[5], (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (RoundedImageView) bindings[1]);
        // Clearing the tags used for lookup leaves each view's tag free for other code once
        // mapping is done.
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.giftImage = (ImageView) bindings[6];
        this.giftImage.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        // Stores this binding on the root under the binding tag key, so the binding can be fetched
        // back from the view.
        root.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here. 0x4 falls inside both masks tested in
            // executeBindings, 0x6 and 0x4, so every bound view is refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 43 is accepted. Any other id returns false so the caller knows this layout has
        // no such variable, and a value of the wrong type throws ClassCastException on the cast.
        if (43 == variableId) {
            setViewData((AskForItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setViewData(@Nullable AskForItem ViewData) {
        this.item = ViewData;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Sets dirty bit 0x2, tells observers that property 43 changed, then schedules a rebind.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                UserProfile profile = (UserProfile) object;
                return onProfileChanged(fieldId);
        }
        return false;
    }
    
    /**
     * Field id 0 sets bit 0x1 and reports the change as handled, which makes hasPendingBindings
     * true. Any other field id is ignored and returns false.
     */
    public final boolean onProfileChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock as the setters means a setter running during the
        // pass leaves a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String avatarUrl = null;
        AskForItem askForItem = this.item;
        String giftName = null;
        String giftUrl = null;
        int giftImageVisibility = 0;
        int iconImageVisibility = 0;
        boolean giftOwn = false;

        if ((dirtyFlags & 0x4L) != 0) {
            if (DeviceUtils.isRtl()) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            if (ChatSessionManager.getInstance().currentThread == null) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item leaves name and URL null and giftOwn false. The icon and title then show
            // and the gift image is hidden.
            if (askForItem != null) {
                giftName = askForItem.giftName;
                giftUrl = askForItem.giftUrl;
                giftOwn = askForItem.giftOwned;
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(giftOwn) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;

                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;

                }
            }

            // Example: giftOwned true gives giftImage VISIBLE and titleText GONE. false gives the
            // reverse, so exactly one of the two shows.
            giftImageVisibility = giftOwn ? android.view.View.VISIBLE : android.view.View.GONE;
            iconImageVisibility = giftOwn ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setVisibility(iconImageVisibility);

            // The gift URL is loaded into iconImage as a circular image. The gift name goes to
            // subtitleText.
            ImageBindingAdapter.loadGiftCircleImage(this.iconImage, giftUrl);
            this.giftImage.setVisibility(giftImageVisibility);
            TextBindingAdapter.setText(this.subtitleText, giftName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The drawable is chosen from the layout direction at bind time, so a direction change
            // shows up only after another full refresh.
            this.contentLayout.setBackground(DeviceUtils.isRtl() ? getDrawableFromResource(this.contentLayout, R.drawable.bubble_receiver_askfor_rtl) : getDrawableFromResource(this.contentLayout, R.drawable.bubble_receiver_askfor));
            // With no current thread, avatarUrl stays null and null is passed to the image loader.
            // A new item alone (bit 0x2) never reloads the avatar.
            if (ChatSessionManager.getInstance().currentThread != null) {
                avatarUrl = ChatSessionManager.getInstance().currentThread.profile.getAvatarUrl();
            }

            ImageBindingAdapter.loadCircleImage(this.avatarImage, avatarUrl);
        }
    }

    @Override
    public void setItem(AskForItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
