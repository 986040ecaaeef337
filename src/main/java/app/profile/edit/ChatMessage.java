/*
 * Drives a profile editing screen: it loads the current user's card (VCProto.VCard), shows its
 * fields, and sends one changed field at a time back to the server. Each click handler sets
 * editType and opens a text editor, picker, dialog or camera; onActivityResult or the dialog
 * callback then calls saveField, which writes the value into vCard through updateCardField before
 * the request. The local UserProfile copy changes only after the server confirms, and the old
 * value is written back into vCard on failure. Photos and videos go through crop or thumbnail
 * steps and upload chains, and confirmExit marks any missing required items in red before leaving.
 */
package app.profile.edit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import app.account.SessionManager;
import app.analytics3.EventTracker;
import app.base.ui.BaseFragment;
import app.config.AppConfig;
import app.chat.model.KeyValue;
import app.databinding2.ProfileEditBinding;
import app.live.call.callback.AppUtils;
import app.ui.dialog2.BottomDialog;
import app.ui.dialog2.CancelClickListener;
import app.ui.dialog2.DismissThenClickListener;
import app.ui.dialog2.ExitDialog;
import app.ui.viewevent.ViewEventListener;
import app.util.DeviceUtils;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.camera.CameraActivity;
import com.live.videochat.module.mine.edit.SelectCountryActivity;
import com.live.videochat.module.mine.edit.TextEditActivity;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.live.videochat.utility.UIHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ChatMessage extends BaseFragment<ProfileEditBinding> implements ViewEventListener {

    /**
     * Edit types name the field an action targets. saveField and updateCardField switch on them,
     * openCamera and openAlbum use them to choose between photo and video capture, and the
     * permission checks pass the current one as their request code.
     */
    private static final int TYPE_PHOTO = 1;

    private static final int TYPE_NICK_NAME = 2;

    private static final int TYPE_GENDER = 3;

    private static final int TYPE_BIRTHDAY = 4;

    private static final int TYPE_ABOUT = 5;

    private static final int TYPE_TALENT = 6;

    private static final int TYPE_COUNTRY = 7;

    private static final int TYPE_WELCOME = 8;

    private static final int TYPE_ALBUM_PHOTO = 9;

    private static final int TYPE_PUBLIC_VIDEO = 10;

    private static final int TYPE_PRIVATE_VIDEO = 11;

    private static final int TYPE_CITIES = 12;

    /**
     * Request codes for the text, country and city screens, matched in onActivityResult to decide
     * which value to read from the returned Intent.
     */
    private static final int REQUEST_COUNTRY = 1;

    private static final int REQUEST_NICK_NAME = 2;

    private static final int REQUEST_ABOUT = 3;

    private static final int REQUEST_WELCOME = 4;

    private static final int REQUEST_TALENT = 5;

    private static final int REQUEST_CHOOSE_ME = 6;

    /**
     * Request codes for picking from the gallery and taking a camera photo, both handled in
     * onActivityResult before cropping.
     */
    private static final int REQUEST_ALBUM_PHOTO = 16;

    private static final int REQUEST_CAMERA_PHOTO = 17;

    /**
     * onActivityResult treats this code as the result of the crop that cropImage starts, and then
     * uploads photoFile.
     */
    private static final int REQUEST_CROP_PHOTO = 6709;

    /**
     * Replaced with a new instance at the start of each local video upload.
     */
    public AnchorVideoInfo videoInfo;

    /**
     * Must be set before a picker is opened or saveField runs, because the result handlers read it
     * later to decide which field to write; saveCities overwrites it with TYPE_CITIES.
     */
    public int editType;

    /**
     * Local copy of the profile shown on screen, built from vCard or loaded from the server;
     * saveField updates it only after a successful request.
     */
    public UserProfile profile;

    /**
     * Display name set by updateCountryView and passed to SelectCountryActivity as the current
     * choice.
     */
    public String countryName;

    /**
     * Zero means not yet set; onBirthdayClick then fills it with the current time, so future
     * birthdays can't be picked.
     */
    public long maxDateMillis;

    public SharedPreferences prefs;

    /**
     * Target of the camera capture and of the crop output; its path is saved in
     * onSaveInstanceState so a result that arrives after the fragment is recreated can still find
     * it.
     */
    public File photoFile;

    /**
     * Set after a successful field save; onDestroy reads it to decide whether to clear the
     * SessionManager callback.
     */
    public boolean changed;

    /**
     * Rotation read from the camera photo, applied to the file before cropping; reset to 0 for
     * gallery picks.
     */
    public int photoDegree;

    /**
     * Full card sent with every update request; each save changes one field in place and sends the
     * whole object.
     */
    public VCProto.VCard vCard;

    /**
     * When true, bindProfile reads private videos from vCard instead of requesting them from the
     * server.
     */
    public boolean requestVCardResult = false;

    public String photoPath;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_edit;
    }

    /**
     * 保存操作通用处理
     *
     * @param value 新设的提交值
     */
    public void saveField(Object value) {
        // Shared save path for single-value fields: write into vCard, send the whole card, then
        // update the profile and the UI on success or roll vCard back on failure. The value's
        // runtime type must match editType, e.g. an Integer for TYPE_GENDER and a
        // UserProfile.Birthday for TYPE_BIRTHDAY, or the casts throw.
        showLoading(false);
        // The old value is captured here so that a failed request can restore vCard to what the
        // server still holds.
        final Object oldValue = updateCardField(value);
        if (vCard != null) {
            final Object newValue = value;
            ApiProvider.requestUpdateVCard(lifecycleBinder(), vCard, new ApiCallback<VCProto.UpdateVCardResponse>() {
                @Override
                public void onSuccess(VCProto.UpdateVCardResponse data) {
                    hideLoading2();
                    // Each case also resets the label color that confirmExit may have turned red
                    // for a missing value.
                    switch (editType) {
                        case TYPE_NICK_NAME:
                            profile.setName((String) newValue);
                            binding.infoItem5.setLeftTextColor(R.color.edit_text);
                            break;
                        case TYPE_PHOTO:
                            profile.setAvatarUrl((String) newValue);
                            ImageBindingAdapter.loadAvatar(binding.avatarImage, profile.getAvatarUrl());
                            binding.nameText.setTextColor(getResources().getColor(R.color.edit_text));
                            break;
                        case TYPE_GENDER:
                            profile.setGender((int) newValue);
                            updateGenderView();
                            binding.infoItem4.setLeftTextColor(R.color.edit_text);
                            syncPrefs(profile);
                            break;
                        case TYPE_BIRTHDAY:
                            profile.setBirthday((UserProfile.Birthday) newValue);
                            binding.infoItem2.setLeftTextColor(R.color.edit_text);
                            break;
                        case TYPE_ABOUT:
                            profile.setAbout((String) newValue);
                            binding.infoItem1.setLeftTextColor(R.color.edit_text);
                            break;
                        case TYPE_TALENT:
                            profile.setTalent((String) newValue);
                            break;
                        case TYPE_COUNTRY:
                            profile.setCountryCode((String) newValue);
                            updateCountryView();
                            // A new country clears the city selection: index 0 with no cities
                            // makes saveCities send an empty list.
                            binding.radioGroup.check(0);
                            binding.radioGroup.setCities(null);
                            saveCities();
                            syncPrefs(profile);
                            break;
                        case TYPE_WELCOME:
                            profile.setWelcome((String) newValue);
                            binding.infoItem7.setLeftTextColor(R.color.edit_text);
                            break;
                    }
                    // Reached for every edit type, including those no case handles, so the caller
                    // sees RESULT_OK after any successful save.
                    setResultOk();
                    EventTracker.logProfileSave(profile);
                    showSaveSuccess(ChatMessage.this);
                    changed = true;
                }

                @Override
                public void onFail(String msg) {
                    hideLoading2();
                    // Writes the captured old value back into vCard; profile was never changed, so
                    // the screen still matches the server.
                    updateCardField(oldValue);
                    EventTracker.logEditInfoSaveFailure(msg);
                    Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a card there is nothing to send; updateCardField has already returned null
            // here, so the rollback call changes nothing.
            hideLoading2();
            updateCardField(oldValue);
            EventTracker.logEditInfoSaveFailure("vcard null");
            Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据TYPE赋值到PB属性“vCard”
     *
     * @param newValue 新设值
     * @return 原来值
     */
    public final Object updateCardField(Object newValue) {
        // Returns null and changes nothing when no card is loaded.
        if (vCard == null)
            return null;
        Object oldValue = null;
        // Edit types without a case, such as album photos, videos and cities, leave vCard
        // unchanged and return null.
        switch (editType) {
            case TYPE_NICK_NAME:
                oldValue = profile.getName();
                vCard.nickName = (String) newValue;
                break;
            case TYPE_PHOTO:
                oldValue = profile.getAvatarUrl();
                vCard.avatarUrl = (String) newValue;
                break;
            case TYPE_GENDER:
                oldValue = profile.getGender();
                vCard.gender = (int) newValue;
                break;
            case TYPE_BIRTHDAY:
                oldValue = profile.getBirthday();
                UserProfile.Birthday birthday = (UserProfile.Birthday) newValue;
                // A null birthday clears the stored date of birth.
                if (birthday != null) {
                    vCard.dateOfBirth = birthday.toFormatedString();
                } else {
                    vCard.dateOfBirth = "";
                }
                break;
            case TYPE_ABOUT:
                oldValue = profile.getAbout();
                vCard.about = (String) newValue;
                break;
            case TYPE_TALENT:
                oldValue = profile.getTalent();
                vCard.talent = (String) newValue;
                break;
            case TYPE_COUNTRY:
                oldValue = profile.getCountryCode();
                vCard.countryCode = (String) newValue;
                break;
            case TYPE_WELCOME:
                oldValue = profile.getWelcome();
                vCard.welcome = (String) newValue;
                break;
        }
        return oldValue;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results from any screen are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA_PHOTO) {
            if (photoFile == null)
                return;
            // The rotation is read before the file is rotated, so the stored degree describes the
            // original capture.
            photoDegree = UIHelper.getPhotoDegree(photoFile.getAbsolutePath());
            showLoading(true);
            // Rotation and the crop launch run inside the observable passed to
            // ImageBindingAdapter.subscribe; the loading indicator is hidden when it either
            // completes or fails.
            ImageBindingAdapter.subscribe(io.reactivex.Observable.ʻ((OooOO0.OooO0O0.OooOOo_2<Object>) emitter -> {
                UIHelper.rotateImageFile(photoFile.getAbsolutePath(), photoDegree);//修正照片旋转方向问题
                // Source and destination are the same file, so the crop overwrites the rotated
                // photo in place.
                cropImage(Uri.fromFile(photoFile), Uri.fromFile(photoFile));
            }), o -> {
                hideLoading2();
            }, throwable -> {
                hideLoading2();
            });
        } else if (requestCode == REQUEST_CROP_PHOTO) {
            if (photoFile == null)
                return;
            String photoFilePath = photoFile.getAbsolutePath();
            // An avatar edit uploads the cropped file alone; any other edit type treats it as an
            // album photo.
            if (editType == TYPE_PHOTO) {//修改头像
                showLoading(false);
                showUploadProgress(0);
                File fl = new File(photoFilePath);
                //上传头像的文件
                ProfileSaveCallback callback = new ProfileSaveCallback(this);
                if (callbacks != null) {
                    callbacks.add(callback);
                }
                // ProfileSaveCallback receives the upload result, and AlbumUploadProgressListener
                // gets the progress updates.
                ApiHelper.uploadFile(fl, lifecycleBinder(), callback,
                        new AlbumUploadProgressListener(this));
            } else {
                // This list is shared by AlbumUploadFunction and AlbumSaveCallback, so whatever
                // the first adds is visible to the second.
                List<String> images = new ArrayList<>();
                showLoading(false);
                showUploadProgress(0);
                File fl = new File(photoFilePath);
                //上传相册照片
                io.reactivex.Observable observable = ApiHelper.uploadFile(fl, new VCardUploadProgressListener(this))
                        .ʻ(new AlbumUploadFunction(this, images));
                AlbumSaveCallback callback = new AlbumSaveCallback(this, images);
                if (callbacks != null) {
                    callbacks.add(callback);
                }
                ApiHelper.handleObservable(observable, lifecycleBinder(), callback);
            }
        } else {
            // The remaining branches all read values from the returned Intent.
            if (data == null) {
                return;
            }
            if (requestCode == REQUEST_ALBUM_PHOTO) {
                // Gallery images are not rotated here, so any degree left from an earlier camera
                // capture is cleared.
                photoDegree = 0;
                SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String ts = fmt.format(new Date());
                File file = null;
                try {
                    String fileName = "JPEG_" + ts + "_";
                    // File.createTempFile adds a random part between the prefix and ".jpg", so
                    // names are unique even within the same second; the file is created in the
                    // app's external cache directory.
                    file = File.createTempFile(fileName, ".jpg", getActivity().getExternalCacheDir());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                photoFile = file;
                // If the temp file could not be created, the exception has already been printed
                // and no crop is started.
                if (photoFile == null)
                    return;
                cropImage(data.getData(), Uri.fromFile(photoFile));
            } else if (requestCode == REQUEST_CHOOSE_ME) {
                // The "cities" string extra is turned into the list of city names that the radio
                // group shows.
                List<String> cities = OooO0o.OooO0O0.OooO00o.OooO00o.ʻ(data.getStringExtra("cities"), String.class);
                // Index 1 makes saveCities send one entry per city.
                binding.radioGroup.check(1);
                binding.radioGroup.setCities(cities);
                saveCities();
            } else if (requestCode != 19 && requestCode != 18) {
                // Text and country results are dropped if the profile has not loaded yet.
                if (profile == null) {
                    return;
                }
                String text, country;
                if (requestCode == REQUEST_NICK_NAME) {
                    text = data.getStringExtra("text");
                    saveField(text);
                } else if (requestCode == REQUEST_ABOUT) {
                    text = data.getStringExtra("text");
                    saveField(text);
                } else if (requestCode == REQUEST_TALENT) {
                    text = data.getStringExtra("text");
                    saveField(text);
                } else if (requestCode == REQUEST_WELCOME) {
                    text = data.getStringExtra("text");
                    saveField(text);
                } else if (requestCode == REQUEST_COUNTRY) {
                    // Only the text before the first "|" is saved: "AB|Name" gives "AB", and a
                    // value without "|" is saved whole. A missing "country" extra makes this line
                    // throw.
                    country = data.getStringExtra("country").split("\\|")[0];
                    saveField(country);
                }
            } else {
                //视频
                String videoPath = data.getStringExtra("camera_video_path");
                // With no path in the extra, the path is taken from the returned URI.
                if (TextUtils.isEmpty(videoPath)) {
                    Uri mVideoUri = data.getData();
                    // A file URI already carries the path; any other URI is looked up through the
                    // MediaStore DATA column.
                    if ("file".equals(mVideoUri.getScheme())) {
                        videoPath = mVideoUri.getPath();
                    } else {
                        Cursor cursor = null;
                        try {
                            String proj[] = {MediaStore.Video.Media.DATA};
                            cursor = getActivity().getContentResolver().query(mVideoUri, proj, null, null, null);
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                            cursor.moveToFirst();
                            videoPath = cursor.getString(column_index);
                        } catch (Exception e) {
                            e.getMessage();
                            videoPath = null;
                        } finally {
                            if (cursor != null) {//如果游标还未关闭,则关闭游标
                                cursor.close();
                            }
                        }
                    }
                }
                // An empty path skips the upload silently.
                if (!TextUtils.isEmpty(videoPath)) {
                    File videoFile = new File(videoPath);

                    File thumbnail = null;
                    // The thumbnail comes from the video itself and is written as a JPEG at
                    // quality 100 to a file named with the current millisecond.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                    String thunmnailPath = App.instance.getExternalCacheDir() + "/" + System.currentTimeMillis() + "_thumbnail.jpg";
                    // If saving fails, thumbnail stays null but the video upload still goes ahead.
                    if (ImageBindingAdapter.saveBitmapAsJpeg(bitmap, thunmnailPath, 100)) {
                        thumbnail = new File(thunmnailPath);

                    }
                    showLoading(false);
                    showUploadProgress(0);
                    videoInfo = new AnchorVideoInfo();
                    // The start time is passed to VideoUploadCallback. The observable uploads the
                    // file with progress reports, then passes the result to
                    // LocalVideoUploadFunction with the video and thumbnail files, and then to
                    // JidChecker.
                    long startTime = System.currentTimeMillis();
                    //上传视频
                    io.reactivex.Observable observable = ApiHelper.uploadFile(videoFile, new UploadProgressListener(this))
                            .ʻ(new LocalVideoUploadFunction(this, videoFile, thumbnail))
                            .ʻ(new JidChecker(this));
                    VideoUploadCallback callback = new VideoUploadCallback(this, startTime);
                    if (callbacks != null) {
                        callbacks.add(callback);
                    }
                    ApiHelper.handleObservable(observable, lifecycleBinder(), callback);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only a session that saved something clears the SessionManager callback.
        if (changed) {
            SessionManager.getInstance().setCallback(null);
        }
        super.onDestroy();
    }

    @Override
    public void lazyInit() {
        // Runs once the view is ready; it wires the listeners first and then either restores from
        // the Bundle or loads from the server.
        binding.toolbar.setConfirmIconRes(0);
        binding.toolbar.setOnBackClickListener(new CloseClickListener(this));
        // The age text is shown only when SessionManager reports the work info as editable.
        binding.ageText.setVisibility(SessionManager.isWorkInfoEditable() ? View.VISIBLE : View.GONE);
        binding.infoItem6.setVisibility(View.VISIBLE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.albumView.setOnAddItemListener(new PhotoPicker(this));
        binding.albumPublicVideoView.setOnAddItemListener(new FlashChargeDialog(this));
        binding.albumVideoView.setOnAddItemListener(new PrivateVideoPicker(this));
        binding.radioGroup.init(new ObservableData(this), new MessageChatFragment(this));
        Bundle bun = getArguments();
        // The keys read here match the ones onSaveInstanceState writes. The profile is rebuilt
        // from the stored card without a user request.
        if (bun != null) {
            changed = bun.getBoolean("mChanged");
            requestVCardResult = bun.getBoolean("mRequestVCardResult");
            String filePath = bun.getString("mPhotoFile");
            if (filePath != null) {
                photoFile = new File(filePath);
            }
            photoDegree = bun.getInt("mDegree");
            editType = bun.getInt("mEditType");
            vCard = bun.getParcelable("mVCard");
            profile = toUserProfile(vCard);
            bindProfile();
        } else {
            // Without a Bundle, three server reads start: the current user, a main-info consumer,
            // and the country and city options.
            changed = false;

            showLoading(true);
            UserCallback userCallback = new UserCallback(this);
            if (callbacks != null) {
                callbacks.add(userCallback);
            }
            ApiHelper.requestCurrentUserFromServer(lifecycleBinder(), userCallback);

            SessionManager.getInstance().addMainInfoConsumer(new MainInfoConsumer2(this));

            // 读取国家、城市的选项
            CityListCallback cityListCallback = new CityListCallback(this);
            if (callbacks != null) {
                callbacks.add(cityListCallback);
            }
            ApiHelper.requestProfileList(lifecycleBinder(), cityListCallback);
        }
    }

    @Override
    public void onAboutClick(View view) {
        editType = TYPE_ABOUT;
        // Opens the text editor seeded with the current value; its result comes back as
        // REQUEST_ABOUT.
        TextEditActivity.startForResult(getActivity(), REQUEST_ABOUT, R.string.edit_about, 80,
                profile.getAbout(), null);
    }

    @Override
    public void onTalentClick(View view) {
        editType = TYPE_TALENT;
        TextEditActivity.startForResult(getActivity(), REQUEST_TALENT, R.string.edit_talent, 80,
                profile.getTalent(), getResources().getString(R.string.hint_edit_talent));
    }

    @Override
    public void onAvatarClick(View view) {
        editType = TYPE_PHOTO;
        // The dialog's items come from a resource array; index 0 uses UIHelper.takePhotoLica,
        // index 1 the camera and index 2 the gallery.
        final List<String> items = Arrays.asList(getResources().getStringArray(R.array.photo_selections));
        BottomDialog dialog = new BottomDialog(getActivity(), items, index -> {
            String selectItem = items.get(index);
            switch (index) {
                case 0:
                    // The Lica option only sets photoFile when UIHelper.checkLicaInstalled returns
                    // true; otherwise the tap does nothing.
                    if (UIHelper.checkLicaInstalled(getActivity())) {
                        photoFile = UIHelper.takePhotoLica(getActivity());
                    }
                    break;
                case 1: // 拍照
                    checkCameraPermission(this);
                    break;
                case 2:// 相册
                    checkStoragePermission(this);
                    break;
            }
        });
        // The dialog's photo item is made visible before the dialog is shown.
        dialog.binding.photoItem.setVisibility(View.VISIBLE);
        dialog.show();
    }

    @Override
    public void onWelcomeClick(View view) {
        editType = TYPE_WELCOME;
        TextEditActivity.startForResult(getActivity(), REQUEST_WELCOME, R.string.edit_welcome, 80,
                profile.getWelcome(), null);
    }

    @Override
    public void onCountryClick(View view) {
        editType = TYPE_COUNTRY;
        SelectCountryActivity.start(getActivity(), REQUEST_COUNTRY, countryName);
    }

    @Override
    public void onNameClick(View view) {
        editType = TYPE_NICK_NAME;
        TextEditActivity.startForResult(getActivity(), REQUEST_NICK_NAME, R.string.edit_name, 22,
                profile.getName(), null);
    }

    @Override
    public void onGenderClick(View view) {
        editType = TYPE_GENDER;
        // Index 0 maps to gender 1 and any other index to 2; the same codes are read by
        // updateGenderView and syncPrefs.
        final List<String> items = Arrays.asList(new String[]{getString(R.string.male), getString(R.string.female)});
        new BottomDialog(getActivity(), items, index -> {
            String selectItem = items.get(index);
            int gender = 1;
            if (index == 0)
                gender = 1;
            else
                gender = 2;
            // The int is boxed to an Integer, which updateCardField and the success handler cast
            // back to int.
            saveField(gender);//保存性别
        }).show();
    }

    @Override
    public void onBirthdayClick(View view) {
        //生日
        editType = TYPE_BIRTHDAY;
        int yearInt, monthInt, dayInt;
        // The picker starts at the stored birthday, or at a fixed default with month 1 and day 1
        // when none is set.
        UserProfile.Birthday birthday = profile.getBirthday();
        if (birthday != null) {
            yearInt = birthday.year;
            monthInt = birthday.month;
            dayInt = birthday.day;
        } else {
            yearInt = 1990;
            monthInt = 1;
            dayInt = 1;
        }

        // The birthday defaults are computed before this check, but no dialog is built without an
        // Activity.
        if (getActivity() == null) {
            return;
        }
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // editType is set again at pick time so the save still targets the birthday if
                // another action changed it while the dialog was open.
                editType = TYPE_BIRTHDAY;
                // DatePicker months are zero-based: picking March gives month 2, which is stored
                // as 3.
                UserProfile.Birthday birthday = new UserProfile.Birthday(year, month + 1, dayOfMonth);
                saveField(birthday);
            }
        }, yearInt, monthInt - 1, dayInt);
        if (maxDateMillis == 0) {
            maxDateMillis = System.currentTimeMillis();
        }
        // The picker's latest allowed date is set to maxDateMillis.
        pickerDialog.getDatePicker().setMaxDate(maxDateMillis);
        pickerDialog.show();
    }

    public final void updateCountryView() {
        String countryCode = profile.getCountryCode();
        // The country code is mapped to a name through AppUtils.lookupCountryEntry and shown on
        // the country row.
        countryName = AppUtils.lookupCountryEntry(countryCode);
        binding.infoItem3.setRightText(countryName);
    }

    public final void updateGenderView() {
        int gender = profile.getGender();
        TextView genderText = binding.infoItem4.getRightTextView();
        // Gender 0 means unset: a smaller red hint is shown. Any other value shows male for 1 and
        // female otherwise.
        if (gender == 0) {
            genderText.setText(R.string.gender_hint);
            genderText.setTextSize(12);
            genderText.setTextColor(getResources().getColor(R.color.red));
        } else {
            genderText.setText(gender == 1 ? R.string.male : R.string.female);
            genderText.setTextSize(14);
            genderText.setTextColor(getResources().getColor(R.color.edit_gender));
            // Once a gender is set the row is disabled, so it can't be opened and changed again
            // from this screen.
            binding.infoItem4.setRightInvisible();
            binding.infoItem4.setEnabled(false);
        }
    }

    public static void showSaveSuccess(ChatMessage fragment) {
        // Uses the application context, and the fragment argument is not read.
        Toast.makeText(App.instance, R.string.edit_success, Toast.LENGTH_LONG).show();
    }

    public void bindProfile() {
        UserProfile profile = this.profile;
        // Empty country, about and welcome values get local defaults before binding; they are not
        // sent to the server here.
        if (TextUtils.isEmpty(profile.getCountryCode())) {
            profile.setCountryCode(DeviceUtils.getCountry2());
        }
        if (TextUtils.isEmpty(profile.getAbout()))
            profile.setAbout(getString(R.string.default_about));

        if (TextUtils.isEmpty(profile.getWelcome()))
            profile.setWelcome(getString(R.string.default_welcome));
        // The binding is set and flushed before the fragment is bound as the layout's item, which
        // implements ViewEventListener.
        binding.setProfile(profile);
        binding.executePendingBindings();
        binding.setItem(this);

        ImageBindingAdapter.loadAvatar(binding.avatarImage, profile.getAvatarUrl());

        updateCountryView();
        updateGenderView();

        //相册
        List<String> profilePictures = profile.getAlbums();
        // Each album URL is used both as the key and as the value of its entry.
        if (profilePictures != null) {
            for (String url : profilePictures) {
                binding.albumView.addBitmap(url, url);
            }
        }
        //公开视频
        AnchorVideoInfo video = profile.getVideo();
        // Only the single public video stored on the profile is shown.
        if (video != null) {
            binding.albumPublicVideoView.addBitmap(video.videoId, video);
        }

        // Private videos come from the card when requestVCardResult is set; otherwise they are
        // fetched for the current user's JID.
        if (requestVCardResult) {
            //私人视频
            for (VCProto.VideoInfo info : vCard.privateVideos) {
                AnchorVideoInfo anchorVideo = new AnchorVideoInfo(info.thumbnailUrl, info.videoUrl, info.checkSum);
                binding.albumVideoView.addBitmap(anchorVideo.videoId, anchorVideo);
            }
        } else {
            String uid = SessionManager.getUserJid();
            PrivateVideosCallback callback = new PrivateVideosCallback(this);
            if (callbacks != null) {
                callbacks.add(callback);
            }
            ApiHelper.requestPrivateVideos(uid, lifecycleBinder(), callback);
        }
    }

    /**
     * 保存所选城市
     */
    public final void saveCities() {
        // Overwrites editType, so any later saveField call needs a click handler to set it again
        // first.
        editType = TYPE_CITIES;
        int checkIndex = binding.radioGroup.getCheckIndex();
        final ArrayList<KeyValue> list = new ArrayList<>();
        // Index 1 sends one entry per selected city, index 2 a single entry with a null city, and
        // any other index an empty list.
        if (checkIndex == 1) {
            for (String city : binding.radioGroup.getCities()) {
                list.add(new KeyValue(profile.getCountryCode(), city));
            }
        } else if (checkIndex == 2) {
            list.add(new KeyValue(profile.getCountryCode(), null));
        }
        ApiCallback<Void> callback = new ApiCallback<Void>() {
            @Override
            public void onFail(String msg) {
                hideLoading2();
                EventTracker.logResultFailure("event_edit_privacy_save", msg);
                Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Void data) {
                hideLoading2();
                setResultOk();
                // On success the list is logged as JSON alongside the event name.
                EventTracker.logResultSuccess("event_edit_privacy_save", new Gson().toJson(list));
            }
        };
        if (callbacks != null) {
            callbacks.add(callback);
        }
        ApiHelper.updateProfileList(lifecycleBinder(), list, callback);
    }

    public static void saveAlbums(ChatMessage fragment, List<String> list) {
        fragment.showLoading(false);
        // Requires fragment.vCard to be loaded. The whole album list replaces the card's albums
        // before the full card is sent.
        fragment.vCard.albums = list.toArray(new String[list.size()]);
        ApiProvider.requestUpdateVCard(fragment.lifecycleBinder(), fragment.vCard, new SaveAlbumsCallback(fragment, list));
    }

    public static void saveVideos(ChatMessage fragment, List<AnchorVideoInfo> list) {
        fragment.showLoading(false);
        // TYPE_PUBLIC_VIDEO writes the public list; any other edit type writes the private list.
        if (fragment.editType == TYPE_PUBLIC_VIDEO) {
            fragment.vCard.publicVideos = fragment.toVideoInfos(list);
        } else {
            fragment.vCard.privateVideos = fragment.toVideoInfos(list);
        }
        ApiProvider.requestUpdateVCard(fragment.lifecycleBinder(), fragment.vCard, new SaveVideosCallback(fragment, list));
    }

    /**
     * Static helpers like this one give callbacks outside the fragment access to its protected
     * binding and finish call.
     */
    public static ViewDataBinding getBinding(ChatMessage fragment) {
        return fragment.binding;
    }

    public static void exitEditing(ChatMessage fragment) {
        fragment.finishActivity();
    }

    public static void loadVCard(ChatMessage fragment, User user) {
        // The card request is subscribed under the fragment's lifecycle; VCardConsumer receives
        // the card along with the given user, and VCardErrorConsumer handles errors.
        ImageBindingAdapter.subscribe(ApiProvider.requestVCard(), fragment.lifecycleBinder(),
                new VCardConsumer(fragment, user), new VCardErrorConsumer(fragment));
    }

    public static void checkStoragePermission(ChatMessage fragment) {
        // When the permission is missing, editType doubles as the request code;
        // onRequestPermissionsResult then continues by the permission's name rather than by that
        // code.
        if (ImageBindingAdapter.hasPermissionGranted(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fragment.openAlbum();
        } else {
            ImageBindingAdapter.requestPermissionsSafely(fragment.getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, fragment.editType);
        }
    }

    //权限查询
    public static void checkCameraPermission(ChatMessage fragment) {
        if (ImageBindingAdapter.hasPermissionGranted(fragment.getActivity(), Manifest.permission.CAMERA)) {
            fragment.openCamera();
        } else {
            ImageBindingAdapter.requestPermissionsSafely(fragment.getActivity(),
                    new String[]{Manifest.permission.CAMERA}, fragment.editType);
        }
    }

    public final void openCamera() {
        // Photo types take a still photo into photoFile, and video types start CameraActivity with
        // code 19; any other edit type does nothing.
        switch (editType) {
            case TYPE_PHOTO:
            case TYPE_ALBUM_PHOTO:
                photoFile = UIHelper.takePhoto(getActivity());
                break;
            case TYPE_PUBLIC_VIDEO:
            case TYPE_PRIVATE_VIDEO:
                CameraActivity.start(getActivity(), null, 19);
                break;
        }
    }

    public final void openAlbum() {
        switch (editType) {
            case TYPE_PHOTO:
            case TYPE_ALBUM_PHOTO:
                // Photo types open the gallery for images and video types for videos; any other
                // edit type does nothing.
                UIHelper.getPhotoFromAlbum(getActivity());
                break;
            case TYPE_PUBLIC_VIDEO:
            case TYPE_PRIVATE_VIDEO:
                UIHelper.getVideoFromAlbum(getActivity());
                break;
        }
    }

    public final void cropImage(Uri srcUri, Uri dstUri) {
        int x = 3;
        // Album photos crop at 3:4 and avatars at 3:3, which is square.
        int y = editType == TYPE_ALBUM_PHOTO ? 4 : 3;
        UIHelper.cropPhoto(srcUri, dstUri, x, y, getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission and the first result are checked; a denial does nothing.
        if (permissions.length > 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Manifest.permission.CAMERA.equals(permissions[0])) {
                openCamera();
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                openAlbum();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Written under the same keys that lazyInit reads back.
        bundle.putBoolean("mChanged", changed);
        bundle.putBoolean("mRequestVCardResult", requestVCardResult);
        if (photoFile != null) {
            bundle.putString("mPhotoFile", photoFile.getAbsolutePath());
        }
        bundle.putInt("mDegree", photoDegree);
        bundle.putInt("mEditType", editType);
        bundle.putParcelable("mVCard", vCard);
    }

    public void confirmExit() {
        boolean exit;
        // Exit is allowed at once when no profile is loaded. Otherwise avatar, name, gender,
        // birthday, album, private videos and public videos are each checked, and every missing
        // one is marked red.
        if (profile != null) {
            boolean missing = false;

            //头像是否存在
            if (TextUtils.isEmpty(profile.getAvatarUrl())) {
                binding.nameText.setTextColor(getResources().getColor(R.color.red));
                missing = true;
            }
            //用户名是否存在
            if (TextUtils.isEmpty(profile.getName())) {
                //没有的话名字所在框框的左侧就要显示red
                binding.infoItem5.setLeftTextColor(R.color.red);
                missing = true;
            }
            //性别是否存在
            if (profile.getGender() == 0) {
                binding.infoItem4.setLeftTextColor(R.color.red);
                missing = true;
            }
            //生日是否存在
            if (profile.getBirthday() == null) {
                //没有的话出生日期所在框框的左侧就要显示red
                binding.infoItem2.setLeftTextColor(R.color.red);
                missing = true;
            }
            //相册是否存在
            if (binding.albumView.isEmpty()) {
                binding.albumView.setTitleColor(R.color.red);
                missing = true;
            }
            //私人视频墙是否存在
            if (binding.albumVideoView.isEmpty()) {
                binding.albumVideoView.setTitleColor(R.color.red);
                missing = true;
            }
            //公开视频墙是否存在
            if (binding.albumPublicVideoView.isEmpty()) {
                binding.albumPublicVideoView.setTitleColor(R.color.red);
                missing = true;
            }
            exit = !missing;
        } else {
            exit = true;
        }
        if (exit) {
            finishActivity();
        } else {
            // With anything missing, a dialog asks for confirmation; its confirm button dismisses
            // the dialog and then finishes through exitEditing.
            ExitDialog dialog = new ExitDialog(getActivity());
            View.OnClickListener exitListener = v -> exitEditing(this);
            dialog.binding.cancelButton.setOnClickListener(new CancelClickListener(dialog));
            dialog.binding.confirmButton.setOnClickListener(new DismissThenClickListener(dialog, exitListener));
            dialog.show();
        }
    }

    public void setResultOk() {
        // Does nothing when the fragment is detached from its Activity.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    public final VCProto.VideoInfo toVideoInfo(AnchorVideoInfo info) {
        // Copies videoId into thumbnailUrl, title into videoUrl and url into checkSum.
        VCProto.VideoInfo videoInfo = new VCProto.VideoInfo();
        videoInfo.thumbnailUrl = info.videoId;
        videoInfo.videoUrl = info.title;
        videoInfo.checkSum = info.url;

        return videoInfo;
    }

    public final VCProto.VideoInfo[] toVideoInfos(List<AnchorVideoInfo> infoList) {
        // The array has the list's size, so an empty list produces an empty array.
        VCProto.VideoInfo[] videoInfos = new VCProto.VideoInfo[infoList.size()];
        for (int i = 0; i < infoList.size(); i++) {
            videoInfos[i] = toVideoInfo(infoList.get(i));
        }
        return videoInfos;
    }

    public final UserProfile toUserProfile(VCProto.VCard vCard) {
        // A null card yields an empty UserProfile.
        UserProfile profile = new UserProfile();

        if (vCard != null) {
            profile.setAvatarUrl(vCard.avatarUrl);
            profile.setName(vCard.nickName);
            profile.setGender(vCard.gender);
            try {
                // A date of birth that can't be parsed is ignored, leaving the birthday unset.
                UserProfile.Birthday birthday = UserProfile.Birthday.parseFormatedString(vCard.dateOfBirth);
                profile.setBirthday(birthday);
            } catch (Exception e) {
            }
            profile.setCountryCode(vCard.countryCode);
            profile.setAbout(vCard.about);
            profile.setTalent(vCard.talent);
            profile.setWelcome(vCard.welcome);
            profile.setAlbums(Arrays.asList(vCard.albums));
            VCProto.VideoInfo[] videoInfos = vCard.publicVideos;
            // Only the first public video is kept on the profile.
            if (videoInfos != null && videoInfos.length > 0) {
                VCProto.VideoInfo info = videoInfos[0];
                AnchorVideoInfo anchorVideoInfo = new AnchorVideoInfo(info.thumbnailUrl,
                        info.videoUrl, info.checkSum);
                profile.setVideo(anchorVideoInfo);
            }
        }
        return profile;
    }

    public final void syncPrefs(UserProfile profile) {
        int gender = profile.getGender();
        // Gender 1 becomes "male", 2 "female" and 0 "none"; any other value becomes an empty
        // string.
        String value = "";
        switch (gender) {
            case 1:
                value = "male";
                break;
            case 2:
                value = "female";
                break;
            case 0:
                value = "none";
                break;
        }
        String profileGender = AppConfig.getInstance().getStringOrDefault("profile_gender");
        // Each setting is written only when it differs from the stored value.
        if (!TextUtils.equals(value, profileGender)) {
            AppConfig.getInstance().saveString("profile_gender", value);
        }

        String countryCode = profile.getCountryCode();
        String profileCountryCode = AppConfig.getInstance().getStringOrDefault("profile_country_code");
        if (!TextUtils.equals(countryCode, profileCountryCode)) {
            AppConfig.getInstance().saveString("profile_country_code", countryCode);
        }
    }
}
