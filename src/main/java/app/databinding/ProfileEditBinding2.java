/*
 * Binds a profile-edit screen: five UserItemView rows show text read from an observable
 * UserProfile, and eight reusable click listeners forward taps on the rows and the photo area to a
 * ContentPresenter. setUserProfile registers for the profile's change notifications under local id
 * 0, and onChangeUserProfile turns each property change into a dirty bit. setViewModel sets bit 4,
 * and invalidateAll sets bit 256. executeBindings takes and clears the bits under the lock,
 * recomputes only the texts whose bits are set, points the listeners at the current presenter, and
 * writes the results to the rows.
 */
package app.databinding;

import binding.BindingTags;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.AlbumPublicVideoView;
import com.live.videochat.ui.widgets.AlbumVideoView;
import com.live.videochat.ui.widgets.AlbumView;
import com.live.videochat.ui.widgets.ProfileRadioGroup;
import com.live.videochat.ui.widgets.Toolbar;
import com.live.videochat.ui.widgets.UserItemView;
import com.live.videochat.ui.widgets.drawable.RoundedImageView;
import presenter.ContentPresenter;

public final class ProfileEditBinding2 extends ProfileEditBinding {

    /**
     * Assigns slots 9 to 17 by view id. Slots 0 to 8 come from binding tags in the layout, which
     * gives the eighteen-slot array requested below.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Each listener field is created on first use in executeBindings and then kept, so later
     * rebinds only swap the presenter inside it instead of allocating a new listener.
     */
    public WelcomeClickListener welcomeListener;
    public ActionClickListener actionListener;
    public NameClickListener nameListener;
    public TalentClickListener talentListener;
    public RootClickListener rootListener;
    public ItemClickListener itemListener;
    public BirthdayClickListener birthdayListener;
    public AboutClickListener aboutListener;
    /**
     * Bits: 0x1 means the profile was replaced or all its properties changed, 0x4 the presenter,
     * 0x8 name, 0x10 birthday, 0x20 about, 0x40 talent, 0x80 welcome, and 0x100 a full rebind.
     * executeBindings adds higher bits only to its local copy.
     */
    public long dirtyFlags;
    /**
     * The LinearLayout at slot 1, which receives the photo-picker listener.
     */
    public final LinearLayout mboundView1;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 9);
        viewIndexMap.put(R.id.tv_need_edit, 10);
        viewIndexMap.put(R.id.tv_avatar, 11);
        viewIndexMap.put(R.id.iv_avatar, 12);
        viewIndexMap.put(R.id.ll_anchor_edit, 13);
        viewIndexMap.put(R.id.av_photo, 14);
        viewIndexMap.put(R.id.public_video_view, 15);
        viewIndexMap.put(R.id.private_video_view, 16);
        viewIndexMap.put(R.id.prg, 17);
    }

    public ProfileEditBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIndexMap));
    }

    private ProfileEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AlbumView) bindings[14]
        , (RoundedImageView) bindings[12]
        , (LinearLayout) bindings[13]
        , (ProfileRadioGroup) bindings[17]
        , (AlbumVideoView) bindings[16]
        , (AlbumPublicVideoView) bindings[15]
        , (Toolbar) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (UserItemView) bindings[5]
        , (UserItemView) bindings[4]
        , (UserItemView) bindings[7]
        , (UserItemView) bindings[3]
        , (UserItemView) bindings[2]
        , (UserItemView) bindings[6]
        , (UserItemView) bindings[8]
        );
        // Holds -1 only until invalidateAll below sets 256.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The same rows as the base's UserItemView parameters above, which take these fields in
        // their (alphabetical) order: 5, 4, 7, 3, 2, 6, 8.
        this.uiBirthday = (UserItemView) bindings[5];
        this.uiCountry = (UserItemView) bindings[4];
        this.uiGender = (UserItemView) bindings[7];
        this.uiMarriage = (UserItemView) bindings[3];
        this.uiName = (UserItemView) bindings[2];
        this.uiSchool = (UserItemView) bindings[6];
        this.uiWelcome = (UserItemView) bindings[8];
        // Clears the binding tags the rows carried so that mapBindings could find them.
        this.uiBirthday.setTag(null);
        this.uiCountry.setTag(null);
        this.uiGender.setTag(null);
        this.uiMarriage.setTag(null);
        this.uiName.setTag(null);
        this.uiSchool.setTag(null);
        this.uiWelcome.setTag(null);
        // Stores this binding on the root, so code holding only the view can look the binding up.
        root.setTag(BindingTags.dataBinding, this);
        // Schedules the first pass. With bit 256 set, it computes every text and attaches every
        // listener, which are all null while no presenter is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, and every mask in executeBindings includes it, so the next pass
                // recomputes everything.
                dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // the birthday is only type-checked; it is bound through the profile
            UserProfile.Birthday birthday = (UserProfile.Birthday) variable;
        }
        else if (17 == variableId) {
            setViewModel((ContentPresenter) variable);
        }
        else if (71 == variableId) {
            setUserProfile((UserProfile) variable);
        }
        else {
            // Ids 5, 17 and 71 are accepted. Any other id returns false, so the caller knows the
            // layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ContentPresenter viewModel) {
        this.ViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 on its own makes the next pass rebuild the listeners (mask 0x104) but leaves
            // every text as it is.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setUserProfile(UserProfile userProfile) {
        // Moves the change listener from the previous profile to this one under local field id 0,
        // which onFieldChange dispatches on. Passing null just drops the old registration.
        updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized(this) {
            // Bit 0x1 lies in every text mask, so a new profile refreshes all five texts, but not
            // the listeners.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a dirty bit was set and the library schedules a rebind. False for
        // other ids leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfile((UserProfile) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserProfile(UserProfile profile, int fieldId) {
        // fieldId 0 is the data-binding id for all properties at once, so it marks the whole
        // profile dirty, the same way setUserProfile does.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // name text
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            // birthday text
            synchronized(this) {
                    // A birthday change sets only 0x10. In executeBindings, 0x10 & 0x111 is
                    // nonzero, while 0x10 masked with 0x141, 0x109, 0x181 or 0x121 gives zero, so
                    // only the birthday text is read and written.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // about text
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 64) {
            // talent text
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            // welcome text
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other property ids do not affect any bound view.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while this pass runs
        // sets a fresh bit for the next pass instead of being lost. This local shadows the field,
        // so bits added below stay in the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentPresenter viewModel = this.ViewModel;
        UserProfile userProfile = this.userProfile;
        TalentClickListener talentClick;
        WelcomeClickListener welcomeClick;
        NameClickListener nameClick;
        RootClickListener rootClick;
        ItemClickListener itemClick;
        BirthdayClickListener birthdayClick;
        ActionClickListener actionClick;
        AboutClickListener aboutClick;

        // Runs when the presenter changed or on a full rebind. With no presenter, every listener
        // stays null, and the listener block further down then clears the rows' handlers.
        if ((dirtyFlags & 0x104L) != 0 && viewModel != null) {
            // reuse the click listeners and point them at the current view model
            talentClick = talentListener;
            if (talentClick == null) {
                talentClick = new TalentClickListener();
                talentListener = talentClick;
            }
            // Only the presenter reference changes, so views that already hold this listener
            // object keep working with the new presenter.
            talentClick.value = viewModel;
            welcomeClick = welcomeListener;
            if (welcomeClick == null) {
                welcomeClick = new WelcomeClickListener();
                welcomeListener = welcomeClick;
            }
            welcomeClick.value = viewModel;
            nameClick = nameListener;
            if (nameClick == null) {
                nameClick = new NameClickListener();
                nameListener = nameClick;
            }
            nameClick.value = viewModel;
            rootClick = rootListener;
            if (rootClick == null) {
                rootClick = new RootClickListener();
                rootListener = rootClick;
            }
            rootClick.value = viewModel;
            itemClick = itemListener;
            if (itemClick == null) {
                itemClick = new ItemClickListener();
                itemListener = itemClick;
            }
            itemClick.value = viewModel;
            birthdayClick = birthdayListener;
            if (birthdayClick == null) {
                birthdayClick = new BirthdayClickListener();
                birthdayListener = birthdayClick;
            }
            birthdayClick.value = viewModel;
            actionClick = actionListener;
            if (actionClick == null) {
                actionClick = new ActionClickListener();
                actionListener = actionClick;
            }
            actionClick.value = viewModel;
            aboutClick = aboutListener;
            if (aboutClick == null) {
                aboutClick = new AboutClickListener();
                aboutListener = aboutClick;
            }
            aboutClick.value = viewModel;
        } else {
            // These nulls reach the rows only when bit 0x4 or 0x100 is set; otherwise the listener
            // block is skipped.
            talentClick = null;
            welcomeClick = null;
            nameClick = null;
            rootClick = null;
            itemClick = null;
            birthdayClick = null;
            actionClick = null;
            aboutClick = null;
        }

        String talent = null;
        boolean talentEmpty = false;
        String name = null;
        boolean nameEmpty = false;
        UserProfile.Birthday userProfileBirthday = null;
        boolean birthdayMissing = false;
        String welcome = null;
        boolean welcomeEmpty = false;
        String about = null;
        boolean aboutEmpty = false;

        // 0x1f9 is the union of the five text masks. Each mask is the field's own bit plus 0x1 and
        // 0x100; for example, talent uses 0x141 = 0x100 | 0x40 | 0x1.
        if ((dirtyFlags & 0x1f9L) != 0) {

                if ((dirtyFlags & 0x141L) != 0) {
                        // A null profile leaves the value null, which TextUtils.isEmpty treats as
                        // empty, so the row ends up showing "".
                        if (userProfile != null) {
                            // read UserProfile.talent
                            talent = userProfile.getTalent();
                        }
                    // read TextUtils.isEmpty(UserProfile.talent)
                    talentEmpty = TextUtils.isEmpty(talent);

                    // These higher bits record which branch was taken, for the derivations below.
                    // They are only set on the local copy.
                    if(talentEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                if ((dirtyFlags & 0x109L) != 0) {
                        if (userProfile != null) {
                            // read UserProfile.name
                            name = userProfile.getName();
                        }
                    // read TextUtils.isEmpty(UserProfile.name)
                    nameEmpty = TextUtils.isEmpty(name);

                    if(nameEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if ((dirtyFlags & 0x111L) != 0) {
                        if (userProfile != null) {
                            // read UserProfile.birthday
                            userProfileBirthday = userProfile.getBirthday();
                        }
                    // read (UserProfile.birthday) == (null)
                    birthdayMissing = (userProfileBirthday) == (null);

                    // 0x8000 means a birthday exists, and it gates the formatting call below.
                    if(birthdayMissing) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                if ((dirtyFlags & 0x181L) != 0) {
                        if (userProfile != null) {
                            // read UserProfile.welcome
                            welcome = userProfile.getWelcome();
                        }
                    // read TextUtils.isEmpty(UserProfile.welcome)
                    welcomeEmpty = TextUtils.isEmpty(welcome);

                    if(welcomeEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if ((dirtyFlags & 0x121L) != 0) {
                        if (userProfile != null) {
                            // read UserProfile.about
                            about = userProfile.getAbout();
                        }
                    // read TextUtils.isEmpty(UserProfile.about)
                    aboutEmpty = TextUtils.isEmpty(about);

                    if(aboutEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }

        String formattedBirthday = null;
        // The null check repeats the 0x8000 test, so toFormatedString runs only on a non-null
        // birthday.
        if ((dirtyFlags & 0x8000L) != 0 && userProfileBirthday != null) {
            // read UserProfile.birthday.toFormatedString()
            formattedBirthday = userProfileBirthday.toFormatedString();
        }

        // Each text is null when its field's bits are clear, and such texts are not written.
        // Otherwise empty input becomes "" instead of null. For example, a null welcome gives
        // welcomeEmpty true and welcomeText "".
        String welcomeText = ((dirtyFlags & 0x181L) != 0) ? (welcomeEmpty ? "" : welcome) : null;
        String talentText = ((dirtyFlags & 0x141L) != 0) ? (talentEmpty ? "" : talent) : null;
        String nameText = ((dirtyFlags & 0x109L) != 0) ? (nameEmpty ? "" : name) : null;
        String aboutText = ((dirtyFlags & 0x121L) != 0) ? (aboutEmpty ? "" : about) : null;
        // A missing birthday shows "", and a present one shows its formatted string.
        String birthdayText = ((dirtyFlags & 0x111L) != 0) ? (birthdayMissing ? "" : formattedBirthday) : null;

        // Rows pair listener and text by field: uiBirthday carries the about listener and text,
        // uiCountry the birthday ones, and uiSchool the talent ones. uiGender (country) and
        // uiMarriage (gender) take only a listener: UserEditFragment writes their texts.
        if ((dirtyFlags & 0x104L) != 0) {
            // A tap on the inner layout at slot 1 opens the photo picker through the presenter.
            this.mboundView1.setOnClickListener(rootClick);
            this.uiBirthday.setOnClickListener(aboutClick);
            this.uiCountry.setOnClickListener(birthdayClick);
            this.uiGender.setOnClickListener(actionClick);
            this.uiMarriage.setOnClickListener(itemClick);
            this.uiName.setOnClickListener(nameClick);
            this.uiSchool.setOnClickListener(talentClick);
            this.uiWelcome.setOnClickListener(welcomeClick);
        }
        // Each row is written only when its own mask matches, so a change to a single property
        // touches one row.
        if ((dirtyFlags & 0x121L) != 0) {
            this.uiBirthday.setRightText(aboutText);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.uiCountry.setRightText(birthdayText);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.uiName.setRightText(nameText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.uiSchool.setRightText(talentText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.uiWelcome.setRightText(welcomeText);
        }
    }
    // Listener Stub Implementations
    public static final class WelcomeClickListener implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached to a view, and replaced when the
         * presenter changes.
         */
        public ContentPresenter value;

        @Override
        public void onClick(View view) {
            // Forwards the tap to the presenter; the clicked view is not used.
            this.value.editWelcome();
        }
    }
    public static final class ActionClickListener implements View.OnClickListener {
        public ContentPresenter value;

        @Override
        public void onClick(View view) {
            // Opens the country picker through the presenter.
            this.value.openCountryPicker();
        }
    }
    public static final class NameClickListener implements View.OnClickListener {
        public ContentPresenter value;

        @Override
        public void onClick(View view) {
            // Opens name editing through the presenter.
            this.value.editName();
        }
    }
    public static final class TalentClickListener implements View.OnClickListener {
        public ContentPresenter value;

        @Override
        public void onClick(View view) {
            // Opens talent editing through the presenter.
            this.value.editTalent();
        }
    }
    public static final class RootClickListener implements View.OnClickListener {
        public ContentPresenter value;

        @Override
        public void onClick(View view) {
            // Opens the photo picker through the presenter.
            this.value.openPhotoPicker();
        }
    }
    public static final class ItemClickListener implements View.OnClickListener {
        public ContentPresenter value;

        @Override
        public void onClick(View view) {
            // Opens the gender picker through the presenter.
            this.value.openGenderPicker();
        }
    }
    public static final class BirthdayClickListener implements View.OnClickListener {
        public ContentPresenter value;

        @Override
        public void onClick(View view) {
            // Opens the birthday picker through the presenter.
            this.value.openBirthdayPicker();
        }
    }
    public static final class AboutClickListener implements View.OnClickListener {
        public ContentPresenter value;

        @Override
        public void onClick(View view) {
            // Opens about editing through the presenter.
            this.value.editAbout();
        }
    }
}
