/*
 * Binds a profile card layout to two variables: a view-event handler and an observable user
 * profile. The constructor maps twenty view slots, passes most of them to the base class, keeps
 * the root, second name text, edit row and avatar row itself, then tags the root and invalidates
 * everything. Setters and profile field callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then recomputes only the
 * values whose bits are set: the click listeners from the handler, the age text's start drawable
 * from the jid, the name text, and the name background from gender.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import adapters.TextBindingAdapter;
import app.account.SessionManager;
import app.ui.viewevent.ViewEventHandler;
import binding.support.BindingTagKeys;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

public class ProfileCardBinding3 extends ProfileBaseBinding2 {
  /**
   * Slots 9 to 19 are filled by view id; slots 0 to 8 are not listed in this map.
   */
  public static  final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(R.id.iv_bg, 9);
      sViewsWithIds.put(R.id.iv_shade, 10);
      sViewsWithIds.put(R.id.iv_vip, 11);
      sViewsWithIds.put(R.id.ll_name, 12);
      sViewsWithIds.put(R.id.tv_id, 13);
      sViewsWithIds.put(R.id.guideline_arc, 14);
      sViewsWithIds.put(R.id.fl_signin, 15);
      sViewsWithIds.put(R.id.container, 16);
      sViewsWithIds.put(R.id.guideline_center, 17);
      sViewsWithIds.put(R.id.tv_following, 18);
      sViewsWithIds.put(R.id.tv_follower, 19);
  }

  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView nameText2;
  @NonNull
  public final LinearLayout editRow;
  @NonNull
  public final LinearLayout avatarRow;

  /**
   * Listener objects are created lazily on the first rebind that has a non-null handler, then
   * reused, with only their handler reference replaced.
   */
  @Nullable
  public FollowClickListener followListener;

  @Nullable
  public GiftClickListener giftListener;

  @Nullable
  public MessageClickListener messageListener;

  @Nullable
  public EditClickListener editListener;

  @Nullable
  public AvatarClickListener avatarListener;

  // Pending rebind flags; 0x1 profile, 0x2 view model, 0x4/0x8/0x10 profile fields, 0x20 all.
  public long mDirtyFlags = -1L;

    public ProfileCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 to 19, which the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
  private ProfileCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0, and setUserProfile registers the profile
    // into that slot.
    super(bindingComponent, root, 1
        , (View) bindings[16]
        , (FrameLayout) bindings[15]
        , (Guideline) bindings[14]
        , (Guideline) bindings[17]
        , (RoundedImageView) bindings[3]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[19]
        , (TextView) bindings[18]
        , (TextView) bindings[13]
        , (TextView) bindings[6]
        );
    // Each view that the bindings write to has its plain tag cleared after mapping.
    this.avatarImage.setTag(null);
    this.root =  ( ConstraintLayout)bindings[0];
    this.root.setTag(null);
    this.avatar =  ( ImageView)bindings[2];
    this.avatar.setTag(null);
    this.nameText2 =  ( TextView)bindings[4];
    this.nameText2.setTag(null);
    this.editRow =  ( LinearLayout)bindings[7];
    this.editRow.setTag(null);
    this.avatarRow =  ( LinearLayout)bindings[8];
    this.avatarRow.setTag(null);
    this.nameText.setTag(null);
    this.ageText.setTag(null);
    this.likesText.setTag(null);
    root.setTag(BindingTagKeys.dataBinding, this);
    // Sets the full-invalidate bit, so the first executeBindings applies every expression.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 replaces any partial bits. Every mask in executeBindings (0x22, 0x3d, 0x25, 0x29,
        // 0x31) includes it, so each block runs.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // Ids 17 and 73 route to the handler setter and the profile setter. A non-null value of the
    // wrong type fails the cast with ClassCastException.
    if (17 == variableId) {
        setViewModel((ViewEventHandler) variable);
    }
    else if (73 == variableId) {
        setUserProfile((UserProfile) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ViewEventHandler viewModel) {
    this.viewModel = viewModel;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
  }
  @Override
  public void setUserProfile(@Nullable UserProfile userProfile) {
      // Moves observation in slot 0 from the previous profile to this one, so this profile's later
      // field changes reach onFieldChange; passing null only stops observing.
      updateRegistration(0, userProfile);
    this.userProfile = userProfile;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(73);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed object; a change from any other slot is reported as unhandled.
    switch (localFieldId) {
        case 0: {
            UserProfile userProfile = (UserProfile) object;
            return onChangeUserProfile(fieldId);
        }
    }
    return false;
  }
  // Field ids: 0 whole profile, 35 jId, 47 name, 20 gender.
  public final boolean onChangeUserProfile(int fieldId) {
      // Each recognised field ORs in its own bit, so executeBindings refreshes only what depends
      // on that field. For example, a name change (47) sets 0x8, which only the name mask 0x29
      // picks up. Unknown ids return false and leave the flags unchanged.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      else if (fieldId == 35) {
          synchronized(this) {
                  mDirtyFlags |= 0x4L;
          }
          return true;
      }
      else if (fieldId == 47) {
          synchronized(this) {
                  mDirtyFlags |= 0x8L;
          }
          return true;
      }
      else if (fieldId == 20) {
          synchronized(this) {
                  mDirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step means a setter that runs during this pass
    // sets fresh bits and requests another rebind, so its change is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0x0L;
    }
    // The fields are read once into locals, so the whole pass works with one handler and one
    // profile even if a setter replaces them meanwhile.
    ViewEventHandler viewModel = this.viewModel;
    UserProfile userProfile = this.userProfile;
    FollowClickListener followClickListener;
    GiftClickListener giftClickListener;
    MessageClickListener messageClickListener;
    EditClickListener editClickListener;
    AvatarClickListener avatarClickListener;
    // Listeners are rebuilt when the handler bit 0x2 or the full bit 0x20 is set. With a null
    // handler they stay null, so the apply block below removes click handling from all five views.
    if ((dirtyFlags & 0x22L) != 0 && viewModel != null) {
            followClickListener = followListener;
            if (followClickListener == null) {
                followClickListener = new FollowClickListener();
                followListener = followClickListener;
            }
            followClickListener.value = viewModel;
            giftClickListener = giftListener;
            if (giftClickListener == null) {
                giftClickListener = new GiftClickListener();
                giftListener = giftClickListener;
            }
            giftClickListener.value = viewModel;
            messageClickListener = messageListener;
            if (messageClickListener == null) {
                messageClickListener = new MessageClickListener();
                messageListener = messageClickListener;
            }
            messageClickListener.value = viewModel;
            editClickListener = editListener;
            if (editClickListener == null) {
                editClickListener = new EditClickListener();
                editListener = editClickListener;
            }
            editClickListener.value = viewModel;
            avatarClickListener = avatarListener;
            if (avatarClickListener == null) {
                avatarClickListener = new AvatarClickListener();
                avatarListener = avatarClickListener;
            }
            avatarClickListener.value = viewModel;
    }
    else {
            followClickListener = null;
            giftClickListener = null;
            messageClickListener = null;
            editClickListener = null;
            avatarClickListener = null;
    }
    Drawable nameTextBackground;
    Drawable ageTextDrawableStart;
    java.lang.String userProfileName;
    // 0x3d gathers every profile-related bit (0x1, 0x4, 0x8, 0x10, 0x20). When none of them is
    // set, all three profile-derived values stay null, and their apply blocks below are skipped
    // because each of their masks is a subset of 0x3d.
    if ((dirtyFlags & 0x3dL) != 0) {

            // The age drawable depends on the whole profile (0x1), its jid (0x4) or a full
            // invalidate (0x20); a null profile passes a null jid to the session check.
            long jIdFlags = dirtyFlags & 0x25L;
            if (jIdFlags != 0) {
                    boolean isAnchorJId = SessionManager.isAnchorJid(userProfile != null ? userProfile.getJId() : null);
                if (jIdFlags != 0) {
                    dirtyFlags |= isAnchorJId ? 0x80L : 0x40L;
                }
                    // The jid check chooses between two drawable resources for the start position
                    // of the age text.
                    if (isAnchorJId) {
                        ageTextDrawableStart = getDrawableFromResource(ageText, R.drawable.ic_charming_value);
                    }
                    else {
                        ageTextDrawableStart = getDrawableFromResource(ageText, R.drawable.star);
                    }
            }
            else {
                    ageTextDrawableStart = null;
            }

            // The name is read only when 0x1, 0x8 or 0x20 is set. A null profile yields a null
            // name, which is still pushed to the text view.
            if ((dirtyFlags & 0x29L) != 0 && userProfile != null) {
                    userProfileName = userProfile.getName();
            }
            else {
                    userProfileName = null;
            }

            long genderFlags = dirtyFlags & 0x31L;
            if (genderFlags != 0) {
                    // Gender code 2 selects oval10pink; any other value, including the 0 used for
                    // a null profile, selects oval10blue. For example, a gender change alone sets
                    // 0x10: 0x10 & 0x3d enters the outer block and 0x31 matches, but 0x25 and 0x29
                    // do not, so only the background is rewritten.
                    boolean isFemale = (userProfile != null ? userProfile.getGender() : 0) == 2;
                if (genderFlags != 0) {
                    dirtyFlags |= isFemale ? 0x200L : 0x100L;
                }
                if (isFemale) {
                        nameTextBackground = getDrawableFromResource(nameText, R.drawable.oval10pink);
                }
                else {
                        nameTextBackground = getDrawableFromResource(nameText, R.drawable.oval10blue);
                }
            }
            else {
                    nameTextBackground = null;
            }
    }
    else {
            nameTextBackground = null;
            ageTextDrawableStart = null;
            userProfileName = null;
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.avatarImage.setOnClickListener(followClickListener);
        this.avatar.setOnClickListener(messageClickListener);
        this.editRow.setOnClickListener(editClickListener);
        this.avatarRow.setOnClickListener(avatarClickListener);
        this.likesText.setOnClickListener(giftClickListener);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        TextBindingAdapter.setText(this.nameText2, userProfileName);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.nameText.setBackground(nameTextBackground);
    }
    if ((dirtyFlags & 0x25L) != 0) {
            TextView ageTextView = this.ageText;
            // setCompoundDrawablesRelative draws with the drawable's existing bounds rather than
            // its intrinsic size, and the adapter call comes before it. A null drawable empties
            // the start slot.
            TextBindingAdapter.setDrawableBounds(ageTextDrawableStart);
            // Only the start slot is replaced; the top, end and bottom drawables already on the
            // text view are read back and kept.
            Drawable[] compoundDrawablesRelative = ageTextView.getCompoundDrawablesRelative();
            ageTextView.setCompoundDrawablesRelative(ageTextDrawableStart, compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
    }
  }
  /**
   * Each of the five listener classes forwards onClick to one fixed method of the handler held in
   * value, which executeBindings sets before attaching the listener.
   */
  public static class FollowClickListener implements android.view.View.OnClickListener{
      public ViewEventHandler value;
      @Override
      public void onClick(android.view.View view) {
          this.value.onTwelfthViewAction(view);
      }
  }
  public static class GiftClickListener implements android.view.View.OnClickListener{
      public ViewEventHandler value;
      @Override
      public void onClick(android.view.View view) {
          this.value.onNinthViewAction(view);
      }
  }
  public static class MessageClickListener implements android.view.View.OnClickListener{
      public ViewEventHandler value;
      @Override
      public void onClick(android.view.View view) {
          this.value.onFourteenthViewAction(view);
      }
  }
  public static class EditClickListener implements android.view.View.OnClickListener{
      public ViewEventHandler value;
      @Override
      public void onClick(android.view.View view) {
          this.value.onTenthViewAction(view);
      }
  }
  public static class AvatarClickListener implements android.view.View.OnClickListener{
      public ViewEventHandler value;
      @Override
      public void onClick(android.view.View view) {
          this.value.onSixteenthViewAction(view);
      }
  }
}
