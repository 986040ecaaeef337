/*
 * Binds a profile screen to a UserProfile and a ProfileActions handler. Setting either variable,
 * or a change reported by the observed user, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags and updates only the views whose bits are
 * set. Click listeners are small reusable objects that forward to the current handler. The user's
 * name, gender and a value flag drive the name text, a pink or blue background and a start icon on
 * ageText.
 */
package app.databinding;

import adapters.TextBindingAdapter;
import adapters.ViewBindings;

import binding.BindingTags;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import resources.ResourceDrawables;

import app.account.SessionManager;

import profile.ProfileActions;

public final class ProfileBinding extends ProfileCardBinding {
    /**
     * Ids for views that need no binding expressions, placed in slots 9 to 19. Slots 1 to 8 hold
     * views the layout tags for binding, and the highest slot, 19, gives the array size of 20.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 user replaced or fully changed; 0x2 listener set; 0x4, 0x8 and 0x10 user fields
     * 34, 46 and 19 changed; 0x20 full rebind from invalidateAll.
     */
    public long mDirtyFlags;
    /**
     * The five listener fields are created on the first bind that has a handler and are then
     * reused; only their handler is swapped.
     */
    public BackClickListener mListenerBackClickListener;
    public SettingsClickListener mListenerSettingsClickListener;
    public AvatarClickListener mListenerOnAvatarClickAnd;
    public FollowingClickListener mListenerOnFollowingClickA;
    public FollowerClickListener mListenerOnFollowerClickAn;
    public final ImageView avatarView;
    public final TextView nameText;
    public final LinearLayout followingLayout;
    public final LinearLayout followerLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 9);
        sViewsWithIds.put(R.id.iv_shade, 10);
        sViewsWithIds.put(R.id.iv_vip, 11);
        sViewsWithIds.put(R.id.ll_name, 12);
        sViewsWithIds.put(R.id.tv_id, 13);
        sViewsWithIds.put(R.id.guideline_arc, 14);
        sViewsWithIds.put(R.id.fl_signin, 15);
        sViewsWithIds.put(net.garrimex.R.id.container, 16);
        sViewsWithIds.put(R.id.guideline_center, 17);
        sViewsWithIds.put(R.id.tv_following, 18);
        sViewsWithIds.put(R.id.tv_follower, 19);
    }

    public ProfileBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, ProfileBinding.sViewsWithIds));
    }

    private ProfileBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (View) bindings[16], (RoundedImageView) bindings[3], (ImageView) bindings[9],
                (ImageView) bindings[11], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[19],
                (TextView) bindings[18], (TextView) bindings[13], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These four views are kept in this class's own fields rather than by the base
        // constructor.
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.followingLayout = (LinearLayout) bindings[7];
        this.followingLayout.setTag(null);
        this.followerLayout = (LinearLayout) bindings[8];
        this.followerLayout.setTag(null);
        this.nicknameText.setTag(null);
        this.ageText.setTag(null);
        this.fanCountText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so changes arriving during the bind set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileActions handler = this.listener;
        UserProfile user = this.user;
        SettingsClickListener settingsClickListener;
        FollowingClickListener followingClickListener;
        FollowerClickListener followerClickListener;
        AvatarClickListener avatarClickListener;
        BackClickListener backClickListener;
        // Bit 0x2: listener changed, 0x20: full rebind
        if ((dirtyFlags & 0x22L) != 0L && handler != null) {
            // Each listener is created once and kept in its field. Reassigning handler makes the
            // already attached instance call the new ProfileActions.
            settingsClickListener = mListenerSettingsClickListener;
            if (settingsClickListener == null) {
                settingsClickListener = new SettingsClickListener();
                mListenerSettingsClickListener = settingsClickListener;
            }
            settingsClickListener.handler = handler;
            followingClickListener = mListenerOnFollowingClickA;
            if (followingClickListener == null) {
                followingClickListener = new FollowingClickListener();
                mListenerOnFollowingClickA = followingClickListener;
            }
            followingClickListener.handler = handler;
            followerClickListener = mListenerOnFollowerClickAn;
            if (followerClickListener == null) {
                followerClickListener = new FollowerClickListener();
                mListenerOnFollowerClickAn = followerClickListener;
            }
            followerClickListener.handler = handler;
            avatarClickListener = mListenerOnAvatarClickAnd;
            if (avatarClickListener == null) {
                avatarClickListener = new AvatarClickListener();
                mListenerOnAvatarClickAnd = avatarClickListener;
            }
            avatarClickListener.handler = handler;
            backClickListener = mListenerBackClickListener;
            if (backClickListener == null) {
                backClickListener = new BackClickListener();
                mListenerBackClickListener = backClickListener;
            }
            backClickListener.handler = handler;
        } else {
            settingsClickListener = null;
            followingClickListener = null;
            followerClickListener = null;
            avatarClickListener = null;
            backClickListener = null;
        }
        Drawable genderBackground;
        Drawable valueIcon;
        String name;
        // 0x3d is every bit that touches the user: 0x1, 0x4, 0x8, 0x10 and 0x20. Listener-only
        // changes (0x2) skip this block.
        if ((0x3dL & dirtyFlags) != 0L) {
            // The value icon depends on 0x1, 0x4 and 0x20. Example: a field 34 change gives
            // mDirtyFlags 0x4, so only the icon is recomputed and only the ageText block at the
            // end runs.
            long valueIconFlags = dirtyFlags & 0x25L;
            if (valueIconFlags != 0L) {
                // A null user passes a null JId to SessionManager.hasCharmingValue, whose result
                // picks ic_charming_value or the star drawable.
                boolean charming = SessionManager.hasCharmingValue(user != null ? user.getJId() : null);
                if (valueIconFlags != 0L) {
                    dirtyFlags |= charming ? 128L : 64L;
                }
                if (charming) {
                    valueIcon = ResourceDrawables.getDrawable(ageText.getContext(), R.drawable.ic_charming_value);
                } else {
                    valueIcon = ResourceDrawables.getDrawable(ageText.getContext(), R.drawable.star);
                }
            } else {
                valueIcon = null;
            }
            // The name depends on 0x1, 0x8 and 0x20. A null user leaves it null, and that null is
            // then set as the text.
            if ((dirtyFlags & 0x29L) != 0L && user != null) {
                name = user.getName();
            } else {
                name = null;
            }
            long genderFlags = dirtyFlags & 0x31L;
            if (genderFlags != 0L) {
                boolean female = false;
                // Gender code 2 selects the pink background; any other code, or a null user read
                // as 0, selects blue.
                if ((user != null ? user.getGender() : 0) == 2) {
                    female = true;
                }
                if (genderFlags != 0L) {
                    dirtyFlags |= female ? 512L : 256L;
                }
                genderBackground = female ? ResourceDrawables.getDrawable(nicknameText.getContext(), R.drawable.oval10pink)
                        : ResourceDrawables.getDrawable(nicknameText.getContext(), R.drawable.oval10blue);
            } else {
                genderBackground = null;
            }
        } else {
            genderBackground = null;
            valueIcon = null;
            name = null;
        }
        // Note the pairings: avatar gets the settings listener, avatarView the profile one and
        // fanCountText the sign-in one.
        if ((0x22L & dirtyFlags) != 0L) {
            avatar.setOnClickListener(settingsClickListener);
            avatarView.setOnClickListener(avatarClickListener);
            followingLayout.setOnClickListener(followingClickListener);
            followerLayout.setOnClickListener(followerClickListener);
            fanCountText.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextBindingAdapter.setText(nameText, name);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindings.setBackground(nicknameText, genderBackground);
        }
        // setCompoundDrawablesRelative uses each drawable's existing bounds, so bounds are set
        // first. The other three compound drawables are read back and kept, so only the start
        // drawable changes.
        if ((dirtyFlags & 0x25L) != 0L) {
            TextView view = ageText;
            TextBindingAdapter.setIntrinsicBounds(valueIcon);
            Drawable[] compoundDrawablesRelative = view.getCompoundDrawablesRelative();
            view.setCompoundDrawablesRelative(valueIcon, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
        }
    }

    @Override
    public final void setListener(ProfileActions handler) {
        this.listener = handler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setUser(UserProfile profile) {
        // Registers the profile as observed local field 0, so its property change notifications
        // come back through onFieldChange.
        updateRegistration(0, profile);
        this.user = profile;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit. It is included in every mask tested by executeBindings,
            // so all views are refreshed.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            setListener((ProfileActions) variable);
        } else {
            if (71 != variableId) {
                return false;
            }
            setUser((UserProfile) variable);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        } else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
        } else {
            if (fieldId != 19) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    /**
     * Forwards clicks to onSignInClick and is attached to fanCountText. Its handler is set on each
     * bind that has a non-null handler.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public ProfileActions handler;

        @Override
        public void onClick(final View arg0) {
            this.handler.onSignInClick();
        }
    }

    /**
     * Calls onProfileClick; attached to avatarView.
     */
    public static final class AvatarClickListener implements View.OnClickListener {
        public ProfileActions handler;

        @Override
        public void onClick(final View arg0) {
            this.handler.onProfileClick();
        }
    }

    /**
     * Calls onFollowerClick; attached to followerLayout.
     */
    public static final class FollowerClickListener implements View.OnClickListener {
        public ProfileActions handler;

        @Override
        public void onClick(final View arg0) {
            this.handler.onFollowerClick();
        }
    }

    /**
     * Calls onFollowingClick; attached to followingLayout.
     */
    public static final class FollowingClickListener implements View.OnClickListener {
        public ProfileActions handler;

        @Override
        public void onClick(final View arg0) {
            this.handler.onFollowingClick();
        }
    }

    /**
     * Calls onSettingClick; attached to avatar.
     */
    public static final class SettingsClickListener implements View.OnClickListener {
        public ProfileActions handler;

        @Override
        public void onClick(final View arg0) {
            this.handler.onSettingClick();
        }
    }

    @Override
    public void setUserProfile(UserProfile userProfile) {
        this.mUserProfile = userProfile;
        requestRebind();
    }
}
