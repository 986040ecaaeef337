/*
 * Base activity for data-binding screens. onCreate makes the screen secure, brings resources to
 * the stored user locale, calls onPreInit, inflates getLayoutId into binding, registers for
 * user-info updates when isHomeScreen is true, records the saved state and the "root" extra, and
 * calls init last. onDestroy undoes the registration under the same isHomeScreen test, releases
 * the lazily created loading dialog and sets the callback list to null. The list is guarded by
 * callbackLock, so trackCallback keeps callbacks only until that point. The show, hide and dismiss
 * helpers share one ProgressDialog.
 */
package com.live.videochat.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import app.dialog.feedback.RatingManager;
import com.live.videochat.module.home.HomeActivity;
import com.live.videochat.ui.widgets.BackKeyDialogListener;
import com.live.videochat.ui.widgets.ProgressDialog;
import com.live.videochat.utility.LocaleSetter;
import com.live.videochat.utility.PermissionUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import app.account.SessionManager;
import app.account.UserInfoListener;

import app.migrate.LoginHelper;

import app.config.AppConfig;

import app.util3.ChatUtils;

public abstract class VideoChatActivity<T extends ViewDataBinding> extends RxAppCompatActivity implements UserInfoListener {

    /**
     * Null when getLayoutId returns 0 or less, because setContentView is then skipped; set before
     * init runs.
     */
    public T binding;
    /**
     * Null when the launching intent has no "root" string extra.
     */
    public String rootName;
    /**
     * Raw list of ApiCallback, read and written only under callbackLock; null after onDestroy,
     * which trackCallback checks before adding.
     */
    public ArrayList callbacks = new ArrayList<>();
    public final Object callbackLock = new Object();
    /**
     * Stored before init is called, so init and initViews2 can read the restored state.
     */
    public Bundle savedInstanceState;
    public ProgressDialog loadingDialog;

    @Override
    public final void attachBaseContext(Context newBase) {

        // On API 24 and later the base context is wrapped with the user locale, or with the system
        // locale when no user locale is set; older versions keep the plain context and rely on the
        // configuration update in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleSetter.getInstance().userLocale;
            if (locale == null) {
                locale = LocaleSetter.getInstance().systemLocale;
            }
            super.attachBaseContext(LocaleSetter.createLocaleContext(newBase, locale));
        } else {

            super.attachBaseContext(newBase);
        }
    }

    /**
     * Both this and bindToDestroy return a transformer that ends the stream when the activity
     * reaches DESTROY.
     */
    public final <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    public final <T> LifecycleTransformer<T> bindToDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // block screenshots and screen recording
        if (getWindow() != null) {
            // The mask equals the flag, so only the FLAG_SECURE bit changes and other window flags
            // stay as they are.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // refresh locale
        Resources resources = getResources();
        // Stays empty if the config lookup throws NullPointerException, and the comparison below
        // then runs against that empty value.
        String userLocale = "";
        try {
            userLocale = AppConfig.getInstance().getStringOrDefault("user_locale");
        } catch (NullPointerException e) {
        }
        // Compares the default locale's language code with the stored setting; for example a
        // default of "en" against a stored "hi" differs, so applyLocale runs and this activity's
        // resources are switched to userLocale.
        if (!TextUtils.equals(Locale.getDefault().getLanguage(), userLocale)) {
            LocaleSetter.getInstance().applyLocale();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            configuration.setLocale(LocaleSetter.getInstance().userLocale);
            resources.updateConfiguration(configuration, displayMetrics);
        }

        // Runs before setContentView, so binding is still null inside onPreInit.
        onPreInit();
        if (getLayoutId() > 0) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
        }

        // Must stay paired with the same test in onDestroy; if isHomeScreen changed its answer,
        // the listener would not be removed.
        if (isHomeScreen()) {
            SessionManager.getInstance().addUserInfoListener(this);
        }

        this.savedInstanceState = savedInstanceState;
        if (getIntent() != null) {
            rootName = getIntent().getStringExtra("root");
        }

        // Called last, so init can rely on binding, savedInstanceState and rootName being set.
        init();
    }

    public void onPreInit() {
    }


    @Override
    public void onDestroy() {
        // Clearing under the lock means a concurrent trackCallback either adds before this runs or
        // sees null and keeps nothing.
        synchronized (callbackLock) {
            if (callbacks != null) {
                for (ApiCallback callback : (ArrayList<ApiCallback>) callbacks) {
                }
                callbacks = null;
            }
        }

        // Released and dropped here so the dialog is not kept after the activity is gone.
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }

        if (isHomeScreen()) {
            SessionManager.getInstance().removeUserInfoListener(this);
        }


        super.onDestroy();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded, whatever the request code.
        PermissionUtils.onStoragePermissionResult(permissions, grantResults);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // we get restored, check if we need to reauthenticate
        if (!ChatUtils.getCore().isAuthenticated()) {
            // Runs only when the core reports no authenticated session after the state is
            // restored.
            LoginHelper.autoLogin(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // RatingManager keeps a weak reference to the most recently started activity, so it never
        // keeps an activity alive; the reference is cleared on every start and replaced only while
        // rating has not been shown.
        RatingManager instance1 = RatingManager.Holder.INSTANCE;
        if (instance1.activityRef != null) {
            instance1.activityRef.clear();
        }
        if (!instance1.rateShowed) {
            instance1.activityRef = new WeakReference<>(this);
        }
    }

    @Override
    public void onUserInfo(VCProto.UserInfo userInfo) {
        // Passes each SessionManager update to onResult; this only happens while the screen is
        // registered.
        onResult(userInfo);
    }

    /** User-info updates, for screens whose isEventBusEnabled returns true. */
    public void onResult(VCProto.UserInfo userInfo) {
    }

    /** Return true to receive user-info updates (onResult) while the screen exists. */
    public boolean isEventBusEnabled() {
        return false;
    }

    public String getRootName() {
        return rootName != null ? rootName : null;
    }

    /**
     * HomeActivity always counts as registered; other screens opt in through isEventBusEnabled.
     */
    public boolean isHomeScreen() {
        if (this instanceof HomeActivity) {
            return true;
        }
        return isEventBusEnabled();
    }

    /**
     * Return 0 or less for a screen without a layout; binding then stays null.
     */
    public abstract int getLayoutId();

    /** Subclasses set up their screen here, or in initViews2, which this default calls. */
    public void init() {
        initViews2();
    }

    public void initViews2() {
    }

    /**
     * Creates the dialog on first use, then shows it.
     */
    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.show(true);
    }

    /**
     * Shows only when the dialog exists and is not already showing, makes it cancelable and routes
     * key events to backKeyListener; any exception is caught and ignored.
     */
    public final void showCancelableLoading(ProgressDialog.BackKeyListener backKeyListener) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        ProgressDialog progressDialog = loadingDialog;
        try {
            Dialog dialog = progressDialog.dialog;
            if (dialog != null && !dialog.isShowing()) {
                progressDialog.dialog.setCancelable(true);
                progressDialog.dialog.setOnKeyListener(new BackKeyDialogListener(backKeyListener));
                progressDialog.dialog.show();
                progressDialog.onShown();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the dialog even when only hiding it, then calls show(false).
     */
    public final void hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.show(false);
    }

    /**
     * Does nothing while the activity is finishing; IllegalArgumentException and
     * BadTokenException, which the window manager throws when the window is no longer attached,
     * are ignored.
     */
    public final void dismissLoading() {
        if (!isFinishing()) {
            try {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            }
        }
    }


    /** Same as trackCallback. */
    public final <S> ApiCallback<S> addCallback(ApiCallback<S> callback) {
        return trackCallback(callback);
    }

    /** Same as trackCallback. */
    public final <S> ApiCallback<S> addCallback2(ApiCallback<S> callback) {
        return trackCallback(callback);
    }

    /** Same as dismissLoading. */
    public final void dismissLoadingDialog() {
        dismissLoading();
    }

    /** Takes the loading dialog away, as dismissLoading does (hideLoading shows it, not cancelable). */
    public final void hideLoadingDialog() {
        dismissLoading();
    }

    /** The screen's binding, for the helper classes that work on it. */
    public static <B extends ViewDataBinding> B getBinding(VideoChatActivity<B> activity) {
        return activity.binding;
    }

    /** Same as getBinding. */
    public static <B extends ViewDataBinding> B getViewBinding(VideoChatActivity<B> activity) {
        return activity.binding;
    }

    /** Same as getBinding. */
    public static <B extends ViewDataBinding> B getDataBinding(VideoChatActivity<B> activity) {
        return activity.binding;
    }

    /**
     * Returns the same callback so it can be passed on inline; it is kept only while the list is
     * non-null.
     */
    public final <S> ApiCallback<S> trackCallback(ApiCallback<S> callback) {
        synchronized (callbackLock) {
            if (callbacks != null) {
                callbacks.add(callback);
            }
            return callback;
        }
    }
}
