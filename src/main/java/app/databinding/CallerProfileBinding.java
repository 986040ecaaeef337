/*
 * Binds a UserProfile to a caller card: the name goes to statusText, the country name to
 * mboundView3, and a gender icon to flag. Setting the profile, or a change reported by the
 * observed profile, ORs a bit into mDirtyFlags and calls requestRebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose bits are set. invalidateAll
 * writes bit 16 as a full refresh, and the constructor calls it once, so the first pass fills all
 * three views.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;

import binding.BindingTags;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.videochat.model.UserProfile;
import com.live.videochat.support.mvvm.utility.TextHelper;
import com.live.videochat.ui.widgets.AppearLottieAnimationView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;

import net.garrimex.R;

public final class CallerProfileBinding extends VideoProfileBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings fills; views without a binding tag
     * are found through this table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending work, guarded by synchronized(this): bit 1 is a new profile, bits 2, 4 and 8 are
     * single profile fields, and bit 16 is a full refresh.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // This id comes from net.garrimex.R, the rest from the app's R. Slots 4 to 15 are id-only
        // views, slots 0 to 3 are found by tag.
        sparseIntArray.put(R.id.container, 4);
        sViewsWithIds.put(com.live.videochat.india.R.id.video_view, 5);
        sViewsWithIds.put(com.live.videochat.india.R.id.cover, 6);
        sViewsWithIds.put(com.live.videochat.india.R.id.iv_bg, 7);
        sViewsWithIds.put(com.live.videochat.india.R.id.iv_mask, 8);
        sViewsWithIds.put(com.live.videochat.india.R.id.iv_avatar, 9);
        sViewsWithIds.put(com.live.videochat.india.R.id.user_info_parent, 10);
        sViewsWithIds.put(com.live.videochat.india.R.id.tv_age, 11);
        sViewsWithIds.put(com.live.videochat.india.R.id.tv_awaiting, 12);
        sViewsWithIds.put(com.live.videochat.india.R.id.calling_anim, 13);
        sViewsWithIds.put(com.live.videochat.india.R.id.view_hangup, 14);
        sViewsWithIds.put(com.live.videochat.india.R.id.view_answer, 15);
    }

    public CallerProfileBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private CallerProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast assumes the layout puts that view type in that slot; if a layout change moves
        // a view, this throws ClassCastException.
        super(bindingComponent, view, (AppearLottieAnimationView) bindings[13], (ImageView) bindings[6],
                (RoundedImageView) bindings[9], (ImageView) bindings[7], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[3], (TextView) bindings[1], (ImageView) bindings[2], (ExoVideoView) bindings[5],
                (LottieAnimationView) bindings[15], (ImageView) bindings[14]);
        ConstraintLayout container = (ConstraintLayout) bindings[4];
        ImageView maskImage = (ImageView) bindings[8];
        LinearLayout userInfoParent = (LinearLayout) bindings[10];
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusText.setTag(null);
        this.flag.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Bit 16 makes the first rebind fill every view, even before any profile is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a change that lands while binding runs
        // sets fresh bits for another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserProfile userProfile = this.userProfile;
        String name;
        Drawable drawable;
        String countryName;
        // 31 covers all five bits. Each later mask is 16 or 1 plus one field bit: 19 = 16|2|1 for
        // the name, 21 = 16|4|1 for the icon, 25 = 16|8|1 for the country. For example, field id
        // 46 sets bit 2, so only the name is read and written.
        if ((31 & dirtyFlags) != 0) {
            name = (dirtyFlags & 19) != 0 && userProfile != null ? userProfile.getName() : null;
            long genderFlags = dirtyFlags & 21;
            if (genderFlags != 0) {
                // Gender 2 shows the female icon, anything else the male one.
                boolean isFemale = (userProfile != null ? userProfile.getGender() : 0) == 2;
                if (genderFlags != 0) {
                    dirtyFlags = isFemale ? dirtyFlags | 64 : dirtyFlags | 32;
                }
                drawable = ResourceDrawables.getDrawable(this.flag.getContext(),
                        isFemale ? com.live.videochat.india.R.drawable.ic_female
                        : com.live.videochat.india.R.drawable.ic_male);
            } else {
                drawable = null;
            }
            if ((dirtyFlags & 25) != 0) {
                countryName = TextHelper.getCountryName(userProfile != null ? userProfile.getCountryCode() : null);
            } else {
                countryName = null;
            }
        } else {
            name = null;
            drawable = null;
            countryName = null;
        }
        if ((dirtyFlags & 25) != 0) {
            TextBindingAdapter.setText(this.mboundView3, countryName);
        }
        if ((dirtyFlags & 19) != 0) {
            TextBindingAdapter.setText(this.statusText, name);
        }
        if ((dirtyFlags & 21) != 0) {
            this.flag.setImageDrawable(drawable);
        }
    }

    @Override
    public final void setUserProfile(UserProfile userProfile) {
        // Registers the profile as observed field 0, so its property changes reach onFieldChange.
        // Bit 1 then refreshes all three views, since every mask includes it.
        updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean hasPending;
        synchronized (this) {
            hasPending = this.mDirtyFlags != 0;
        }
        return hasPending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    // Marks the bindings that depend on the changed UserProfile property as dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Only local field 0, the profile, is observed. Field id 0 means the whole object changed,
        // and ids 46, 19 and 13 map to bits 2, 4 and 8; any other id returns false, so no rebind
        // follows.
        if (localFieldId != 0) {
            return false;
        }
        UserProfile userProfile = (UserProfile) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 13) {
            return handled;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 71 belongs to this layout; any other id returns false and nothing is
        // stored.
        if (71 != variableId) {
            handled = false;
        } else {
            setUserProfile((UserProfile) variable);
        }
        return handled;
    }
}
