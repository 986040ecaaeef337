package com.live.videochat.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.live.videochat.App;
import com.live.videochat.ui.widgets.FixedDurationScroller;
import com.live.videochat.ui.widgets.SpeedyLinearLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import android.graphics.drawable.Drawable;
import app.util.ValueCallback2;
import app.util3.ChatUtils;
import com.live.videochat.model.UserProfile;
import com.live.videochat.ui.widgets.BackPressable;

/**
 * Static helpers for screens, windows, keyboards, pictures and activities.
 */
public final class UIHelper {

    public static final int REQUEST_TAKE_PHOTO = 1001;
    public static final int REQUEST_PICK_PHOTO = 1002;
    public static final int REQUEST_CROP_PHOTO = 1003;
    public static final int REQUEST_PICK_VIDEO = 1004;
    public static final String LICA_PACKAGE = "com.lica.camera";
    private static final String KEYBOARD_PREFS = "keyboard_height";
    private static final String KEYBOARD_DEFAULT = "default";

    private UIHelper() {
    }

    private static Context app() {
        return App.instance;
    }

    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : app();
        if (c == null) {
            return Resources.getSystem().getDisplayMetrics();
        }
        return c.getResources().getDisplayMetrics();
    }

    // ---- screen sizes ----

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth((Context) null);
    }

    public static int getScreenWidth(float ratio) {
        return (int) (getScreenWidth((Context) null) * ratio);
    }

    public static int getScreenHalfWidth() {
        return getScreenWidth((Context) null) / 2;
    }

    public static int divideScreenWidth(int count, int marginDp) {
        int margin = DeviceUtils.dpToPx(app(), marginDp);
        return (getScreenWidth((Context) null) - margin) / Math.max(1, count);
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight(float ratio) {
        return (int) (getScreenHeight() * ratio);
    }

    public static int getScreenHeightWithStatusBar(Activity activity) {
        if (activity == null) {
            return getScreenHeight();
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        int height = dm.heightPixels;
        if (hasNavBar(activity)) {
            height -= getNavigationBarHeight(activity);
        }
        return height;
    }

    /** The height of the dark mask at the bottom of a full-screen video: a quarter of the screen. */
    public static int getVideoBottomMaskHeight() {
        return getScreenHeight() / 4;
    }

    public static int getStatusBarHeight(Context context) {
        Context c = context != null ? context : app();
        Resources res = c.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }
        return (int) (24 * res.getDisplayMetrics().density + 0.5f);
    }

    /** The status bar height only where the app draws under it (Lollipop and later). */
    public static int getInsetStatusBarHeight(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getStatusBarHeight(context) : 0;
    }

    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            boolean has = res.getBoolean(id);
            try {
                Class<?> sp = Class.forName("android.os.SystemProperties");
                Method get = sp.getMethod("get", String.class);
                String override = (String) get.invoke(sp, "qemu.hw.mainkeys");
                if ("1".equals(override)) {
                    has = false;
                } else if ("0".equals(override)) {
                    has = true;
                }
            } catch (Throwable ignored) {
            }
            return has;
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void hideNavigationBar(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Moves the view below the status bar: its top padding (and a fixed height) grows by the bar's height. */
    public static void fixStatusBar(View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int statusBar = getStatusBarHeight(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBar;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Makes a spacer view exactly as tall as the status bar. */
    public static void fixStatusBar2(View spacer) {
        if (spacer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ViewGroup.LayoutParams lp = spacer.getLayoutParams();
        if (lp != null) {
            lp.height = getStatusBarHeight(spacer.getContext());
            spacer.setLayoutParams(lp);
        }
    }

    /** Lets a list scroll its last items above the bottom tab bar: bottom padding, drawn under. */
    public static void addPaddingBottom4List(ViewGroup list) {
        if (list == null) {
            return;
        }
        int bottom = DeviceUtils.dpToPx(list.getContext(), 56);
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(),
                list.getPaddingBottom() + bottom);
        list.setClipToPadding(false);
    }

    public static boolean isRTL(Context context) {
        if (context != null) {
            return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    // ---- activities ----

    public static Activity getActivityFromView(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed());
    }

    public static boolean isValidActivity(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        return isActivityAlive((Activity) context);
    }

    /** The root page of the context: the activity's "root" extra, else the activity's simple name. */
    public static String getRoot(Context context) {
        Activity activity = null;
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                activity = (Activity) c;
                break;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (activity == null) {
            return "";
        }
        Intent intent = activity.getIntent();
        if (intent != null) {
            String root = intent.getStringExtra("root");
            if (!TextUtils.isEmpty(root)) {
                return root;
            }
        }
        return activity.getClass().getSimpleName();
    }

    /** The class name of the resumed activity in front, or null. */
    @SuppressWarnings("unchecked")
    public static String getForegroundActivity() {
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            Object at = atClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = atClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(at);
            for (Object record : activities.values()) {
                Class<?> recordClass = record.getClass();
                Field pausedField = recordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(record)) {
                    Field activityField = recordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(record);
                    if (activity != null) {
                        return activity.getClass().getName();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Passes back to the fragment if it handles it (BackPressable); true when it did. */
    public static boolean dispatchBackable(Fragment fragment) {
        if (fragment instanceof BackPressable) {
            return ((BackPressable) fragment).onBackPressed();
        }
        return false;
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Ends a subscription of another kind: its dispose() (or cancel()) is called, if it has one. */
    public static void dispose(Object subscription) {
        if (subscription == null) {
            return;
        }
        if (subscription instanceof Disposable) {
            dispose((Disposable) subscription);
            return;
        }
        for (String name : new String[]{"dispose", "cancel", "unsubscribe"}) {
            try {
                Method m = subscription.getClass().getMethod(name);
                m.invoke(subscription);
                return;
            } catch (NoSuchMethodException ignored) {
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    // ---- toasts, urls, store ----

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text) || app() == null) {
            return;
        }
        Toast.makeText(app(), text, Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Opens the uri in Google Play if it is installed, else in any app that takes it. */
    public static void goToGpPlayStore(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    // ---- leaks ----

    public static void fixWebViewLeak(WebView webView, ViewGroup parent) {
        fixWebViewLeak(webView, parent, null);
    }

    /** Detaches and destroys the web view, after removing the named JavaScript bridge. */
    public static void fixWebViewLeak(WebView webView, ViewGroup parent, Object jsInterface) {
        if (webView == null) {
            return;
        }
        try {
            if (jsInterface != null) {
                webView.removeJavascriptInterface("android");
            }
            webView.stopLoading();
            webView.setWebChromeClient(null);
            if (parent != null) {
                parent.removeView(webView);
            } else if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** Clears the input method manager's references to views of a closing activity. */
    public static void fixInputMethodManagerLeak(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] fields = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String name : fields) {
            try {
                Field f = imm.getClass().getDeclaredField(name);
                f.setAccessible(true);
                Object value = f.get(imm);
                if (value instanceof View && ((View) value).getContext() == context) {
                    f.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    // ---- keyboard ----

    public static void showSystemKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSystemKeyBoard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static SharedPreferences keyboardPrefs() {
        return app().getSharedPreferences(KEYBOARD_PREFS, Context.MODE_PRIVATE);
    }

    public static void saveKeyboardHeight(int height) {
        if (height <= 0 || app() == null) {
            return;
        }
        keyboardPrefs().edit().putInt(KEYBOARD_DEFAULT, height).apply();
    }

    /** The saved keyboard height for the key, else the default one, else a third of the screen. */
    public static int ensureKeyboardHeight(String key) {
        if (app() == null) {
            return getScreenHeight() / 3;
        }
        SharedPreferences prefs = keyboardPrefs();
        int height = prefs.getInt(key, 0);
        if (height <= 0) {
            height = prefs.getInt(KEYBOARD_DEFAULT, 0);
        }
        if (height <= 0) {
            height = getScreenHeight() / 3;
        }
        return height;
    }

    // ---- views ----

    /** Runs the action once, just before the view next draws. */
    public static void onViewPreDrawCallback(final View view, final Runnable action) {
        if (view == null || action == null) {
            return;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }

    /** The number the text view shows (digits only), or 0. */
    public static float getTextNumber(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return 0;
        }
        String text = textView.getText().toString().replaceAll("[^0-9.\\-]", "");
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Makes the pager's page changes take the given time (ms). */
    public static void setViewPagerScrollSmooth(ViewPager viewPager, int duration) {
        if (viewPager == null) {
            return;
        }
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, new FixedDurationScroller(viewPager.getContext(), duration));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static LinearLayoutManager getStackEndSpeedyLinearLayoutManager(Context context) {
        SpeedyLinearLayoutManager manager = new SpeedyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        manager.setStackFromEnd(true);
        return manager;
    }

    // ---- images ----

    /** Loads from the local path if the file is there, else from the url. */
    public static void loadUrlOrPathImage(ImageView imageView, String url, String path) {
        if (imageView == null) {
            return;
        }
        Object model = url;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                model = file;
            } else {
                File local = getDownloadFile(url);
                if (local != null && local.exists()) {
                    model = local;
                }
            }
        }
        try {
            Glide.with(imageView).load(model).into(imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The local file a downloaded url is kept in (app files, named by the url's hash). */
    public static File getDownloadFile(String url) {
        if (TextUtils.isEmpty(url) || app() == null) {
            return null;
        }
        File dir = app().getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(app().getFilesDir(), "download");
        }
        String name = Integer.toHexString(url.hashCode());
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (dot > slash && url.length() - dot <= 6) {
            name += url.substring(dot);
        }
        return new File(dir, name);
    }

    public static boolean hasDownloaded(String url) {
        File file = getDownloadFile(url);
        return file != null && file.exists() && file.length() > 0;
    }

    private static void loadCircleAvatar(String jid, int size, int placeholder, final CircleAvatarSink sink) {
        String url = null;
        try {
            UserProfile profile =
                    UserProfile.convert(ChatUtils.getCore().loadUserFromJid(jid));
            url = profile == null ? null : profile.getAvatarUrl();
        } catch (Throwable ignored) {
        }
        final Bitmap fallback = BitmapFactory.decodeResource(app().getResources(), placeholder);
        if (TextUtils.isEmpty(url)) {
            sink.onBitmap(fallback);
            return;
        }
        Glide.with(app()).asBitmap().load(url).apply(RequestOptions.circleCropTransform())
                .into(new CustomTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        sink.onBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        sink.onBitmap(fallback);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private interface CircleAvatarSink {
        void onBitmap(Bitmap bitmap);
    }

    /** Loads the avatar of the user with this jid as a round bitmap of the given size. */
    public static void loadCircleAvatarFromJid(String jid, int size, int placeholder, final ResultCallback<Bitmap> callback) {
        loadCircleAvatar(jid, size, placeholder, bitmap -> {
            if (callback != null) {
                callback.onResult(bitmap);
            }
        });
    }

    public static void loadCircleAvatarFromJid(String jid, int size, int placeholder, final ValueCallback2 callback) {
        loadCircleAvatar(jid, size, placeholder, bitmap -> {
            if (callback != null) {
                callback.onValue(bitmap);
            }
        });
    }

    // ---- photos ----

    private static File newPictureFile() {
        File dir = app().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(app().getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static Uri getUriForFile(File file) {
        if (file == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(app(), app().getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /** Starts the camera for a photo; returns the file it will write. */
    public static File takePhoto(Activity activity) {
        return takePhoto(activity, null);
    }

    private static File takePhoto(Activity activity, String cameraPackage) {
        if (activity == null) {
            return null;
        }
        File file = newPictureFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraPackage != null) {
            intent.setPackage(cameraPackage);
        }
        Uri uri = getUriForFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static boolean checkLicaInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(LICA_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Takes the photo with the Lica camera app; returns the file it will write. */
    public static File takePhotoLica(Activity activity) {
        return takePhoto(activity, LICA_PACKAGE);
    }

    public static void getPhotoFromAlbum(Activity activity) {
        pickFromAlbum(activity, "image/*", REQUEST_PICK_PHOTO);
    }

    public static void getVideoFromAlbum(Activity activity) {
        pickFromAlbum(activity, "video/*", REQUEST_PICK_VIDEO);
    }

    private static void pickFromAlbum(Activity activity, String type, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(type);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType(type);
            try {
                activity.startActivityForResult(content, requestCode);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /** Starts the system crop of src into dst with the aspect ratio x:y. */
    public static void cropPhoto(Uri src, Uri dst, int aspectX, int aspectY, Activity activity) {
        if (activity == null || src == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dst);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CROP_PHOTO);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The rotation the photo's EXIF data asks for, in degrees. */
    public static int getPhotoDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Rewrites the picture file turned by the given degrees. */
    public static void rotateImageFile(String path, int degree) {
        if (degree == 0 || TextUtils.isEmpty(path)) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (rotated != bitmap) {
            bitmap.recycle();
        }
    }

    /** Tells the media scanner about a new file. */
    public static void refreshMedia(String path) {
        if (TextUtils.isEmpty(path) || app() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        app().sendBroadcast(intent);
    }
}
