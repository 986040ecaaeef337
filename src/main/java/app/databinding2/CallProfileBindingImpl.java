/*
 * Binds a UserProfile to three views of the call screen: name text, gender icon and country text.
 * Setters and observed field changes only set bits in dirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 means a new profile, 0x2, 0x4 and 0x8 each mean one observed field changed, and
 * 0x10 means refresh everything.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.support.mvvm.utility.TextHelper;
import com.live.videochat.ui.widgets.AppearLottieAnimationView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import com.live.videochat.ui.widgets.video.ExoVideoView;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;

public class CallProfileBindingImpl extends CallProfileBinding {

    /**
     * Maps layout view IDs to slots in the array that mapBindings returns. Slot 0 is the root, and
     * slots 1 to 3 are absent because those bound views are found by their binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 4);
        viewIds.put(R.id.video_view, 5);
        viewIds.put(R.id.cover, 6);
        viewIds.put(R.id.iv_bg, 7);
        viewIds.put(R.id.iv_mask, 8);
        viewIds.put(R.id.iv_avatar, 9);
        viewIds.put(R.id.user_info_parent, 10);
        viewIds.put(R.id.tv_age, 11);
        viewIds.put(R.id.tv_awaiting, 12);
        viewIds.put(R.id.calling_anim, 13);
        viewIds.put(R.id.view_hangup, 14);
        viewIds.put(R.id.view_answer, 15);
    }

    public final FrameLayout rootView;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    public long dirtyFlags = -1L;

    public CallProfileBindingImpl(DataBindingComponent component, View view) {
        // 16 is the array size, covering slots 0 through 15 that the private constructor reads.
        this(component, view, mapBindings(component, view, 16, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private CallProfileBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1
                , (AppearLottieAnimationView) bindings[13]
                , (ConstraintLayout) bindings[4]
                , (ImageView) bindings[6]
                , (RoundedImageView) bindings[9]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[2]
                , (ExoVideoView) bindings[5]
                , (LottieAnimationView) bindings[15]
                , (ImageView) bindings[14]
        );
        this.rootView = (FrameLayout) bindings[0];
        // Clears the binding tags on the root and on the three bound views once mapBindings has
        // used them to find those views.
        this.rootView.setTag(null);
        this.countryText.setTag(null);
        this.nameText.setTag(null);
        this.genderImage.setTag(null);
        view.setTag(BindingTagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside each of the masks 0x13, 0x15 and 0x19, so the next pass refreshes
            // all three views even before a profile is set.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the same lock the setters use. A change that arrives while
        // views are being written then leaves a fresh bit and causes another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int genderIcon = 0;
        String profileCountryCode = null;
        Drawable genderDrawable = null;
        String profileName = null;
        int profileGender = 0;
        boolean isFemale = false;
        UserProfile profile = this.profile;

        // 0x1f is the union of all five input bits; if none is set, no value is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The name depends on 0x1, 0x2 (fieldId 47) and 0x10. Example: after
            // onChangeProfile(20) the bits are 0x4, and 0x4 & 0x13 is 0, so the name is not read
            // again.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (profile != null) {
                        // read profile.name
                        profileName = profile.getName();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (profile != null) {
                        // read profile.gender
                        profileGender = profile.getGender();
                    }


                    // gender 2 shows the female icon
                    isFemale = profileGender == 2;
                if((dirtyFlags & 0x15L) != 0) {
                    if(isFemale) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // Any gender other than 2 selects ic_male. A null profile leaves profileGender
                    // at 0, so it shows the male icon too.
                    genderIcon = isFemale ? R.drawable.ic_female : R.drawable.ic_male;
                    genderDrawable = getDrawableFromResource(genderImage, genderIcon);
            }
            // The country depends on 0x1, 0x8 (fieldId 13) and 0x10. The raw code is then replaced
            // by what TextHelper.getCountryName returns, so this variable ends up holding the
            // display name.
            if ((dirtyFlags & 0x19L) != 0) {



                    if (profile != null) {
                        // read profile.countryCode
                        profileCountryCode = profile.getCountryCode();
                    }


                    // read TextHelper.getCountryName(profile.countryCode)
                    profileCountryCode = TextHelper.getCountryName(profileCountryCode);
            }
        }
        // Views are written only after all values are computed, each under the same mask that
        // guarded its computation, so a view is touched only when its value was recomputed.
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setText(this.countryText, profileCountryCode);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextBindingAdapter.setText(this.nameText, profileName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.genderImage.setImageDrawable(genderDrawable);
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
        switch (localFieldId) {
            case 0 :
                UserProfile changedProfile = (UserProfile) object;
                return onChangeProfile(fieldId);
        }
        return false;
    }

    public final boolean onChangeProfile(int fieldId) {
        // fieldId 0 sets the same bit as replacing the profile, so all three views refresh. Fields
        // 47, 20 and 13 each set one bit that only one view's mask checks, and any other field
        // marks nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setProfile((UserProfile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(UserProfile profile) {
            // Moves the change listener from the previous profile to this one, or drops it for
            // null, so later field changes arrive in onFieldChange as local field 0.
            updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            // Bit 0x1 matches all three masks, since a new profile may differ in every field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

}
