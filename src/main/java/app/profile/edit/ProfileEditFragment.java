/*
 * Edits the signed-in user's profile card: it loads the card from the server or rebuilds it from
 * saved arguments, shows it through data binding, and writes changes back. A single-field edit
 * follows one path: an edit method sets editType and opens a picker or text editor,
 * onActivityResult passes the returned value to saveField, and saveField writes it into vCard
 * through applyFieldToCard and sends the card. On success the value is copied into profile and the
 * label is recolored; on failure vCard gets the backup back. editType is shared state read by the
 * permission helpers, openCamera, openAlbum, saveField and applyFieldToCard, so it must be set
 * before any of them runs. Photo and video results go through upload chains whose callbacks are
 * registered and bound to the fragment's destroy.
 */
package app.profile.edit;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import app.analytics3.EventTracker;

import app.account.SessionManager;

import app.callbacks.MultiCallback;

import app.config.AppConfig;

import app.databinding.ProfileEditBinding;

import app.dispatch.TaskDispatcher;

import app.base.ui.BaseFragment;

import chat.model.KeyValue;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.ApiHelper;
import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.CallbackDispatcher;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.camera.CameraActivity;
import com.live.videochat.module.mine.edit.SelectCountryActivity;
import com.live.videochat.module.mine.edit.TextEditActivity;
import com.live.videochat.ui.widgets.BottomDialog;
import com.live.videochat.ui.widgets.DialogConfirmListener;
import com.live.videochat.ui.widgets.DialogDismissListener;
import com.live.videochat.ui.widgets.EditExitDialog;
import com.live.videochat.utility.BitmapFileUtils;
import com.live.videochat.utility.DeviceUtils;
import com.live.videochat.utility.ImageLoader;
import com.live.videochat.utility.PermissionHelper;
import com.live.videochat.utility.UIHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Observable;

import reactive.ApiCall;

import json.JsonUtil;

import country.CountryCodes;

import request.RequestHelper;

import presenter.ContentPresenter;

/**
 * The overridden edit and picker methods come from ContentPresenter; loadProfile sets this
 * fragment as the binding's view model so the layout can call them.
 */
public class ProfileEditFragment extends BaseFragment<ProfileEditBinding> implements ContentPresenter {

    /**
     * Values of editType. NONE is also the 0 passed to setConfirmIconRes. The permission helpers
     * pass editType as their request code, but onRequestPermissionsResult ignores that code and
     * decides by permission name.
     */
    public static final int NONE            = 0;
    private static final int PHOTO           = 1;
    private static final int NAME            = 2;
    private static final int GENDER          = 3;
    private static final int BIRTH_DATE      = 4;
    private static final int ABOUT           = 5;
    private static final int TALENT          = 6;
    private static final int COUNTRY         = 7;
    private static final int WELCOME         = 8;
    private static final int ALBUM_PHOTO     = 9;
    private static final int PUBLIC_VIDEO    = 10;
    private static final int ALBUM_VIDEO     = 11;
    private static final int PRIVACY         = 12;

    /**
     * Codes compared with requestCode in onActivityResult; the other branches there do not look at
     * REQUEST_CROP's value.
     */
    private static final int REQUEST_SELECT_COUNTRY = 1;
    private static final int REQUEST_USER_NAME      = 2;
    private static final int REQUEST_USER_ABOUT     = 3;
    private static final int REQUEST_USER_WELCOME   = 4;
    private static final int REQUEST_USER_TALENT    = 5;
    private static final int REQUEST_CITY           = 6;
    private static final int REQUEST_PHOTO          = 16;
    private static final int REQUEST_CAMERA         = 17;
    private static final int REQUEST_VIDEO          = 18;
    private static final int REQUEST_CAMERA_VIDEO   = 19;
    private static final int REQUEST_CROP           = 6709;

    /**
     * File that the camera or cropper writes to. onSaveInstanceState saves its path, so a
     * recreated fragment can still find the capture.
     */
    public File photoFile;
    public String countryName;
    public UserProfile   profile;
    public VCProto.VCard vCard;
    /**
     * Set only after a field save succeeds; onDestroy then asks SessionManager to refresh main
     * info.
     */
    public boolean changed;
    /**
     * When true, loadProfile reads private videos from vCard instead of requesting them from the
     * server.
     */
    public boolean vCardRequested = false;
    /**
     * Upper bound for the birthday picker; 0 means unset, and openBirthdayPicker then uses the
     * current time.
     */
    public long  maxDateMillis;
    public int photoDegree;
    public int editType;
    public SharedPreferences prefs;
    public String pendingText;
    /**
     * Replaced by a fresh instance before each video upload chain starts.
     */
    public AnchorVideoInfo videoInfo;

    /**
     * Bound to the fragment's destroy, so results that arrive after destroy do not reach the two
     * consumers.
     */
    public static void requestVCard(ProfileEditFragment fragment, User user) {
        RequestHelper.subscribe(ApiProvider.requestVCard(), fragment.bindToDestroy(),
                new VCardLoadConsumer(fragment, user), new LoadErrorConsumer(fragment));
    }

    /**
     * If the permission is already held, the album opens at once. Otherwise the request result
     * arrives in onRequestPermissionsResult, which opens the album only if access is granted.
     */
    public static void checkStoragePermission(ProfileEditFragment fragment) {
        if (PermissionHelper.hasPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            fragment.openAlbum();
        } else {
            PermissionHelper.requestPermissions(fragment.getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, fragment.editType);
        }
    }

    /**
     * Replaces the whole albums array in vCard before sending. Every list element must be a
     * String, or toArray throws ArrayStoreException.
     */
    public static void saveAlbums(ProfileEditFragment fragment, List list) {
        fragment.showSavingDialog();
        fragment.vCard.albums = (String[]) list.toArray(new String[list.size()]);
        ApiProvider.requestUpdateVCard(fragment.bindToDestroy(), fragment.vCard, new AlbumListSaveCallback(fragment, list));
    }

    public static void saveVideos(ProfileEditFragment fragment, List list) {
        fragment.showSavingDialog();
        // Any editType other than PUBLIC_VIDEO, such as ALBUM_VIDEO, replaces privateVideos.
        if (fragment.editType == PUBLIC_VIDEO) {
            fragment.vCard.publicVideos = fragment.toVideoInfoArray(list);
        } else {
            fragment.vCard.privateVideos = fragment.toVideoInfoArray(list);
        }
        ApiProvider.requestUpdateVCard(fragment.bindToDestroy(), fragment.vCard, new VideoSaveCallback2(fragment, list));
    }

    /**
     * Uses the application instance rather than the fragment's activity, so the toast does not
     * depend on the fragment being attached.
     */
    public static void showSaveSuccess(ProfileEditFragment fragment) {
        Toast.makeText(App.instance, R.string.edit_success, Toast.LENGTH_LONG).show();
    }

    /**
     * Same flow as checkStoragePermission, but opens the camera on grant.
     */
    public static void checkCameraPermission(ProfileEditFragment fragment) {
        if (PermissionHelper.hasPermission(fragment.getActivity(), Manifest.permission.CAMERA)) {
            fragment.openCamera();
        } else {
            PermissionHelper.requestPermissions(fragment.getActivity(),
                    new String[]{Manifest.permission.CAMERA}, fragment.editType);
        }
    }

    /**
     * Wires the listeners, then takes one of two paths. The restore path reads state from the
     * arguments bundle under the same keys that onSaveInstanceState writes. The fresh path loads
     * everything from the server.
     */
    @Override
    public final void markViewCreated() {
        binding.toolbar.setConfirmIconRes(NONE);
        binding.toolbar.setOnBackClickListener(new BackClickListener(this));
        binding.bioText.setVisibility(SessionManager.canEditWork() ? View.VISIBLE : View.GONE);
        binding.incomeItem.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding .albumView.setOnAddItemListener(new PhotoAlbumCallback(this));
        binding.publicVideoView.setOnAddItemListener(new ProfileAlbumListener(this));
        binding.albumVideoView.setOnAddItemListener(new VideoAlbumCallback(this));
        binding.genderGroup.init(new CitySelectClickListener(this), new ModeChangeListener(this));

        // Restoring makes no server call for the card; profile is rebuilt from the saved vCard,
        // and loadProfile requires that result to be non-null.
        Bundle restoreData = getArguments();
        if (restoreData != null) {
            changed = restoreData.getBoolean("mChanged");
            vCardRequested = restoreData.getBoolean("mRequestVCardResult");
            String photoPath = restoreData.getString("mPhotoFile");
            if(photoPath != null) {
                photoFile = new File(photoPath);
            }
            photoDegree = restoreData.getInt("mDegree");
            editType = restoreData.getInt("mEditType");
            vCard = restoreData.getParcelable("mVCard");
            profile = toUserProfile(vCard);

            loadProfile();
        } else {
            // Fresh start: three independent requests run for the current user, main info and the
            // profile list. Each callback is registered before its request starts.
            changed = false;
            showLoading();

            LifecycleTransformer transformer = bindToDestroy();
            UserInfoCallback2 userInfoCallback = new UserInfoCallback2(this);
            registerCallback(userInfoCallback);
            ApiHelper.requestCurrentUserFromServer(transformer, userInfoCallback);
            SessionManager.getInstance().getMainInfoAsync(new ServerTimeCallback(this));
            LifecycleTransformer citiesTransformer = bindToDestroy();
            CitiesLoadCallback citiesCallback = new CitiesLoadCallback(this);
            registerCallback(citiesCallback);
            ApiHelper.requestProfileList(citiesTransformer, citiesCallback);
        }
    }

    /**
     * Returns an empty profile for a null card. Only the first public video becomes the profile
     * video. albums must be non-null, because Arrays.asList throws on a null array.
     */
    public final UserProfile toUserProfile(VCProto.VCard vCard) {
        UserProfile profile = new UserProfile();
        if(vCard != null) {
            profile.setAvatarUrl(vCard.avatarUrl);
            profile.setName(vCard.nickName);
            profile.setGender(vCard.gender);
            // Any parse exception leaves the birthday null, which validateProfile then marks as
            // missing.
            try {
                profile.setBirthday(UserProfile.Birthday.parseFormatedString(vCard.dateOfBirth));
            } catch (Exception e) {
                //parse birthday error.
            }
            profile.setCountryCode(vCard.countryCode);
            profile.setAbout(vCard.about);
            profile.setTalent(vCard.talent);
            profile.setWelcome(vCard.welcome);
            profile.setAlbums(Arrays.asList(vCard.albums));
            if(vCard.publicVideos != null && vCard.publicVideos.length > 0) {
                VCProto.VideoInfo info = vCard.publicVideos[0];
                profile.setVideo(new AnchorVideoInfo(info.thumbnailUrl, info.videoUrl, info.checkSum));
            }
        }

        return profile;
    }

    /**
     * Copies videoId into thumbnailUrl, title into videoUrl and url into checkSum. loadProfile and
     * toUserProfile pass those three fields back to AnchorVideoInfo's constructor in that order.
     */
    public final VCProto.VideoInfo toVideoInfo(AnchorVideoInfo video) {
        VCProto.VideoInfo info = new VCProto.VideoInfo();
        info.thumbnailUrl = video.videoId;
        info.videoUrl = video.title;
        info.checkSum = video.url;
        return info;
    }

    /**
     * Keeps the list's order and length; an empty list gives an empty array.
     */
    public final VCProto.VideoInfo[] toVideoInfoArray(List<AnchorVideoInfo> vList) {
        VCProto.VideoInfo[] output = new VCProto.VideoInfo[vList.size()];
        for (int i = 0; i < vList.size(); i++) {
            output[i] = toVideoInfo(vList.get(i));
        }
        return output;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user_edit;
    }

    /**
     * Keys must match those read in markViewCreated. When photoFile is null no path is stored, so
     * the restored field stays null.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean("mChanged", changed);
        outState.putBoolean("mRequestVCardResult", vCardRequested);
        if(photoFile != null)
            outState.putString("mPhotoFile", photoFile.getAbsolutePath());
        outState.putInt("mDegree", photoDegree);
        outState.putInt("mEditType", editType);
        outState.putParcelable("mVCard", vCard);
    }

    /**
     * Acts only on the first permission and its result; a denial does nothing. requestCode is not
     * consulted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(permissions.length > 0 && grantResults.length > 0
                && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
            if(Manifest.permission.CAMERA.equals(permissions[0])) {
                openCamera();
            } else if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                openAlbum();
            }
        }
    }

    /**
     * The order of checks matters. Camera and crop results are handled before the null-data check
     * because they use photoFile, not the intent. The profile null check comes after the video
     * branch, so only text and country results are dropped when no profile is loaded.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode != Activity.RESULT_OK) return;

        // Records the rotation that UIHelper reports for the captured file before the background
        // task runs.
        if(requestCode == REQUEST_CAMERA && photoFile != null) {
            photoDegree = UIHelper.getPhotoDegree(photoFile.getAbsolutePath());
            showLoading();
            TaskDispatcher task = new TaskDispatcher(this, 19);
            RequestHelper.request(
                    Observable.create(task),
                    new CallbackDispatcher(this, 26),
                    new MultiCallback(this, 26)
            );
        } else if(requestCode == REQUEST_CROP && photoFile != null) {
            String photoName = photoFile.getAbsolutePath();

            // An avatar goes through a single upload with its own progress listener. Any other
            // editType (album photo) uploads and then updates the album. AlbumUpdateFunction and
            // AlbumSaveCallback share one albums list instance.
            if(editType == PHOTO) {
                showSavingDialog();
                showUploadProgress(0);
                File avatarFile = new File(photoName);
                LifecycleTransformer transformer = bindToDestroy();
                ProfileUploadCallback uploadCallback = new ProfileUploadCallback(this);
                registerCallback(uploadCallback);
                ApiHelper.uploadFile(avatarFile, transformer, uploadCallback, new UploadProgressListener3(this));
            } else {
                showSavingDialog();
                showUploadProgress(0);
                final List<String> albums = new ArrayList<>();
                Observable call = ApiHelper.uploadFile(new File(photoName), new FileUploadProgressListener(this))
                        .flatMap(new AlbumUpdateFunction(this, albums));
                LifecycleTransformer transformer = bindToDestroy();
                AlbumSaveCallback saveCallback = new AlbumSaveCallback(this, albums);
                registerCallback(saveCallback);
                ApiHelper.handleObservable(call, transformer, saveCallback);
            }
        } else if(data == null) {
            return;
        } else if(requestCode == REQUEST_PHOTO) {
            // A picked gallery image gets rotation 0 and is cropped into a new cache file.
            photoDegree = 0;

            // The name uses the pattern yyyyMMdd_HHmmss; createTempFile then adds its own unique
            // characters and the ".jpg" suffix.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File image = null;
            try {
                File albumDir = getActivity().getExternalCacheDir();
                image = File.createTempFile(imageFileName, ".jpg", albumDir);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If creating the file failed, photoFile is cleared and no crop starts.
            photoFile = image;
            if(photoFile == null) return;

            // The crop gets 3 and then 4 for an album photo, or 3 and 3 for any other editType.
            int minAspectX = editType == ALBUM_PHOTO ? 4 : 3;
            UIHelper.cropPhoto(data.getData(), Uri.fromFile(photoFile), 3, minAspectX, getActivity());
        } else if(requestCode == REQUEST_CITY) {
            // Choosing cities forces privacy mode 1 with the parsed list, then saves privacy right
            // away.
            String selectedList = data.getStringExtra("cities");
            List<String> cityList = JsonUtil.parseCities(selectedList);

            binding.genderGroup.check(1);
            binding.genderGroup.setCities(cityList);
            savePrivacy();
        } else if(requestCode == REQUEST_CAMERA_VIDEO || requestCode == REQUEST_VIDEO) {
            String filePath = data.getStringExtra("camera_video_path");
            if(TextUtils.isEmpty(filePath)) {
                Uri uri = data.getData();
                Context context = getActivity();
                // A file Uri already carries the path. Any other Uri is looked up in the "_data"
                // column. A missing column, a null cursor or an empty result throws, and the catch
                // turns that into a null path.
                if ("file".equals(uri.getScheme())) {
                    filePath = uri.getPath();
                } else {
                    // look the file path up through the content resolver
                    Cursor cursor = null;
                    try {
                        cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                        int columnIndex = cursor.getColumnIndexOrThrow("_data");
                        cursor.moveToFirst();
                        filePath = cursor.getString(columnIndex);
                    } catch (Exception e) {
                        filePath = null;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }

            // Without a resolvable path nothing is uploaded and no dialog is shown.
            if(TextUtils.isEmpty(filePath)) {
                return;
            }

            File videoFile = new File(filePath);
            // The cover file exists only when saveJpeg reports success; otherwise null goes into
            // the chain.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);

            String path = App.instance.getExternalCacheDir() + File.separator +
                    System.currentTimeMillis() + "_thumbnail.jpg";
            File coverFile = BitmapFileUtils.saveJpeg(thumbnail, path, 100) ? new File(path) : null;

            showSavingDialog();
            showUploadProgress(0);
            videoInfo = new AnchorVideoInfo();
            // The start time in millis is handed to VideoSaveCallback as the review id.
            final long reviewId = System.currentTimeMillis();
            // Three steps run in sequence, each starting from the previous step's emission: upload
            // the video, then SaveAndUploadFile with the video and cover, then
            // VideoUpdateFunction.
            Observable call = ApiHelper.uploadFile(videoFile, new UploadProgressListener(this))
                    .flatMap(new SaveAndUploadFile(this, videoFile, coverFile))
                    .flatMap(new VideoUpdateFunction(this));
            LifecycleTransformer transformer = bindToDestroy();
            VideoSaveCallback saveCallback = new VideoSaveCallback(this, reviewId);
            registerCallback(saveCallback);
            ApiHelper.handleObservable(call, transformer, saveCallback);
        } else if (profile == null) {
            return;
        } else if(requestCode == REQUEST_USER_NAME) {
            // All four text results go through saveField. The vCard field is chosen by the
            // editType set by the method that opened the editor, not by requestCode.
            saveField(data.getStringExtra("text"));
        } else if(requestCode == REQUEST_USER_ABOUT) {
            saveField(data.getStringExtra("text"));
        } else if(requestCode == REQUEST_USER_TALENT) {
            saveField(data.getStringExtra("text"));
        } else if(requestCode == REQUEST_USER_WELCOME) {
            saveField(data.getStringExtra("text"));
        } else if(requestCode == REQUEST_SELECT_COUNTRY) {
            // The country extra is split on "|" and only the first part is kept; for example
            // "AB|Name" saves "AB".
            saveField(data.getStringExtra("country").split("\\|")[0]);
        }
    }

    /**
     * photoFile keeps the file returned by takePhoto, which the REQUEST_CAMERA branch later reads.
     * Video types open the in-app camera instead. Other editType values do nothing.
     */
    public final void openCamera() {
        switch (editType) {
            case PHOTO:
            case ALBUM_PHOTO:
                photoFile = UIHelper.takePhoto(getActivity());
                break;
            case PUBLIC_VIDEO:
            case ALBUM_VIDEO:
                ComponentActivity activity = getActivity();
                Intent intent = new Intent(activity, CameraActivity.class);
                intent.putExtra("requestType", 2);
                activity.startActivityForResult(intent, REQUEST_CAMERA_VIDEO);
                break;
        }
    }

    /**
     * Photo types open the image gallery and video types the video gallery; other editType values
     * do nothing.
     */
    public final void openAlbum() {
        switch (editType) {
            case PHOTO:
            case ALBUM_PHOTO:
                UIHelper.getPhotoFromAlbum(getActivity());
                break;
            case PUBLIC_VIDEO:
            case ALBUM_VIDEO:
                UIHelper.getVideoFromAlbum(getActivity());
                break;
        }
    }

    /**
     * profile must be non-null. Empty country, about and welcome values are filled with the locale
     * country and default strings, in profile only, not in vCard. The model is bound and pending
     * bindings run before the view model is set.
     */
    public final void loadProfile() {
        final UserProfile profile = this.profile;
        if(TextUtils.isEmpty(profile.getCountryCode()))
            profile.setCountryCode(DeviceUtils.getLocaleCountry());
        if(TextUtils.isEmpty(profile.getAbout()))
            profile.setAbout(getString(R.string.default_about));
        if(TextUtils.isEmpty(profile.getWelcome()))
            profile.setWelcome(getString(R.string.default_welcome));
        binding.setUserProfile(this.profile);
        binding.executePendingBindings();
        binding.setViewModel(this);
        ImageLoader.loadAvatarImage(binding.avatarView, this.profile.getAvatarUrl());
        showCountry();
        showGender();
        List<String> albums = this.profile.getAlbums();
        if(albums != null) {
            // Each album URL serves as both the item's key and its value.
            for (String avatarUrl : albums) binding.albumView.addBitmap(avatarUrl, avatarUrl);
        }
        AnchorVideoInfo video = this.profile.getVideo();
        if(video != null) {
            binding.publicVideoView.addBitmap(video.videoId, video);
        }

        // A restored card supplies private videos directly, which needs a non-null vCard and
        // privateVideos array. Otherwise they are requested for the current user's id.
        if(vCardRequested) {
            AnchorVideoInfo item;
            for(VCProto.VideoInfo info : vCard.privateVideos) {
                item = new AnchorVideoInfo(info.thumbnailUrl, info.videoUrl, info.checkSum);
                binding.albumVideoView.addBitmap(item.videoId, item);
            }
        } else {
            String followerId = SessionManager.getCurrentJid();
            LifecycleTransformer transformer = bindToDestroy();
            VideoListCallback videoListCallback = new VideoListCallback(this);
            registerCallback(videoListCallback);
            ApiHelper.requestPrivateVideos(followerId, transformer, videoListCallback);
        }
    }

    /**
     * Checks required items and colors each missing one red. If all pass, or no profile is loaded,
     * the activity finishes. Otherwise a dialog asks first, and its confirm button still finishes.
     */
    public final void validateProfile() {
        boolean pass = true;

        final UserProfile profile = this.profile;
        if(profile != null) {
            // Each check colors the same view that saveField's onSuccess resets: nameText for
            // avatar, educationItem for name, occupationItem for gender, heightItem for birthday.
            if(TextUtils.isEmpty(profile.getAvatarUrl())) {
                pass = false;
                binding.nameText.setTextColor(getResources().getColor(R.color.red));
            }

            if(TextUtils.isEmpty(profile.getName())) {
                pass = false;
                binding.educationItem.setLeftTextColor(R.color.red);
            }

            if(profile.getGender() == 0) {
                pass = false;
                binding.occupationItem.setLeftTextColor(R.color.red);
            }

            if(profile.getBirthday() == null) {
                pass = false;
                binding.heightItem.setLeftTextColor(R.color.red);
            }

            // Album and video checks read the views' contents, not profile.
            if (binding.albumView.isEmpty()) {
                pass = false;
                binding.albumView.setTitleColor(R.color.red);
            }

            if (binding.albumVideoView.isEmpty()) {
                pass = false;
                binding.albumVideoView.setTitleColor(R.color.red);
            }

            if (binding.publicVideoView.isEmpty()) {
                pass = false;
                binding.publicVideoView.setTitleColor(R.color.red);
            }
        }

        if(pass) {
            finishActivity();
        } else {
            EditExitDialog dialog = new EditExitDialog(getActivity());
            View.OnClickListener confirmListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishActivity();
                }
            };
            dialog.binding.cancelButton.setOnClickListener(new DialogDismissListener(dialog));
            dialog.binding.confirmButton.setOnClickListener(new DialogConfirmListener(dialog, confirmListener));
            dialog.show();
        }
    }

    /**
     * editType is set before launching, so the returned text is later written to nickName. profile
     * must be non-null.
     */
    @Override
    public final void editName() {
        editType = NAME;
        Activity activity = getActivity();
        TextEditActivity.start(activity, REQUEST_USER_NAME, R.string.edit_name,
                22, profile.getName(), null);
    }

    @Override
    public final void editAbout() {
        editType = ABOUT;
        Activity activity = getActivity();
        TextEditActivity.start(activity, REQUEST_USER_ABOUT, R.string.edit_about,
                80, profile.getAbout(), null);
    }

    @Override
    public final void editTalent() {
        editType = TALENT;
        Activity activity = getActivity();
        TextEditActivity.start(activity, REQUEST_USER_TALENT, R.string.edit_talent,
                80, profile.getTalent(), getResources().getString(R.string.hint_edit_talent));
    }

    @Override
    public final void editWelcome() {
        editType = WELCOME;
        Activity activity = getActivity();
        TextEditActivity.start(activity, REQUEST_USER_WELCOME, R.string.edit_welcome,
                80, profile.getWelcome(), null);
    }

    /**
     * Starts at 1990-01-01 when no birthday is set. The stored month is 1-based and the dialog's
     * is 0-based, so month 3 opens at index 2.
     */
    @Override
    public final void openBirthdayPicker() {
        editType = BIRTH_DATE;
        UserProfile.Birthday birthday = profile.getBirthday();
        int year = 1990;
        int month = 1;
        int day = 1;
        if(birthday != null) {
            year = birthday.year;
            month = birthday.month;
            day = birthday.day;
        }

        // editType is already set when this check returns early without an activity.
        if(getActivity() == null) return;

        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new BirthdaySelectListener(this), year, month - 1, day);
        if(maxDateMillis == 0) {
            maxDateMillis = System.currentTimeMillis();
        }
        dialog.getDatePicker().setMaxDate(maxDateMillis);
        dialog.show();
    }

    @Override
    public final void openGenderPicker() {
        // Offers male then female. showGender and savePreferences treat codes 1 and 2 as male and
        // female.
        editType = GENDER;
        List<String> typeItems = Arrays.asList(getString(R.string.male), getString(R.string.female));
        new BottomDialog(getActivity(), typeItems, new TypeSelectListener(this, typeItems))
                .show();
    }

    /**
     * The last country name shown by showCountry is passed on; the pick returns in
     * onActivityResult under REQUEST_SELECT_COUNTRY.
     */
    @Override
    public final void openCountryPicker() {
        editType = COUNTRY;
        ComponentActivity activity = getActivity();
        Intent intent = new Intent(activity, SelectCountryActivity.class);
        intent.putExtra("country", countryName);
        activity.startActivityForResult(intent, REQUEST_SELECT_COUNTRY);
    }

    /**
     * The dialog lists the photo_selections strings with its title shown;
     * VideoSourceChoiceListener handles the chosen item.
     */
    @Override
    public final void openPhotoPicker() {
        editType = PHOTO;
        List<String> typeItems = Arrays.asList(getResources().getStringArray(R.array.photo_selections));
        BottomDialog dialog = new BottomDialog(getActivity(), typeItems, new VideoSourceChoiceListener(this, typeItems));
        dialog.binding.titleView.setVisibility(View.VISIBLE);
        dialog.show();
    }

    /**
     * data must match editType: a String for text, country and photo, an Integer for gender, a
     * Birthday or null for birth date. The backup comes from profile, so rollback restores the
     * value profile holds. With a null vCard, applyFieldToCard writes nothing and the save fails
     * at once.
     */
    public final void saveField(final Object data) {
        showSavingDialog();

        // the previous value is kept to roll the vCard back on failure
        final Object backup = applyFieldToCard(data);

        if(vCard == null) {
            dismissLoading();
            applyFieldToCard(backup);
            EventTracker.reportEditInformationFailed("vcard null");
            Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            return;
        }

        // editType is read when the response arrives, and only then is profile changed, so profile
        // never holds an unsaved value.
        ApiProvider.requestUpdateVCard(bindToDestroy(), vCard, new ApiCallback<VCProto.UpdateVCardResponse>() {
            @Override
            public void onSuccess(VCProto.UpdateVCardResponse response) {
                dismissLoading();
                switch (editType) {
                    case PHOTO:
                        profile.setAvatarUrl((String) data);
                        ImageLoader.loadAvatarImage(binding.avatarView, profile.getAvatarUrl());
                        binding.nameText.setTextColor(getResources().getColor(R.color.edit_text));
                        break;
                    case NAME:
                        profile.setName((String) data);
                        binding.educationItem.setLeftTextColor(R.color.edit_text);
                        break;
                    case GENDER:
                        // Unboxes the Integer that applyFieldToCard already cast.
                        profile.setGender((int) data);
                        showGender();
                        binding.occupationItem.setLeftTextColor(R.color.edit_text);
                        savePreferences(profile);
                        break;
                    case BIRTH_DATE:
                        profile.setBirthday((UserProfile.Birthday) data);
                        binding.heightItem.setLeftTextColor(R.color.edit_text);
                        break;
                    case ABOUT:
                        profile.setAbout((String) data);
                        binding.ageItem.setLeftTextColor(R.color.edit_text);
                        break;
                    case TALENT:
                        profile.setTalent((String) data);
                        break;
                    // A new country clears the city selection and resets privacy to mode 0, then
                    // saves privacy. savePrivacy switches editType to PRIVACY.
                    case COUNTRY:
                        profile.setCountryCode((String) data);
                        showCountry();
                        binding.genderGroup.check(0);
                        binding.genderGroup.setCities(null);
                        savePrivacy();
                        savePreferences(profile);
                        break;
                    case WELCOME:
                        profile.setWelcome((String) data);
                        binding.hobbyItem.setLeftTextColor(R.color.edit_text);
                        break;
                }

                // Marks the host activity's result OK and sets changed, which makes onDestroy
                // refresh main info.
                setResultOk();
                EventTracker.reportEditInformationSave(profile);
                showSaveSuccess(ProfileEditFragment.this);
                changed = true;
            }

            @Override
            public void onFail(String error) {
                dismissLoading();
                applyFieldToCard(backup);
                EventTracker.reportEditInformationFailed(error);
                Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the privacy entries from the check index. Mode 1 gives one entry per selected city
     * with the current country code, so country "AB" with two cities gives two entries. Mode 2
     * gives one entry with a null city. Any other mode sends an empty list.
     */
    public final void savePrivacy() {
        editType = PRIVACY;
        int mode = binding.genderGroup.getCheckIndex();

        final List<KeyValue> items = new ArrayList<>();
        if(mode == 1) {
            for(String city : binding.genderGroup.getCities()) {
                items.add(new KeyValue(profile.getCountryCode(), city));
            }
        } else if(mode == 2) {
            items.add(new KeyValue(profile.getCountryCode(), null));
        }

        LifecycleTransformer transformer = bindToDestroy();
        ApiCallback<Void> callback = new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dismissLoading();
                setResultOk();
                // The sent entries are logged as JSON with the success event.
                EventTracker.reportSuccessEvent("event_edit_privacy_save", new Gson().toJson(items));
            }

            @Override
            public void onFail(String error) {
                dismissLoading();
                EventTracker.reportFailureEvent("event_edit_privacy_save", error);
                Toast.makeText(getActivity(), R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        };
        registerCallback(callback);
        ApiHelper.updateProfileList(transformer, items, callback);
    }

    /**
     * Writes data into the vCard field chosen by editType and returns the previous value from
     * profile. A null vCard, or an editType such as PRIVACY or a video type, changes nothing and
     * returns null.
     */
    public final Object applyFieldToCard(Object data) {
        if(vCard == null) return null;

        switch (editType) {
            case PHOTO:
                String backup = profile.getAvatarUrl();
                vCard.avatarUrl = (String) data;
                return backup;
            case NAME:
                String oldName = profile.getName();
                vCard.nickName = (String) data;
                return oldName;
            case GENDER:
                // The old gender is returned boxed as an Integer, which the GENDER casts in
                // saveField expect.
                int oldGender = profile.getGender();
                vCard.gender = (int) data;
                return oldGender;
            case BIRTH_DATE:
                UserProfile.Birthday oldBirthday = profile.getBirthday();
                UserProfile.Birthday newBirthday = (UserProfile.Birthday) data;
                // A null birthday clears dateOfBirth, and the old value is still returned as the
                // backup.
                if (newBirthday != null) {
                    vCard.dateOfBirth = newBirthday.toFormatedString();
                } else {
                    vCard.dateOfBirth = "";
                }
                return oldBirthday;
            case ABOUT:
                String oldAbout = profile.getAbout();
                vCard.about = (String) data;
                return oldAbout;
            case TALENT:
                String oldTalent = profile.getTalent();
                vCard.talent = (String) data;
                return oldTalent;
            case COUNTRY:
                String oldCountry = profile.getCountryCode();
                vCard.countryCode = (String) data;
                return oldCountry;
            case WELCOME:
                String oldWelcome = profile.getWelcome();
                vCard.welcome = (String) data;
                return oldWelcome;
        }

        return null;
    }

    /**
     * Also refreshes countryName, which openCountryPicker passes to the country screen.
     */
    public final void showCountry() {
        countryName = CountryCodes.getCountryName(profile.getCountryCode());
        binding.weightItem.setRightText(countryName);
    }

    /**
     * Code 0 shows a red 12 sp hint. Code 1 shows male, and any other nonzero code shows female in
     * 14 sp. Once a gender is set the item is disabled, so it can no longer be clicked.
     */
    public final void showGender() {
        int gender = profile.getGender();
        TextView rightText = binding.occupationItem.getRightTextView();
        if(gender == 0) {
            rightText.setText(R.string.gender_hint);
            rightText.setTextSize(12);
            rightText.setTextColor(getResources().getColor(R.color.red));
        } else {
            rightText.setText(gender == 1 ? R.string.male : R.string.female);
            rightText.setTextSize(14);
            rightText.setTextColor(getResources().getColor(R.color.edit_gender));
            binding.occupationItem.setRightInvisible();
            binding.occupationItem.setEnabled(false);
        }
    }

    /**
     * A successful edit during this screen makes SessionManager reload main info before teardown.
     */
    @Override
    public final void onDestroy() {
        if (changed) {
            SessionManager.getInstance().requestMainInfo(null);
        }
        super.onDestroy();
    }

    public final void setResultOk() {
        // Skipped when the fragment is detached, since getActivity is then null.
        if(getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Maps gender codes 1, 2 and 0 to "male", "female" and "none"; any other code stores an empty
     * string. Each value is written to AppConfig only when it differs from the stored one.
     */
    public final void savePreferences(UserProfile profile) {
        String gender = "";
        switch (profile.getGender()) {
            case 1:
                gender = "male";
                break;
            case 2:
                gender = "female";
                break;
            case 0:
                gender = "none";
                break;
        }

        String savedGender = AppConfig.getInstance().getStringOrDefault("profile_gender");
        if (!TextUtils.equals(gender, savedGender)) {
            AppConfig.getInstance().saveString("profile_gender", gender);
        }

        String countryCode = profile.getCountryCode();
        String savedCountryCode = AppConfig.getInstance().getStringOrDefault("profile_country_code");
        if (!TextUtils.equals(countryCode, savedCountryCode)) {
            AppConfig.getInstance().saveString("profile_country_code", countryCode);
        }
    }
}
