/*
 * Edits the signed-in user's profile one field at a time: values arrive from pickers, dialogs and
 * child activities and all pass through saveField. Two copies of the user are kept, profile (what
 * the screen shows) and currentUser (what edits are written into), and both must be non-null
 * before any edit runs. A new value goes into currentUser before the server call and into profile
 * only once the call succeeds. Photos go through capture or album pick, then crop, then upload in
 * onActivityResult, and the uploaded path returns through UploadCallback into saveField; gender
 * and country are also mirrored into AppConfig.
 */
package app.profile.edit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.account.SessionManager;
import app.account.UserUpdateListener;
import app.analytics3.EventTracker;
import app.config.AppConfig;
import app.databinding.ProfileEditBinding;
import app.base.ui.BaseFragment;

import co.weldania.core.dao.User;

import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.mine.edit.SelectCountryActivity;
import com.live.videochat.module.mine.edit.TextEditActivity;
import com.live.videochat.ui.widgets.BottomDialog;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.UIHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;


import country.CountryCodes;


import com.trello.rxlifecycle2.LifecycleTransformer;

import presenter.ContentPresenter;

import request.RequestHelper;

public class UserEditFragment extends BaseFragment<ProfileEditBinding> implements ContentPresenter {

    public static final int UNSET_CODE = 0;

    /**
     * Image being captured or cropped; set by the photo pickers and the permission handler, read
     * by the crop and upload branches of onActivityResult, and saved under the key mPhotoFile.
     */
    public File photoFile;
    /**
     * Rotation read from photoFile before cropping; reset to 0 for album picks.
     */
    public int photoDegree;
    /**
     * Copy shown on screen; changed only after a save succeeds, and its values are the ones
     * applyField returns for rollback.
     */
    public UserProfile profile;
    /**
     * Copy that applyField writes edits into before the server call; restored on failure and
     * converted into the saved instance state.
     */
    public User currentUser;
    /**
     * Display name of the current country code, cached by updateCountryDisplay and sent to the
     * country picker.
     */
    public String countryName;
    /**
     * Upper bound for the birthday picker; 0 until the first open, then fixed to that moment.
     */
    public long maxDate;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_edit;
    }

    @Override
    public final void markViewCreated() {
        binding.toolbar.setConfirmIconRes(UNSET_CODE);
        binding.toolbar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Arguments carry the same keys onSaveInstanceState writes; with them the screen binds at
        // once, otherwise it shows loading and fetches the user from the API and main info from
        // SessionManager through UserInfoCallback and MainInfoCallback.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String photoPath = bundle.getString("mPhotoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
            photoDegree = bundle.getInt("mDegree");
            profile = bundle.getParcelable("mUserProfile");
            if (profile != null) {
                // currentUser is derived from the restored profile; if no profile was saved both
                // stay null and bindProfile does nothing.
                currentUser = profile.reverseCurrentUer();
            }
            bindProfile();
        } else {
            showLoading();
            LifecycleTransformer transformer = bindToDestroy();
            UserInfoCallback callback = new UserInfoCallback(this);
            registerCallback(callback);
            ApiHelper.requestCurrentUser(transformer, callback);
            SessionManager.getInstance().getMainInfoAsync(new MainInfoCallback(this));
        }
    }

    public final void bindProfile() {
        // Needs both copies; a blank country, about or welcome text is filled with the device
        // locale country or a default string before binding, and these defaults go into profile
        // only, not currentUser.
        if ((currentUser != null) && (profile != null)) {
            if (TextUtils.isEmpty(profile.getCountryCode())) {
                profile.setCountryCode(DeviceUtils.getLocaleCountry());
            }
            if (TextUtils.isEmpty(profile.getAbout())) {
                profile.setAbout(getString(R.string.default_about));
            }
            if (TextUtils.isEmpty(profile.getWelcome())) {
                profile.setWelcome(getString(R.string.default_welcome));
            }
            binding.setUserProfile(profile);
            binding.executePendingBindings();
            binding.setViewModel(this);
            ImageLoader.loadAvatarImage(binding.avatarView, profile.getAvatarUrl());
            updateCountryDisplay();
            updateGenderDisplay();
        }
    }

    /**
     * Saves one field: 1 avatar URL, 2 name, 3 gender, 4 birthday, 5 about, 6 talent, 7 country
     * code, 8 welcome, and value must have the type that field casts to (String, Integer or
     * UserProfile.Birthday). applyField writes the new value into currentUser and returns the old
     * one from profile, which onFail writes back. Example: the gender dialog's saveField(2, 3)
     * sets currentUser gender to 2, and on success sets profile gender, refreshes the gender row
     * and stores female in AppConfig.
     */
    public final void saveField(Object value, int field) {
        showLoading();
        Object previous = applyField(value, field);
        LifecycleTransformer transformer = bindToDestroy();
        ApiCallback<Void> callback = new ApiCallback<Void>() {

            @Override
            public void onSuccess(Void result) {
                UserEditFragment.this.dismissLoading();
                // Fields 3 and 7 also refresh their row and persist to AppConfig; the other fields
                // only update profile.
                switch (field) {
                    case 1:
                        profile.setAvatarUrl((String) value);
                        ImageLoader.loadAvatarImage(binding.avatarView, profile.getAvatarUrl());
                        break;
                    case 2:
                        profile.setName((String) value);
                        break;
                    case 3:
                        profile.setGender((Integer) value);
                        updateGenderDisplay();
                        savePreferences(profile);
                        break;
                    case 4:
                        profile.setBirthday((UserProfile.Birthday) value);
                        break;
                    case 5:
                        profile.setAbout((String) value);
                        break;
                    case 6:
                        profile.setTalent((String) value);
                        break;
                    case 7:
                        profile.setCountryCode((String) value);
                        updateCountryDisplay();
                        savePreferences(profile);
                        break;
                    case 8:
                        profile.setWelcome((String) value);
                        break;
                }
                // Marks the host activity's result as OK so its caller can tell the profile
                // changed; skipped when the fragment is detached.
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                }
                EventTracker.reportEditInformationSave(profile);
                // Publishes the updated profile on the SessionManager singleton and notifies each
                // registered UserUpdateListener while holding its lock; an exception from any
                // listener ends the loop there and is only printed.
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.userProfile = profile;
                synchronized (sessionManager) {
                    try {
                        Iterator iterator = sessionManager.listeners.iterator();
                        while (iterator.hasNext()) {
                            ((UserUpdateListener) iterator.next()).onUserUpdated();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                UserEditFragment.this.dismissLoading();
                // Puts the old value back into currentUser; profile was never changed, so the
                // screen needs no rollback.
                applyField(previous, field);
                EventTracker.reportEditInformationFailed(error);
                Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        };
        registerCallback(callback);
        ApiHelper.updateUser(transformer, callback);

    }

    /**
     * Looks up the name for profile's country code, so profile must be non-null here.
     */
    public final void updateCountryDisplay() {
        countryName = CountryCodes.getCountryName(profile.getCountryCode());
        binding.weightItem.setRightText(countryName);
    }

    public final void updateGenderDisplay() {
        try {
            int gender = profile.getGender();
            TextView genderView = binding.occupationItem.getRightTextView();
            // Gender 0 means unset and shows a red 12sp hint. Any other value shows male for 1 and
            // female otherwise, then hides and disables the row, so gender can be chosen only once
            // from this screen.
            if (gender == 0) {
                genderView.setText(R.string.gender_hint);
                genderView.setTextSize(12);
                genderView.setTextColor(getResources().getColor(R.color.red));
            } else {
                genderView.setText(gender == 1 ? R.string.male : R.string.female);
                genderView.setTextSize(14);
                genderView.setTextColor(getResources().getColor(R.color.edit_gender));
                binding.occupationItem.setRightInvisible();
                binding.occupationItem.setEnabled(false);
            }
        } catch (IllegalStateException error) {
            // ignored when the fragment is no longer attached
        }
    }


    /**
     * Writes value into currentUser for the given field and returns that field's previous value
     * from profile; a field outside 1 to 8 changes nothing and returns null. Field 4 stores the
     * birthday as its formatted string, or null to clear it.
     */
    public final Object applyField(Object value, int field) {
        Object previous = null;

        switch (field) {
            case 1:
                previous = profile.getAvatarUrl();
                currentUser.setAvatarURL((String) value);
                break;
            case 2:
                previous = profile.getName();
                currentUser.setName((String) value);
                break;
            case 3:
                previous = profile.getGender();
                currentUser.setGender((Integer) value);
                break;
            case 4:
                previous = profile.getBirthday();
                UserProfile.Birthday day = (UserProfile.Birthday) value;
                if (day != null) {
                    currentUser.setDateOfBirth(day.toFormatedString());
                } else {
                    currentUser.setDateOfBirth(null);
                }
                break;
            case 5:
                previous = profile.getAbout();
                currentUser.setAboutMe((String) value);
                break;
            case 6:
                previous = profile.getTalent();
                currentUser.setTalent((String) value);
                break;
            case 7:
                previous = profile.getCountryCode();
                currentUser.setCountryCode((String) value);
                break;
            case 8:
                previous = profile.getWelcome();
                currentUser.setWelCome((String) value);
                break;
        }
        return previous;
    }

    /**
     * Maps gender 0, 1 and 2 to none, male and female and any other value to an empty string, then
     * writes gender and country code to AppConfig only when they differ from what is stored.
     */
    public final void savePreferences(UserProfile profile) {
        String gender;
        switch (profile.getGender()) {
            case 0:
                gender = "none";
                break;
            case 1:
                gender = "male";
                break;
            case 2:
                gender = "female";
                break;
            default:
                gender = "";
                break;
        }

        if (!TextUtils.equals(gender, AppConfig.getInstance().getStringOrDefault("profile_gender"))) {
            AppConfig.getInstance().saveString("profile_gender", gender);
        }
        String country = profile.getCountryCode();
        if (!TextUtils.equals(country, AppConfig.getInstance().getStringOrDefault("profile_country_code"))) {
            AppConfig.getInstance().saveString("profile_country_code", country);
        }
    }

    @Override
    public void openCountryPicker() {
        ComponentActivity activity = getActivity();
        Intent intent = new Intent(activity, SelectCountryActivity.class);
        intent.putExtra("country", countryName);
        // Started from the host activity with request code 1, the code onActivityResult reads as a
        // country pick; the current country name goes along as the extra country.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void openGenderPicker() {
        // Order matters, since GenderSelectListener turns position 0 into gender 1 and any other
        // position into gender 2.
        final List<String> items = Arrays.asList(getString(R.string.male), getString(R.string.female));
        BottomDialog dialog = new BottomDialog(getActivity(), items, new GenderSelectListener(this, items));
        dialog.show();
    }

    @Override
    public void openBirthdayPicker() {

        int year;
        int month;
        int day;
        UserProfile.Birthday birthday = profile.getBirthday();

        // Without a stored birthday the picker opens at 1 January 1990.
        if (birthday != null) {
            year = birthday.year;
            month = birthday.month;
            day = birthday.day;
        } else {
            year = 1990;
            month = 1;
            day = 1;
        }

        if (getActivity() == null) {
            return;
        }

        // Birthday months are 1-based and DatePickerDialog's are 0-based, so a stored month of 3
        // opens at index 2, March.
        DatePickerDialog dp = new DatePickerDialog(getActivity(), new BirthdayPickerListener(this), year, month - 1, day);
        // The time is taken only once, so a picker reopened later still caps at the moment of the
        // first open.
        if (maxDate == 0) {
            maxDate = System.currentTimeMillis();
        }
        dp.getDatePicker().setMaxDate(maxDate);
        dp.show();
    }

    @Override
    public void openPhotoPicker() {
        final List<String> items = Arrays.asList(getResources().getStringArray(R.array.photo_selections));
        BottomDialog dialog = new BottomDialog(getActivity(), items, new PhotoSourceListener(this, items));
        dialog.show();
    }

    @Override
    public void editName() {
        // The codes 2, 3, 5 and 4 passed by these four editors match the request codes
        // onActivityResult maps to saveField fields 2, 5, 6 and 8.
        TextEditActivity.start(getActivity(), 2, R.string.edit_name, 22, profile.getName(), null);
    }

    @Override
    public void editAbout() {
        TextEditActivity.start(getActivity(), 3, R.string.edit_about, 80, profile.getAbout(), null);
    }

    @Override
    public void editTalent() {
        TextEditActivity.start(getActivity(), 5, R.string.edit_talent, 80, profile.getTalent(), getResources().getString(R.string.hint_edit_talent));
    }

    @Override
    public void editWelcome() {
        TextEditActivity.start(getActivity(), 4, R.string.edit_welcome, 80, profile.getWelcome(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 17 needs photoFile to point at the image already; its rotation is read before the
        // rotate and crop work is run through RequestHelper.
        if (requestCode == 17) {
            if (photoFile == null) {
                return;
            }
            photoDegree = UIHelper.getPhotoDegree(photoFile.getAbsolutePath());
            showLoading();
            // The file is rotated in place, then cropped onto itself at 3:3; loading hides either way.
            RequestHelper.subscribe(io.reactivex.Observable.fromCallable(() -> {
                UIHelper.rotateImageFile(photoFile.getAbsolutePath(), photoDegree);
                UIHelper.cropPhoto(Uri.fromFile(photoFile), Uri.fromFile(photoFile), 3, 3, getActivity());
                return Boolean.TRUE;
            }), result -> hideLoading2(), e -> hideLoading2());
        } else if (requestCode == 6709) {
            // Code 6709 uploads photoFile as it stands after cropping: loading is hidden, a
            // progress display starts at 0, UploadProgressListener2 raises it and UploadCallback
            // saves the returned path as field 1.
            if (photoFile == null) {
                return;
            }
            String url = photoFile.getAbsolutePath();
            hideLoading2();
            showUploadProgress(0);
            File file = new File(url);
            LifecycleTransformer transformer = bindToDestroy();
            UploadCallback callback = new UploadCallback(this);
            registerCallback(callback);
            ApiHelper.uploadFile(file, transformer, callback, new UploadProgressListener2(this));
        } else {
            // Every remaining request code needs result data.
            if (data == null) {
                return;
            }
            // Code 16 crops the image named in data into a fresh temporary JPEG in the external
            // cache, named from the current time as yyyyMMdd_HHmmss, and resets rotation to 0; if
            // the file can't be created photoFile becomes null and nothing more happens.
            if (requestCode == 16) {
                photoDegree = 0;
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String time = df.format(new Date());
                File file = null;
                try {
                    file = File.createTempFile("JPEG_" + time + "_", ".jpg", getActivity().getExternalCacheDir());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                photoFile = file;
                if (photoFile == null) {
                    return;
                }
                Uri urlFrom = data.getData();
                Uri urlTo = Uri.fromFile(photoFile);
                UIHelper.cropPhoto(urlFrom, urlTo, 3, 3, getActivity());
            } else if (requestCode != 6 && requestCode != 19 && requestCode != 18) {
                // request codes 6, 18 and 19 are not handled here
                if (profile == null) {
                    // Text and country results are dropped while the profile has not loaded.
                    return;
                }

                if (requestCode == 2) {
                    // Text editors return their value in the extra text, and the request code
                    // picks the field.
                    String name = data.getStringExtra("text");
                    saveField(name, 2);
                } else if (requestCode == 3) {
                    String about = data.getStringExtra("text");
                    saveField(about, 5);
                } else if (requestCode == 5) {
                    String talent = data.getStringExtra("text");
                    saveField(talent, 6);
                } else if (requestCode == 4) {
                    String welcome = data.getStringExtra("text");
                    saveField(welcome, 8);
                } else if (requestCode == 1) {
                    String country = data.getStringExtra("country");
                    // Only the part before the first bar is saved, so a country extra of XX|Name
                    // saves XX.
                    String countryCode = country.split("\\|")[0];
                    saveField(countryCode, 7);
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission is checked and the request code is ignored: a granted camera
        // permission starts capture into photoFile, a granted storage permission opens the album
        // picker, and a denial does nothing.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[0])) {
                    photoFile = UIHelper.takePhoto(getActivity());
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                    UIHelper.getPhotoFromAlbum(getActivity());
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (photoFile != null) {
            outState.putString("mPhotoFile", photoFile.getAbsolutePath());
        }
        outState.putInt("mDegree", photoDegree);
        // The saved profile is built from currentUser, so it carries edits applied but not yet
        // confirmed; the keys match the ones markViewCreated reads from its arguments.
        UserProfile profile = UserProfile.convert(currentUser);
        outState.putParcelable("mUserProfile", profile);
    }
}
