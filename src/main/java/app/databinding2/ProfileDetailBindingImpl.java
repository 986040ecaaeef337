/*
 * Fills the profile detail views from a UserProfile and keeps them in step as the profile's
 * observable properties change. The constructor maps the inflated layout into a 31-slot array,
 * passes the slots to the parent, and marks everything dirty so that the first pass binds every
 * view. setProfile and onFieldChange only record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and updates just the views whose mask
 * they hit. Every read and write of the flags happens under the instance lock.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.BannerFrameLayout;
import com.live.videochat.ui.widgets.BannerLayout;
import com.live.videochat.ui.widgets.ChatBarView;
import com.live.videochat.ui.widgets.CountDownView;
import com.live.videochat.ui.widgets.DetailGiftsView;
import com.live.videochat.ui.widgets.DetailLiveLayout;
import com.live.videochat.ui.widgets.DetailToolbar;
import com.live.videochat.ui.widgets.DetailVideoView;
import com.live.videochat.ui.widgets.HollowLayout;
import com.live.videochat.ui.widgets.ObservableScrollView;
import com.live.videochat.ui.widgets.UserItemView;

import adapters.TextBindingAdapter;
import binding.support.BindingTagKeys;
import app.ui.viewevent.ViewEventHandler;

public class ProfileDetailBindingImpl extends ProfileDetailBinding {
    
    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray                  sViewsWithIds;
    
    static {
        // Maps a view id to its slot in the array that mapBindings fills, and each slot number
        // must match the cast in the private constructor; for example, fl_banner goes to slot 6
        // and is read back as a BannerFrameLayout. Slots 0 to 4 are absent here; they hold the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_point_chat, 28);
        sViewsWithIds.put(R.id.osv_detail, 5);
        sViewsWithIds.put(R.id.fl_banner, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.dll, 8);
        sViewsWithIds.put(R.id.tv_like, 9);
        sViewsWithIds.put(R.id.tv_site, 10);
        sViewsWithIds.put(R.id.iv_stars, 11);
        sViewsWithIds.put(R.id.ll_about, 12);
        sViewsWithIds.put(R.id.ll_talent, 13);
        sViewsWithIds.put(R.id.dgv_gifts, 14);
        sViewsWithIds.put(R.id.asv_videos, 15);
        sViewsWithIds.put(R.id.uiv_star_info, 16);
        sViewsWithIds.put(R.id.tv_id, 17);
        sViewsWithIds.put(R.id.fl_toolbar, 18);
        sViewsWithIds.put(R.id.toolbar_bg, 19);
        sViewsWithIds.put(R.id.fl_online, 20);
        sViewsWithIds.put(R.id.ll_anchor_online, 21);
        sViewsWithIds.put(R.id.iv_anchor_online, 22);
        sViewsWithIds.put(R.id.tv_anchor_online, 23);
        sViewsWithIds.put(R.id.cbv_chat, 24);
        sViewsWithIds.put(R.id.cdv, 25);
        sViewsWithIds.put(R.id.lottery, 26);
        sViewsWithIds.put(R.id.hollow_layout, 27);
        sViewsWithIds.put(R.id.guide_tip, 29);
        sViewsWithIds.put(R.id.iv_hand, 30);
    }
    
    /**
     * Pending work as bits: 0x1 profile replaced, 0x4 gender, 0x8 about, 0x10 talent, 0x20 name,
     * 0x40 everything. It starts as all ones, so hasPendingBindings is true until invalidateAll
     * narrows it to 0x40.
     */
    public long mDirtyFlags = -1;
    /**
     * These two views are held only by this class; they come from slots 2 and 3 and receive the
     * about and talent text.
     */
    public final TextView aboutText;
    public final TextView     talentText;
    
    public ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 is the slot count, one past the highest slot (30) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    
    private ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which matches the single registration that
        // setProfile makes as field 0.
        super(bindingComponent, root, 1, (Space) bindings[28], (DetailVideoView) bindings[15], (BannerLayout) bindings[7], (ChatBarView) bindings[24], (CountDownView) bindings[25], (DetailGiftsView) bindings[14], (DetailLiveLayout) bindings[8], (BannerFrameLayout) bindings[6], (FrameLayout) bindings[20], (FrameLayout) bindings[18], (LinearLayout) bindings[29], (HollowLayout) bindings[27], (ImageView) bindings[22], (ImageView) bindings[30], (ImageView) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[21], (LinearLayout) bindings[13], (LotteryEntryView) bindings[26], (ObservableScrollView) bindings[5], (FrameLayout) bindings[0], (DetailToolbar) bindings[4], (View) bindings[19], (TextView) bindings[1], (TextView) bindings[23], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[10], (UserItemView) bindings[16]);
        this.aboutText = (TextView) bindings[2];
        // Clearing the tags used to find the bound views frees them again; afterwards the root is
        // tagged under the dataBinding key with this binding.
        this.aboutText.setTag(null);
        this.talentText = (TextView) bindings[3];
        this.talentText.setTag(null);
        this.root.setTag(null);
        this.toolbar.setTag(null);
        this.tvAge.setTag(null);
        root.setTag(BindingTagKeys.Id.dataBinding, this);
        // Schedules a first pass even before any profile is set, so the views show their defaults:
        // the default about text and the blue badge.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of adding to them; 0x40 is part of every mask in
            // executeBindings, so the next pass recomputes all four views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a value by its variable id: 73 goes to setProfile and must be a UserProfile or
        // the cast throws. 17 is reported as set, and any other id returns false.
        boolean variableSet = true;
        if (17 == variableId) {
            ViewEventHandler item = (ViewEventHandler) variable;
        } else if (73 == variableId) {
            setProfile((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setProfile(UserProfile Profile) {
        // Registers the profile as observed local field 0 so that its property changes arrive in
        // onFieldChange; this happens before the field is stored and flagged.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized (this) {
            // The 0x1 bit alone is enough, because every view's mask includes it, so replacing the
            // profile rebinds all four views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 73 changed, then schedules a pass
        // instead of binding at once.
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the profile, is observed; any other id returns false and no rebind
        // is flagged.
        switch (localFieldId) {
            case 0:
                UserProfile Profile = (UserProfile) object;
                return onChangeProfile(fieldId);
        }
        return false;
    }
    
    public final boolean onChangeProfile(int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same 0x1 bit as a new profile.
        // Each of the other ids sets one bit, and an unknown id returns false and leaves the views
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 20) {
            // gender
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1) {
            // about
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 66) {
            // talent
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 47) {
            // name
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a change that lands during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These starting values are what a null profile produces: gender 0, which picks the blue
        // badge, and null for name and talent.
        String aboutTextProfileAbout = null;
        int profileGender = 0;
        boolean profileGenderEqual2 = false;
        String talentText = null;
        String name = null;
        String profileAbout = null;
        boolean aboutTextProfileAboutEmpty = false;
        Drawable profileGenderDrawable = null;
        UserProfile Profile = mProfile;
        
        // 0x7d joins every bit any view depends on. For example, a gender change (0x4) passes here
        // and the 0x45 test but misses 0x49, 0x51 and 0x61, so only the age badge is redone.
        if ((dirtyFlags & 0x7dL) != 0) {
            
            // Talent is reread on 0x10, on a new profile (0x1) or on a full pass (0x40).
            if ((dirtyFlags & 0x51L) != 0) {
                if (Profile != null) {
                    talentText = Profile.getTalent();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (Profile != null) {
                    name = Profile.getName();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                
                    if (Profile != null) {
                        profileGender = Profile.getGender();
                    }
                    // gender 2 gets the pink badge, anything else the blue one
                    profileGenderEqual2 = profileGender == 2;
                if ((dirtyFlags & 0x45L) != 0) {
                    if (profileGenderEqual2) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The badge is reloaded from tvAge's resources whenever gender is in play. It is
                // pink only when gender is exactly 2 and blue otherwise, which includes a null
                // profile.
                profileGenderDrawable = ViewDataBinding.getDrawableFromResource(tvAge,
                    profileGenderEqual2 ? R.drawable.oval10pink : R.drawable.oval10blue);
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (Profile != null) {
                    profileAbout = Profile.getAbout();
                }
                // isEmpty is true for both null and an empty string, so a missing profile or blank
                // about text shows the default_about string instead.
                aboutTextProfileAboutEmpty = TextUtils.isEmpty(profileAbout);
                if ((dirtyFlags & 0x49L) != 0) {
                    if (aboutTextProfileAboutEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if (aboutTextProfileAboutEmpty) {
                    aboutTextProfileAbout = aboutText.getResources().getString(R.string.default_about);
                } else {
                    aboutTextProfileAbout = profileAbout;
                }
            }
        }
        // Views are written only after every value is computed, each one behind the same mask used
        // to compute its value, so a view whose inputs did not change is not touched.
        if ((dirtyFlags & 0x49L) != 0) {
            TextBindingAdapter.setText(this.aboutText, aboutTextProfileAbout);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextBindingAdapter.setText(this.talentText, talentText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The name goes to the toolbar title rather than to a text view, and it may be null.
            this.toolbar.setTbTitle(name);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.tvAge.setBackground(profileGenderDrawable);
        }
    }
}
