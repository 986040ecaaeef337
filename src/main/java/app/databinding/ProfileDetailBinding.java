/*
 * Binds a user-profile detail screen to a UserProfile. The constructor maps 31 view slots, passes
 * most of them to the base class, keeps the about and talent texts itself, and queues a first
 * bind. setUserProfile registers the profile as observable slot 0, so onFieldChange turns each
 * recognized field change into its own dirty bit. executeBindings then takes a snapshot of the
 * bits, clears them and refreshes only the views whose masks match: the talent text, the about
 * text with a default when empty, the toolbar title, and a gender-based background on the title
 * view. setProfile and variable id 71 both route into setUserProfile.
 */
package app.databinding;

import resources.ResourceDrawables;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.luckdraw.LotteryEntryView;
import com.live.videochat.ui.widgets.BannerFrameLayout;
import com.live.videochat.ui.widgets.BannerLayout;
import com.live.videochat.ui.widgets.ChatBarView;
import com.live.videochat.ui.widgets.DetailGiftsView;
import com.live.videochat.ui.widgets.DetailToolbar;
import com.live.videochat.ui.widgets.DetailVideoView;
import com.live.videochat.ui.widgets.HollowLayout;
import com.live.videochat.ui.widgets.ObservableScrollView;
import com.live.videochat.ui.widgets.UserItemView;

import profile.ProfileActions;

public final class ProfileDetailBinding extends DetailLayoutBinding {

    /**
     * Ids fill slots 5–30; slots 0–4 (root frame, title, about, talent, toolbar) are not listed in
     * this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final TextView aboutText;

    public final TextView talentText;

    /**
     * Starts at -1 so everything is pending; executeBindings also sets 0x80/0x100 for the gender
     * branch and 0x200/0x400 for the about branch.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.osv_detail, 5);
        VIEW_IDS.put(R.id.fl_banner, 6);
        VIEW_IDS.put(R.id.banner, 7);
        VIEW_IDS.put(R.id.dll, 8);
        VIEW_IDS.put(R.id.tv_like, 9);
        VIEW_IDS.put(R.id.tv_site, 10);
        VIEW_IDS.put(R.id.iv_stars, 11);
        VIEW_IDS.put(R.id.ll_about, 12);
        VIEW_IDS.put(R.id.ll_talent, 13);
        VIEW_IDS.put(R.id.dgv_gifts, 14);
        VIEW_IDS.put(R.id.asv_videos, 15);
        VIEW_IDS.put(R.id.uiv_star_info, 16);
        VIEW_IDS.put(R.id.tv_id, 17);
        VIEW_IDS.put(R.id.fl_toolbar, 18);
        VIEW_IDS.put(R.id.toolbar_bg, 19);
        VIEW_IDS.put(R.id.fl_online, 20);
        VIEW_IDS.put(R.id.ll_anchor_online, 21);
        VIEW_IDS.put(R.id.iv_anchor_online, 22);
        VIEW_IDS.put(R.id.tv_anchor_online, 23);
        VIEW_IDS.put(R.id.cbv_chat, 24);
        VIEW_IDS.put(R.id.cdv, 25);
        VIEW_IDS.put(R.id.lottery, 26);
        VIEW_IDS.put(R.id.hollow_layout, 27);
        VIEW_IDS.put(R.id.anchor_point_chat, 28);
        VIEW_IDS.put(R.id.guide_tip, 29);
        VIEW_IDS.put(R.id.iv_hand, 30);
    }

    public ProfileDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, VIEW_IDS));
    }

    private ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (DetailVideoView) bindings[15],
                (BannerLayout) bindings[7],
                (ChatBarView) bindings[24],
                (DetailGiftsView) bindings[14],
                (BannerFrameLayout) bindings[6],
                (FrameLayout) bindings[20],
                (FrameLayout) bindings[18],
                (HollowLayout) bindings[27],
                (ImageView) bindings[22],
                (ImageView) bindings[30],
                (ImageView) bindings[11],
                (LinearLayout) bindings[12],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[13],
                (LotteryEntryView) bindings[26],
                (ObservableScrollView) bindings[5],
                (FrameLayout) bindings[0],
                (DetailToolbar) bindings[4],
                (View) bindings[19],
                (TextView) bindings[1],
                (TextView) bindings[23],
                (TextView) bindings[17],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (UserItemView) bindings[16]);
        // The about and talent texts are kept in this class rather than passed to the base class.
        this.aboutText = (TextView) bindings[2];
        this.aboutText.setTag(null);
        this.talentText = (TextView) bindings[3];
        this.talentText.setTag(null);
        this.frameThree.setTag(null);
        this.toolbar.setTag(null);
        this.titleOne.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Flag bits: 0x1 profile, 0x4 gender, 0x8 about, 0x10 talent, 0x20 name, 0x40 all
        UserProfile profile = this.profile;
        boolean selfProfile = false;
        boolean emptyAbout = false;
        String profileTalent = null;
        String profileAbout = null;
        String profileName = null;
        Drawable background2 = null;
        // 0x7d combines the profile bit, every field bit and the full-invalidate bit, so nothing
        // is read when none of them is set.
        if ((0x7dL & dirtyFlags) != 0L) {
            // 0x51 is talent, profile or all. For example, after a talent change the flags are
            // 0x10, which matches here, while the name, gender and about masks give 0, so those
            // views are left alone.
            if ((0x51L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileTalent = profile.getTalent();
                }
            }
            // 0x61 is name (0x20), profile (0x1) or all (0x40).
            if ((0x61L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileName = profile.getName();
                }
            }
            // 0x45 is gender (0x4), profile or all.
            if ((0x45L & dirtyFlags) != 0L) {
                // A null profile counts as gender 0, which gives the blue background. Only gender
                // 2 selects the pink oval.
                int profileGender = profile != null ? profile.getGender() : 0;
                selfProfile = profileGender == 2;
                if ((0x45L & dirtyFlags) != 0L) {
                    if (selfProfile) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                // The context comes from the title view so the drawable is resolved with that
                // view's resources.
                final Context context = this.titleOne.getContext();
                final int res = selfProfile
                        ? R.drawable.oval10pink
                        : R.drawable.oval10blue;
                background2 = ResourceDrawables.getDrawable(context, res);
            }
            // 0x49 is about (0x8), profile or all.
            if ((0x49L & dirtyFlags) != 0L) {
                if (profile != null) {
                    profileAbout = profile.getAbout();
                }
                // TextUtils.isEmpty is true for null as well as "", so a null profile also leads
                // to the default about string.
                emptyAbout = TextUtils.isEmpty(profileAbout);
                if ((0x49L & dirtyFlags) != 0L) {
                    if (emptyAbout) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            }
        }
        String aboutText = null;
        if ((0x49L & dirtyFlags) != 0L) {
            // When the profile has an empty or missing about, the default_about resource is shown
            // in its place.
            aboutText = emptyAbout ? this.aboutText.getResources().getString(R.string.default_about) : profileAbout;
        }
        if ((0x49
                & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.aboutText, aboutText);
        }
        if ((0x51
                & dirtyFlags) != 0L) {
            // The talent is passed as read, so it is null when the profile is null.
            TextBindingAdapter.setText(this.talentText, profileTalent);
        }
        if ((0x61L & dirtyFlags) != 0) {
            this.toolbar.setTbTitle(profileName);
        }
        if ((0x45L & dirtyFlags) != 0) {
            // Applies the pink or blue background chosen above to the title view.
            ViewBindings.setBackground(this.titleOne, background2);
        }
    }

    @Override
    public final void setUserProfile(UserProfile profile) {
        // Ties observable slot 0 to this profile so its change notifications reach onFieldChange
        // with index 0.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 71 is the profile's variable id, the same one setVariable accepts.
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 (0x40) is part of every mask in executeBindings, so a full invalidate refreshes
            // all four outputs.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // Only slot 0, the profile, is observed.
        if (index != 0) {
            return false;
        }
        UserProfile profile = (UserProfile) object;
        // Field id 0 sets the profile bit, which every mask contains, so all outputs are
        // recomputed. The other recognized ids each set the single bit of one field.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
        } else if (fieldId == 1) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
        } else if (fieldId == 64) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else {
            // An unrecognized field id returns false, so no rebind follows.
            if (fieldId != 46) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
        }
        // Returning true tells the base class that this change needs a rebind.
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object changedVariable) {
        boolean variableHandled = false;
        if (17 == variableId) {
            // The actions object is stored without a dirty bit or a rebind request.
            this.profileActions = (ProfileActions) changedVariable;
            variableHandled = true;
        } else if (71 == variableId) {
            setUserProfile((UserProfile) changedVariable);
            variableHandled = true;
        }
        return variableHandled;
    }

    @Override
    public void setProfile(UserProfile profile) {
        // the fragments' name for setUserProfile, which marks the profile's views for the rebind
        setUserProfile(profile);
    }
}
