/*
 * Tracks two locales, the user's choice stored in AppConfig under user_locale and the system
 * locale, and treats the user's choice as active when it is set. The lazily created singleton
 * registers a receiver so that systemLocale follows system locale changes. applyLocale reloads the
 * stored choice, writes the resolved locale into the application Resources and broadcasts
 * ACTION_APP_LANGUAGE_CHANGED with the language code. createLocaleContext builds a separate
 * Context for a given locale without touching the shared Resources.
 */
package com.live.videochat.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.live.videochat.App;

import java.util.Locale;
import java.util.Objects;

import app.config.AppConfig;

public final class LocaleSetter {
    public static LocaleSetter instance;
    /**
     * Set by a field initializer, so it is read before the constructor body runs; it is null when
     * nothing is stored.
     */
    public Locale userLocale = loadUserLocale(); // 用户手动设定的语言

    public Locale systemLocale; // 系统当前语言

    /** The locale in effect (the user's choice, else the system's), as of the last lookup. */
    public Locale currentLocale;

    /**
     * The second null check inside the lock keeps two racing threads from each building an
     * instance and registering a receiver.
     */
    public static LocaleSetter getInstance() {
        if (instance == null) {
            synchronized (LocaleSetter.class) {
                if (instance == null) {
                    instance = new LocaleSetter(App.context);
                }
            }
        }
        return instance;
    }

    /**
     * With a null context no receiver is registered, so later system locale changes go unseen.
     */
    public LocaleSetter(Context context) {
        // 初始化时获取系统当前语言
        systemLocale = getSystemLocale();

        systemLocale.getLanguage();

        // 注册语言变化广播接收器
        if (context != null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            context.registerReceiver(localeReceiver, filter);
        }
        currentLocale = getActiveLocale();
    }

    /**
     * 获取系统当前语言环境
     */
    public static Locale getSystemLocale() {
        // From API 24 the first entry of the default LocaleList is used; older versions offer only
        // Locale.getDefault().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    /**
     * 语言变化广播接收器
     */
    public BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only systemLocale changes here; currentLocale and the app Resources keep their old
            // values until getActiveLocale or applyLocale runs again.
            if (Intent.ACTION_LOCALE_CHANGED.equals(intent.getAction())) {
                final Locale newSystemLocale = getSystemLocale();

                // 更新系统语言
                LocaleSetter.this.systemLocale = newSystemLocale;

                systemLocale.getLanguage();
            }
        }
    };

    /**
     * 获取当前生效的语言环境
     */
    public Locale getActiveLocale() {
        // A stored user choice always wins: userLocale "hi" with system "en" gives "hi", and a
        // null userLocale falls back to the system locale.
        currentLocale = userLocale != null ? userLocale : systemLocale;
        return currentLocale;
    }

    /** The same as getActiveLocale. */
    public Locale getLocale() {
        return getActiveLocale();
    }

    /**
     * 加载用户手动设定的语言
     */
    public Locale loadUserLocale() {
        String localeTag = null;
        try {
            // A NullPointerException from the lookup is caught and treated as no stored choice.
            localeTag = AppConfig.getInstance().getStringOrDefault("user_locale");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Locale loadLocale = null;
        if (!TextUtils.isEmpty(localeTag)) {
            loadLocale = new Locale(localeTag);
        }

        if (loadLocale != null) {
            loadLocale.getLanguage();
        }
        return loadLocale;
    }

    /**
     * 将当前生效的语言应用到应用配置中
     */
    public void applyLocale() {
        // 1. 尝试加载用户设定的语言
        Locale loadedUserLocale = loadUserLocale();
        Locale targetLocale;
        // Re-reading storage makes a choice saved since construction take effect and resets
        // userLocale to null when the choice has been cleared.
        if (loadedUserLocale != null) {
            // 2. 如果有用户设定的语言，更新userLocale并使用它
            userLocale = loadedUserLocale;
            targetLocale = userLocale;
        } else {
            // 3. 用户未设定语言，使用系统语言
            targetLocale = systemLocale;
            userLocale = null; // 清空userLocale，表示使用系统语言
        }

        // 4. 获取应用的Resources对象
        Context context = App.context;
        Resources res;
        if (context != null) {
            res = context.getResources();
        } else {
            // Without an application context, nothing is applied and no broadcast is sent,
            // although userLocale was already updated.
            return;
        }

        // 5. 获取当前配置和DisplayMetrics
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();

        // 6. 更新配置中的语言
        config.setLocale(targetLocale);

        // 7. 更新Resources配置
        res.updateConfiguration(config, dm);

        // 8. 发送广播通知其他模块语言已更改
        Intent intent = new Intent("ACTION_APP_LANGUAGE_CHANGED");
        intent.putExtra("EXTRA_LOCALE_LANGUAGE", targetLocale.getLanguage());
        App.context.sendBroadcast(intent);

        Objects.toString(config.locale);
        targetLocale.getLanguage();
    }

    /**
     * 创建一个带有指定语言环境的Context
     *
     * @param context 原始Context
     * @param locale 要使用的语言环境
     * @return 带有指定语言环境的Context
     */
    public static Context createLocalizedContext(Context context, Locale locale) {
        return createLocaleContext(context, locale);
    }

    public static Context createLocaleContext(Context context, Locale locale) {
        // Works on a copy, so the shared Resources configuration stays unchanged.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            config.setLocales(localeList);
        }

        return context.createConfigurationContext(config);
    }

}
