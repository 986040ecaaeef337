/*
 * Binds a profile-editing screen, where a UserProfile supplies the text on the right of five info
 * rows and a ViewEventListener receives clicks from the content layout and all seven rows.
 * setProfile, setItem and observed profile property changes each set bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views whose bits are set. Clicks go through eight small listener classes that are
 * created once, kept in fields, and have their presenter replaced on each rebind.
 */
package app.databinding2;

import binding.BindingTags;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.AlbumPublicVideoView;
import com.live.videochat.ui.widgets.AlbumVideoView;
import com.live.videochat.ui.widgets.AlbumView;
import com.live.videochat.ui.widgets.ProfileRadioGroup;
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.UserItemView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;

import app.ui.viewevent.ViewEventListener;

public class AnchorEditBinding extends ProfileEditBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout anchorLayout;
    /**
     * Maps view ids anywhere in the layout to slots 9 to 17 of the array that mapBindings returns;
     * slots 0 to 8 are the views the private constructor casts and untags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Cached listener instances, created lazily in executeBindings the first time a non-null item
     * is bound and reused afterwards; only their presenter field is reassigned.
     */
    public WelcomeClickListener welcomeListener;
    public TalentClickListener talentListener;
    public ContentClickListener contentListener;
    public NameClickListener nameListener;
    public InfoItem4ClickListener infoItem4Listener;
    public InfoItem3ClickListener infoItem3Listener;
    public AboutClickListener aboutListener;
    public BirthdayClickListener birthdayListener;

    /**
     * Pending-change bits, guarded by synchronized(this): 1 means the profile was replaced or
     * changed as a whole, 4 means the item changed, 8, 16, 32, 64 and 128 mean a single profile
     * property changed (name, birthday, about, talent, welcome), and 256 means invalidateAll.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.tv_need_edit, 10);
        sViewsWithIds.put(R.id.tv_avatar, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
        sViewsWithIds.put(R.id.ll_anchor_edit, 13);
        sViewsWithIds.put(R.id.av_photo, 14);
        sViewsWithIds.put(R.id.public_video_view, 15);
        sViewsWithIds.put(R.id.private_video_view, 16);
        sViewsWithIds.put(R.id.prg, 17);
    }

    public AnchorEditBinding(DataBindingComponent bindingComponent, View view) {
        // 18 is the total number of views held: slots 0 to 8 plus the nine ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, sViewsWithIds));
    }

    private AnchorEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the profile, registered in
        // setProfile and reported back through onFieldChange with localFieldId 0.
        super(bindingComponent, view, 1, (AlbumView) bindings[14], (RoundedImageView) bindings[12],
                (LinearLayout) bindings[13], (ProfileRadioGroup) bindings[17], (AlbumVideoView) bindings[16],
                (AlbumPublicVideoView) bindings[15], (Toolbar) bindings[9], (TextView) bindings[11], (TextView) bindings[10],
                (UserItemView) bindings[5], (UserItemView) bindings[4], (UserItemView) bindings[7], (UserItemView) bindings[3],
                (UserItemView) bindings[2], (UserItemView) bindings[6], (UserItemView) bindings[8]);
        // -1 marks every bit dirty until invalidateAll below narrows it to 256 and schedules the
        // first pass.
        this.dirtyFlags = -1L;
        this.anchorLayout = (LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once it has been read into the array, here and for
        // every info row below.
        this.anchorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.infoItem1 = (UserItemView) bindings[2];
        this.infoItem2 = (UserItemView) bindings[3];
        this.infoItem3 = (UserItemView) bindings[4];
        this.infoItem4 = (UserItemView) bindings[5];
        this.infoItem5 = (UserItemView) bindings[6];
        this.infoItem6 = (UserItemView) bindings[7];
        this.infoItem7 = (UserItemView) bindings[8];
        this.infoItem1.setTag(null);
        this.infoItem2.setTag(null);
        this.infoItem3.setTag(null);
        this.infoItem4.setTag(null);
        this.infoItem5.setTag(null);
        this.infoItem6.setTag(null);
        this.infoItem7.setTag(null);
        // Attaches this binding to the root view under BindingTags.dataBinding so it can be looked
        // up from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }


    /**
     * Id 17 goes to setItem and id 73 goes to setProfile, and both setters mark dirty bits and
     * request a rebind; id 5 only stores the birthday field; any other id returns false so the
     * caller knows it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.birthday = (UserProfile.Birthday) variableValue;
        } else if (17 == variableId) {
            setItem((ViewEventListener) variableValue);
        } else if (73 == variableId) {
            setProfile((UserProfile) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (260, 505, 321, 265, 273, 385, 289) includes
            // 256, so a full invalidation rebuilds the listeners and all five texts.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while any bit remains; executeBindings resets the field to 0.
        boolean pending = true;
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the profile, is observed; its changes become dirty bits through
        // onChangeProfile, and the return value says whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeProfile(fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a profile property id to the bit for the row it feeds: 0 (the whole object) sets 1, 47
     * sets 8, 5 sets 16, 1 sets 32, 66 sets 64 and 76 sets 128; any other id returns false and
     * leaves the flags alone. For example, fieldId 66 sets 64, and mask 321 (256 + 64 + 1) then
     * makes executeBindings reread only the talent.
     */
    public final boolean onChangeProfile(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 76) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public void setItem(ViewEventListener presenter) {
        this.item = presenter;
        synchronized (this) {
            // Bit 4 together with 256 forms mask 260, the only condition under which click
            // listeners are rebuilt and reassigned.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setProfile(UserProfile profile) {
        // Registers the new profile as observed local field 0 before storing it, so later property
        // changes on it arrive through onFieldChange; bit 1 then refreshes all five text rows.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewEventListener item = this.item;
        UserProfile userProfile = this.profile;
        TalentClickListener talentClickListener;
        WelcomeClickListener welcomeClickListener;
        NameClickListener nameClickListener;
        ContentClickListener contentClickListener;
        InfoItem4ClickListener infoItem4ClickListener;
        BirthdayClickListener birthdayClickListener;
        InfoItem3ClickListener infoItem3ClickListener;
        AboutClickListener aboutClickListener;
        // Listeners exist only when a presenter does; otherwise they stay null, so the
        // setOnClickListener calls below remove earlier handlers. For example, setItem(null) sets
        // bit 4, this test fails, and all eight views receive a null listener.
        if ((dirtyFlags & 260) != 0 && item != null) {
            talentClickListener = this.talentListener;
            if (talentClickListener == null) {
                talentClickListener = new TalentClickListener();
                this.talentListener = talentClickListener;
            }
            talentClickListener.presenter = item;
            welcomeClickListener = this.welcomeListener;
            if (welcomeClickListener == null) {
                welcomeClickListener = new WelcomeClickListener();
                this.welcomeListener = welcomeClickListener;
            }
            welcomeClickListener.presenter = item;
            nameClickListener = this.nameListener;
            if (nameClickListener == null) {
                nameClickListener = new NameClickListener();
                this.nameListener = nameClickListener;
            }
            nameClickListener.presenter = item;
            contentClickListener = this.contentListener;
            if (contentClickListener == null) {
                contentClickListener = new ContentClickListener();
                this.contentListener = contentClickListener;
            }
            contentClickListener.presenter = item;
            infoItem4ClickListener = this.infoItem4Listener;
            if (infoItem4ClickListener == null) {
                infoItem4ClickListener = new InfoItem4ClickListener();
                this.infoItem4Listener = infoItem4ClickListener;
            }
            infoItem4ClickListener.presenter = item;
            birthdayClickListener = this.birthdayListener;
            if (birthdayClickListener == null) {
                birthdayClickListener = new BirthdayClickListener();
                this.birthdayListener = birthdayClickListener;
            }
            birthdayClickListener.presenter = item;
            infoItem3ClickListener = this.infoItem3Listener;
            if (infoItem3ClickListener == null) {
                infoItem3ClickListener = new InfoItem3ClickListener();
                this.infoItem3Listener = infoItem3ClickListener;
            }
            infoItem3ClickListener.presenter = item;
            aboutClickListener = this.aboutListener;
            if (aboutClickListener == null) {
                aboutClickListener = new AboutClickListener();
                this.aboutListener = aboutClickListener;
            }
            aboutClickListener.presenter = item;
        } else {
            aboutClickListener = null;
            talentClickListener = null;
            welcomeClickListener = null;
            infoItem3ClickListener = null;
            nameClickListener = null;
            contentClickListener = null;
            infoItem4ClickListener = null;
            birthdayClickListener = null;
        }
        boolean welcomeEmpty = false;
        String talent;
        boolean talentEmpty;
        String name;
        boolean nameEmpty;
        UserProfile.Birthday birthday;
        boolean birthdayNull;
        boolean aboutEmpty;
        String about;
        String welcome;
        // 505 is 1 + 8 + 16 + 32 + 64 + 128 + 256, so this block runs if any profile text may have
        // changed; each inner mask joins 1 and 256 with one property bit, for example 321 = 256 +
        // 64 + 1 for the talent.
        if ((dirtyFlags & 505) != 0) {
            if ((dirtyFlags & 321) != 0) {
                // A null profile yields null for every value, which the empty checks below turn
                // into "".
                if (userProfile != null) {
                    talent = userProfile.getTalent();
                } else {
                    talent = null;
                }
                talentEmpty = TextUtils.isEmpty(talent);
                if ((dirtyFlags & 321) != 0) {
                    if (talentEmpty) {
                        // The bits 512 to 262144 set in this block record only which branch was
                        // taken, and they are set on the local copy, never on the field.
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
            } else {
                talent = null;
                talentEmpty = false;
            }
            if ((dirtyFlags & 265) != 0) {
                if (userProfile != null) {
                    name = userProfile.getName();
                } else {
                    name = null;
                }
                nameEmpty = TextUtils.isEmpty(name);
                if ((dirtyFlags & 265) != 0) {
                    if (nameEmpty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            } else {
                name = null;
                nameEmpty = false;
            }
            if ((dirtyFlags & 273) != 0) {
                if (userProfile != null) {
                    birthday = userProfile.getBirthday();
                } else {
                    birthday = null;
                }
                // The birthday is an object to be formatted, so it is tested for null rather than
                // for an empty string.
                birthdayNull = birthday == null;
                if ((dirtyFlags & 273) != 0) {
                    if (birthdayNull) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
            } else {
                birthday = null;
                birthdayNull = false;
            }
            if ((dirtyFlags & 385) != 0) {
                if (userProfile != null) {
                    welcome = userProfile.getWelcome();
                } else {
                    welcome = null;
                }
                welcomeEmpty = TextUtils.isEmpty(welcome);
                if ((dirtyFlags & 385) != 0) {
                    if (welcomeEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            } else {
                welcome = null;
                welcomeEmpty = false;
            }
            if ((dirtyFlags & 289) != 0) {
                if (userProfile != null) {
                    about = userProfile.getAbout();
                } else {
                    about = null;
                }
                aboutEmpty = TextUtils.isEmpty(about);
                if ((dirtyFlags & 289) != 0) {
                    if (aboutEmpty) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
            } else {
                aboutEmpty = false;
                about = null;
            }
        } else {
            about = null;
            welcome = null;
            aboutEmpty = false;
            talent = null;
            talentEmpty = false;
            name = null;
            nameEmpty = false;
            birthday = null;
            birthdayNull = false;
        }
        // bit 32768 is set above only for a non-null birthday
        String formattedBirthday;
        if ((dirtyFlags & 32768) != 0 && birthday != null) {
            formattedBirthday = birthday.toFormatedString();
        } else {
            formattedBirthday = null;
        }
        // A non-empty welcome keeps its original string and an empty one becomes ""; outside its
        // mask the value is null and the row is not written.
        if ((dirtyFlags & 385) != 0) {
            if (welcomeEmpty) {
                welcome = "";
            }
        } else {
            welcome = null;
        }
        String talentValue;
        if ((dirtyFlags & 321) != 0) {
            talentValue = talentEmpty ? "" : talent;
        } else {
            talentValue = null;
        }
        String nameValue;
        if ((dirtyFlags & 265) != 0) {
            nameValue = nameEmpty ? "" : name;
        } else {
            nameValue = null;
        }
        // Same rule as talent and name: "" for null or empty, the text otherwise, and null when
        // mask 289 (256 + 32 + 1) is unset.
        String aboutValue = (dirtyFlags & 289) != 0 ? (aboutEmpty ? "" : about) : null;
        String birthdayValue;
        if ((dirtyFlags & 273) != 0) {
            // A null birthday shows "", and otherwise the row shows the formatted string computed
            // above.
            birthdayValue = birthdayNull ? "" : formattedBirthday;
        } else {
            birthdayValue = null;
        }
        // infoItem1 opens about, infoItem2 birthday, infoItem3 country, infoItem4 gender,
        // infoItem5 name, infoItem6 talent and infoItem7 welcome, while contentLayout opens the
        // avatar; infoItem3 and infoItem4 receive clicks but no text from this binding.
        if ((dirtyFlags & 260) != 0) {
            this.contentLayout.setOnClickListener(contentClickListener);
            this.infoItem1.setOnClickListener(aboutClickListener);
            this.infoItem2.setOnClickListener(birthdayClickListener);
            this.infoItem3.setOnClickListener(infoItem3ClickListener);
            this.infoItem4.setOnClickListener(infoItem4ClickListener);
            this.infoItem5.setOnClickListener(nameClickListener);
            this.infoItem6.setOnClickListener(talentClickListener);
            this.infoItem7.setOnClickListener(welcomeClickListener);
        }
        // Each row is written only when its own mask matches, so one property change rewrites one
        // row; for example, fieldId 1 sets bit 32, and only infoItem1 passes mask 289.
        if ((dirtyFlags & 289) != 0) {
            infoItem1.setRightText(aboutValue);
        }
        if ((dirtyFlags & 273) != 0) {
            infoItem2.setRightText(birthdayValue);
        }
        if ((dirtyFlags & 265) != 0) {
            this.infoItem5.setRightText(nameValue);
        }
        if ((dirtyFlags & 321) != 0) {
            this.infoItem6.setRightText(talentValue);
        }
        if ((dirtyFlags & 385) != 0) {
            this.infoItem7.setRightText(welcome);
        }
    }

    /**
     * Each listener class forwards the clicked view to one ViewEventListener method; presenter is
     * set to the current item just before the listener is attached to a view.
     */
    public static class AboutClickListener implements View.OnClickListener {
        public ViewEventListener presenter;

        @Override
        public void onClick(View arg0) {
            this.presenter.onAboutClick(arg0);
        }
    }

    public static class BirthdayClickListener implements View.OnClickListener {
        public ViewEventListener presenter;

        @Override
        public void onClick(View arg0) {
            this.presenter.onBirthdayClick(arg0);
        }
    }

    /**
     * Clicks on contentLayout are reported as avatar clicks.
     */
    public static class ContentClickListener implements View.OnClickListener {
        public ViewEventListener presenter;

        @Override
        public void onClick(View arg0) {
            this.presenter.onAvatarClick(arg0);
        }
    }

    /**
     * Clicks on infoItem3 are reported through onCountryClick.
     */
    public static class InfoItem3ClickListener implements View.OnClickListener {
        public ViewEventListener presenter;

        @Override
        public void onClick(View arg0) {
            this.presenter.onCountryClick(arg0);
        }
    }

    /**
     * Clicks on infoItem4 are reported through onGenderClick.
     */
    public static class InfoItem4ClickListener implements View.OnClickListener {
        public ViewEventListener presenter;

        @Override
        public void onClick(View arg0) {
            this.presenter.onGenderClick(arg0);
        }
    }

    public static class NameClickListener implements View.OnClickListener {
        public ViewEventListener presenter;

        @Override
        public void onClick(View arg0) {
            this.presenter.onNameClick(arg0);
        }
    }

    public static class TalentClickListener implements View.OnClickListener {
        public ViewEventListener presenter;

        @Override
        public void onClick(View arg0) {
            this.presenter.onTalentClick(arg0);
        }
    }

    public static class WelcomeClickListener implements View.OnClickListener {
        public ViewEventListener presenter;

        @Override
        public void onClick(View arg0) {
            this.presenter.onWelcomeClick(arg0);
        }
    }
}
