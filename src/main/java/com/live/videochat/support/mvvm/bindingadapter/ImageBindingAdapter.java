package com.live.videochat.support.mvvm.bindingadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLES20;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.PathParser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.chat.core.ui.guide.hollow.GuideStep;
import app.chatbot.ui.task.ChatMainFragment;
import app.graphics.path.PathDataNode;
import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.WebViewActivity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import com.live.videochat.utility.UIHelper;
import com.miraro.chatbot.FAQActivity;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import org.webrtc.Camera1Enumerator;
import org.webrtc.VideoCapturer;

/**
 * Static helpers the bindings and screens share: image loading (Glide), toasts, permissions,
 * Rx subscriptions on the io thread with results on the main thread, and the chatbot screens.
 */
public final class ImageBindingAdapter {

    private static final String TAG = "ImageBindingAdapter";
    private static ChatMainFragment chatFragment;
    private static RequestOptions defaultOptions;

    /** The help chat screens: the application context and the screens that are open. */
    public static Context appContext;
    public static WeakReference<Activity> activityRef;
    public static WeakReference<ChatMainActivity> chatMainActivityRef;
    public static WeakReference<ChatMainFragment> chatFragmentRef;
    public static WeakReference<FAQActivity> faqActivityRef;
    public static WeakReference<WebViewActivity> webViewActivityRef;

    private ImageBindingAdapter() {
    }

    public static Context getContext() {
        return App.instance;
    }

    // ---- image loading ----

    public static RequestOptions defaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new RequestOptions().placeholder(R.drawable.bg_place_holder)
                    .error(R.drawable.bg_place_holder);
        }
        return defaultOptions;
    }

    public static RequestOptions getDefaultOptions() {
        return defaultOptions();
    }

    private static boolean canLoad(View view) {
        if (view == null) {
            return false;
        }
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static Object model(String urlOrPath) {
        if (urlOrPath != null && urlOrPath.startsWith("/")) {
            return new File(urlOrPath);
        }
        return urlOrPath;
    }

    public static void loadImage(ImageView imageView, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView).load(model(url)).apply(defaultOptions()).into(imageView);
    }

    /** Loads the image; a view whose activity is gone, or a failing load, is left as it is. */
    public static void loadImageSafely(ImageView imageView, String url) {
        try {
            loadImage(imageView, url);
        } catch (Throwable e) {
            Log.w(TAG, "loadImageSafely", e);
        }
    }

    public static void setImageViewResource(ImageView imageView, int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView).load(model(url))
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.avatar).error(R.drawable.avatar))
                .into(imageView);
    }

    /** For bindings whose field is typed View: loads when it is an ImageView. */
    public static void loadCircleImage(View view, String url) {
        if (view instanceof ImageView) {
            loadCircleImage((ImageView) view, url);
        }
    }

    public static void loadAvatar(ImageView imageView, String url) {
        loadCircleImage(imageView, url);
    }

    public static void loadGiftCircleImage(ImageView imageView, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView).load(model(url)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadConversationIcon(ImageView imageView, String url) {
        loadCircleImage(imageView, url);
    }

    public static void loadAnchorBackground(ImageView imageView, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.bg_anchor_default);
            return;
        }
        Glide.with(imageView).load(model(url))
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.bg_anchor_default)
                        .error(R.drawable.bg_anchor_default))
                .into(imageView);
    }

    public static void loadCategoryIcon(ImageView imageView, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView).load(model(url))
                .apply(new RequestOptions().placeholder(R.drawable.ic_sticker_placeholder)).into(imageView);
    }

    public static void loadEmojiCategoryIcon(ImageView imageView, String url) {
        loadCategoryIcon(imageView, url);
    }

    public static void loadRoundedImage(ImageView imageView, String url, int radius) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView).load(model(url))
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(Math.max(1, radius)))).placeholder(R.drawable.bg_place_holder))
                .into(imageView);
    }

    /**
     * Loads a small copy (1/sampling of the size) of the image with rounded corners of the given
     * radius, which makes it look blurred when it is stretched.
     */
    public static void loadRoundedImageSized(ImageView imageView, String url, int radius, int sampling) {
        if (!canLoad(imageView)) {
            return;
        }
        int size = Math.max(8, 256 / Math.max(1, sampling));
        Glide.with(imageView).load(model(url))
                .apply(new RequestOptions().override(size, size).transform(new MultiTransformation<>(
                        new CenterCrop(), new RoundedCorners(Math.max(1, radius)))))
                .into(imageView);
    }

    /** A blurred copy: loaded at 1/sampling size and shown stretched. */
    public static void loadBlurImage(ImageView imageView, String url, int radius, int sampling) {
        if (!canLoad(imageView)) {
            return;
        }
        int size = Math.max(4, radius * 4 / Math.max(1, sampling));
        Glide.with(imageView).load(model(url)).apply(new RequestOptions().override(size, size).centerCrop())
                .into(imageView);
    }

    public static int getReceiverPicturePlaceHolder() {
        return R.drawable.bg_place_holder;
    }

    /** A received picture; a picture not yet paid for (blur true) is shown blurred. */
    public static void receiverPicture(ImageView imageView, String path, boolean blur) {
        if (!canLoad(imageView)) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(getReceiverPicturePlaceHolder())
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(16)));
        if (blur) {
            options = options.override(24, 24);
        }
        Glide.with(imageView).load(model(path)).apply(options).into(imageView);
    }

    public static void sendPicture(ImageView imageView, String path) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView).load(model(path))
                .apply(new RequestOptions().placeholder(getReceiverPicturePlaceHolder())
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(16))))
                .into(imageView);
    }

    public static void loadBitmap(Context context, String url, Target<Bitmap> target) {
        if (context == null) {
            return;
        }
        Glide.with(context).asBitmap().load(model(url)).into(target);
    }

    public static void loadBitmapTarget(Context context, String url, Target target) {
        loadBitmap(context, url, (Target<Bitmap>) target);
    }

    public static void loadBitmapRounded(Context context, String url, int radius, Target<Bitmap> target) {
        if (context == null) {
            return;
        }
        Glide.with(context).asBitmap().load(model(url))
                .apply(new RequestOptions().transform(new RoundedCorners(Math.max(1, radius)))).into(target);
    }

    public static void loadBitmapSized(Context context, String url, int radius, int sampling, Target target) {
        if (context == null) {
            return;
        }
        int size = Math.max(4, radius * 4 / Math.max(1, sampling));
        Glide.with(context).asBitmap().load(model(url)).apply(new RequestOptions().override(size, size))
                .into((Target<Bitmap>) target);
    }

    public static boolean saveBitmapAsJpeg(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---- views, sizes, text ----

    public static void setLayoutHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static boolean hasText(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static String readAssetText(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        try (InputStream in = context.getAssets().open(name);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }

    public static PathDataNode[] parseSvgPathData(String data) {
        PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(data);
        if (nodes == null) {
            return null;
        }
        PathDataNode[] result = new PathDataNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            result[i] = new PathDataNode(nodes[i]);
        }
        return result;
    }

    /** Places the guide's hollow over its view: margins measured from the container's top start. */
    public static void positionTooltip(GuideStep guide, Activity activity, View container) {
        if (guide == null || guide.view == null || container == null) {
            return;
        }
        int[] viewLoc = new int[2];
        int[] rootLoc = new int[2];
        guide.view.getLocationOnScreen(viewLoc);
        container.getLocationOnScreen(rootLoc);
        boolean rtl = activity != null && UIHelper.isRTL(activity);
        guide.marginTop = viewLoc[1] - rootLoc[1];
        guide.marginStart = rtl ? (rootLoc[0] + container.getWidth()) - (viewLoc[0] + guide.view.getWidth())
                : viewLoc[0] - rootLoc[0];
    }

    /** As positionTooltip, inside a scrolling container (its scroll offset counts). */
    public static void positionGuideStep(GuideStep guide, Activity activity, View scrollView) {
        positionTooltip(guide, activity, scrollView);
        if (guide != null && scrollView != null) {
            guide.marginTop += scrollView.getScrollY();
        }
    }

    // ---- toasts and dialogs ----

    public static Toast makeToast(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeToast(Context context, CharSequence text, int gravity, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(gravity, 0, 0);
        return toast;
    }

    public static Toast makeCenterToast(Context context, int resId, int duration) {
        Toast toast = Toast.makeText(context, resId, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    public static AlertDialog showSimpleDialog(Context context, String message, String title,
                                               final Runnable onConfirm, final Runnable onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Context context, String message, String confirmText,
                                                DialogInterface.OnClickListener onConfirm,
                                                DialogInterface.OnDismissListener onDismiss) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(confirmText, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        return dialog;
    }

    // ---- permissions ----

    public static final String[] REQUIRED_PERMISSIONS = {
            "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    public static boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissionGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    public static boolean checkRequiredPermissions(Context context) {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissionsSafely(Activity activity, String[] permissions, int requestCode) {
        if (activity == null || activity.isFinishing() || permissions == null || permissions.length == 0) {
            return;
        }
        try {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static List<String> collectDenied(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        if (permissions == null || grantResults == null) {
            return denied;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied;
    }

    /**
     * When a permission was denied for good (no rationale may be shown any more), runs the
     * callback, if any.
     */
    public static void handlePermissionResult(Activity activity, List<String> denied, Runnable onDeniedForever) {
        if (activity == null || denied == null || denied.isEmpty()) {
            return;
        }
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                if (onDeniedForever != null) {
                    onDeniedForever.run();
                }
                return;
            }
        }
    }

    /** Logs the permissions the user denied. */
    public static void handlePermissionResult(String[] permissions, int[] grantResults) {
        for (String permission : collectDenied(permissions, grantResults)) {
            Log.i(TAG, "permission denied: " + permission);
        }
    }

    // ---- device ----

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                default:
                    return "3g";
            }
        }
        return info.getTypeName();
    }

    /** The battery level in percent, from a battery-changed intent. */
    public static String getBatteryLevel(Intent batteryStatus) {
        if (batteryStatus == null) {
            return "";
        }
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return "";
        }
        return String.valueOf(level * 100 / scale);
    }

    public static String getBatteryStatus(Intent batteryStatus) {
        if (batteryStatus == null) {
            return "";
        }
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "full";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "discharging";
            default:
                return "unknown";
        }
    }

    public static int compileShader(String source, int type) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "shader compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /** The front camera's capturer (the first camera if none faces front), or null. */
    public static VideoCapturer createFrontCamera() {
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        String[] names = enumerator.getDeviceNames();
        for (String name : names) {
            if (enumerator.isFrontFacing(name)) {
                return enumerator.createCapturer(name, null);
            }
        }
        return names.length > 0 ? enumerator.createCapturer(names[0], null) : null;
    }

    // ---- chatbot screens ----

    public static ChatMainFragment getChatFragment() {
        return chatFragment;
    }

    public static void setChatFragment(ChatMainFragment fragment) {
        chatFragment = fragment;
    }

    /** A live (not finishing) activity of the class, from the running activities, or null. */
    @SuppressWarnings("unchecked")
    private static <A extends Activity> A findActivity(Class<A> type) {
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            Object at = atClass.getMethod("currentActivityThread").invoke(null);
            Field f = atClass.getDeclaredField("mActivities");
            f.setAccessible(true);
            Map<Object, Object> records = (Map<Object, Object>) f.get(at);
            for (Object record : records.values()) {
                Field af = record.getClass().getDeclaredField("activity");
                af.setAccessible(true);
                Object activity = af.get(record);
                if (type.isInstance(activity) && !((Activity) activity).isFinishing()) {
                    return (A) activity;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static ChatMainActivity getChatMainActivity() {
        return findActivity(ChatMainActivity.class);
    }

    public static ChatMainActivity getChatActivity() {
        return getChatMainActivity();
    }

    public static WebViewActivity getWebViewActivity() {
        return findActivity(WebViewActivity.class);
    }

    // ---- Rx ----

    public static <T, R> LifecycleTransformer<T> bindUntilEvent(Observable<R> lifecycle, R event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    private static <T> Observable<T> ioToMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Observable<T> scoped(Observable<T> observable, ObservableTransformer<T, T> scope) {
        Observable<T> o = ioToMain(observable);
        return scope == null ? o : o.compose(scope);
    }

    private static <T> Consumer<? super T> orEmpty(Consumer<? super T> consumer) {
        return consumer == null ? Functions.emptyConsumer() : consumer;
    }

    private static Consumer<? super Throwable> orLog(Consumer<? super Throwable> onError) {
        return onError == null ? (Consumer<Throwable>) Throwable::printStackTrace : onError;
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext) {
        return ioToMain(observable).subscribe(orEmpty(onNext), orLog(null));
    }

    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext,
                                           Consumer<? super Throwable> onError) {
        return ioToMain(observable).subscribe(orEmpty(onNext), orLog(onError));
    }

    public static <T> Disposable subscribe(Maybe<T> maybe, Consumer<? super T> onSuccess,
                                           Consumer<? super Throwable> onError) {
        return maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(orEmpty(onSuccess), orLog(onError));
    }

    public static <T> Disposable subscribe(Observable<T> observable, ObservableTransformer<T, T> scope,
                                           Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return scoped(observable, scope).subscribe(orEmpty(onNext), orLog(onError));
    }

    public static Disposable subscribe(Completable completable, Action onComplete, Consumer<? super Throwable> onError) {
        return subscribeCompletable(completable, onComplete, onError);
    }

    /** A request whose values do not matter: onComplete runs when it ends, onError when it fails. */
    public static Disposable subscribeWithHandlers(Observable<?> observable, Action onComplete,
                                                   Consumer<? super Throwable> onError) {
        return subscribeCompletable(observable, onComplete, onError);
    }

    public static <T> Disposable subscribeAndForget(Observable<T> observable) {
        return ioToMain(observable).subscribe(Functions.emptyConsumer(), orLog(null));
    }

    public static Disposable subscribeCompletable(Completable completable, Action onComplete,
                                                  Consumer<? super Throwable> onError) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete == null ? Functions.EMPTY_ACTION : onComplete, orLog(onError));
    }

    /** A stream whose values do not matter: onComplete runs when it ends. */
    public static Disposable subscribeCompletable(Observable<?> observable, Action onComplete,
                                                  Consumer<? super Throwable> onError) {
        return observable.ignoreElements().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete == null ? Functions.EMPTY_ACTION : onComplete, orLog(onError));
    }

    public static <T> Disposable subscribeIoToMain(Observable<T> observable) {
        return subscribeAndForget(observable);
    }

    public static <T> Disposable subscribeNextAndError(Observable<T> observable) {
        return subscribeAndForget(observable);
    }

    public static <T> Disposable subscribeNextAndError(Observable<T> observable, Consumer<? super T> onNext) {
        return subscribe(observable, onNext);
    }

    public static <T> Disposable subscribeNextAndError(Observable<T> observable, Consumer<? super T> onNext,
                                                       Consumer<? super Throwable> onError) {
        return subscribe(observable, onNext, onError);
    }

    public static <T> Disposable subscribeNextErrorComplete(Observable<T> observable, Consumer<? super T> onNext,
                                                            Consumer<? super Throwable> onError, Action onComplete) {
        return ioToMain(observable).subscribe(orEmpty(onNext), orLog(onError),
                onComplete == null ? Functions.EMPTY_ACTION : onComplete);
    }

    public static <T> Disposable subscribeWithComplete(Observable<T> observable, Consumer<? super T> onNext,
                                                       Consumer<? super Throwable> onError, Action onComplete) {
        return subscribeNextErrorComplete(observable, onNext, onError, onComplete);
    }

    public static <T> Disposable subscribeNextOnly(Observable<T> observable, Consumer<? super T> onNext) {
        return subscribe(observable, onNext);
    }

    public static <T> Disposable subscribeRequest(Observable<T> observable, Consumer<? super T> onNext) {
        return subscribe(observable, onNext);
    }

    public static <T> Disposable subscribeSafely(Observable<T> observable, Consumer<? super T> onNext,
                                                 Consumer<? super Throwable> onError) {
        return subscribe(observable, onNext, onError);
    }

    public static <T> Disposable subscribeWithHandlers(Observable<T> observable, Consumer<? super T> onNext) {
        return subscribe(observable, onNext);
    }

    public static <T> Disposable subscribeWithHandlers(Observable<T> observable, Consumer<? super T> onNext,
                                                       Consumer<? super Throwable> onError) {
        return subscribe(observable, onNext, onError);
    }

    public static <T> Disposable subscribeObservable(Observable<T> observable, ObservableTransformer<T, T> scope,
                                                     Consumer<? super T> onNext) {
        return scoped(observable, scope).subscribe(orEmpty(onNext), orLog(null));
    }

    public static <T> Disposable subscribeObservable(Observable<T> observable, ObservableTransformer<T, T> scope,
                                                     Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(observable, scope, onNext, onError);
    }

    public static <T> Disposable subscribeWithScope(Observable<T> observable, ObservableTransformer<T, T> scope,
                                                    Consumer<? super T> onNext) {
        return subscribeObservable(observable, scope, onNext);
    }

    public static <T> Disposable subscribeWithScope(Observable<T> observable, Consumer<? super T> onNext,
                                                    Consumer<? super Throwable> onError) {
        return subscribe(observable, onNext, onError);
    }

    public static <T> Disposable subscribeWithFallback(Observable<T> observable, ObservableTransformer<T, T> scope,
                                                       Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(observable, scope, onNext, onError);
    }

    public static <T> Disposable subscribeUntilDestroy(Observable<T> observable, ObservableTransformer<T, T> scope,
                                                       Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(observable, scope, onNext, onError);
    }

    public static <T> Disposable requestRewardSms(Observable<T> observable, ObservableTransformer<T, T> scope,
                                                  Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(observable, scope, onNext, onError);
    }
}
