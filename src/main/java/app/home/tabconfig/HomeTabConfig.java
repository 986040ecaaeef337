/*
 * Keeps the home screen's tab list per language. saveConfig turns the server's language infos into
 * a LanguageConfig and stores it as JSON in AppConfig preferences. loadConfig reads that JSON back
 * and fills the shared static currentTabs with the tabs for the current locale language, falling
 * back to English. loadDefaults fills currentTabs from bundled string arrays when nothing usable
 * is stored. saveConfig never touches currentTabs, so a new config shows only after the next
 * loadConfig.
 */
package app.home.tabconfig;

import android.content.res.Resources;
import android.text.TextUtils;

import app.config.AppConfig;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.LocaleSetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 首页tab配置
 */
public class HomeTabConfig {
    private static final String CONFIG_COLUMN_NAME = "home_tab_config";

    /**
     * Null until loadConfig or loadDefaults runs; readers see whatever the last of these calls
     * set.
     */
    public static TabItem[] currentTabs = null;

    public static void saveConfig(VCProto.LanguageInfo[] languageInfos) {
        if (languageInfos == null || languageInfos.length == 0) {
            return;
        }

        // Created lazily, so nothing is written when no entry survives the checks below, and an
        // earlier stored value then stays.
        LanguageConfig languageConfig = null;
        for (VCProto.LanguageInfo languageInfo : languageInfos) {
            if (languageInfo == null || TextUtils.isEmpty(languageInfo.language)) {
                continue;
            }

            // A language whose tab list is null or empty is skipped. One whose tabs are all
            // invalid is still kept with an empty list, and loadConfig later treats that as no
            // usable tabs and loads the defaults.
            if (languageInfo.tabInfo == null || languageInfo.tabInfo.length == 0) {
                continue;
            }

            if (languageConfig == null) {
                languageConfig = new LanguageConfig();
            }

            LanguageTabs languageTabs = new LanguageTabs();
            languageTabs.language = languageInfo.language;

            for (VCProto.TabInfo tabInfo : languageInfo.tabInfo) {
                if (tabInfo != null && !TextUtils.isEmpty(tabInfo.key)) {
                    TabItem tabItem = new TabItem();
                    tabItem.key = tabInfo.key;
                    tabItem.title = tabInfo.title;
                    languageTabs.tabs.add(tabItem);
                }
            }

            languageConfig.languages.add(languageTabs);
        }

        if (languageConfig == null) {
            return;
        }

        AppConfig appConfig = AppConfig.getInstance();
        String languageTabString = new Gson().toJson(languageConfig);
        // apply() writes asynchronously. The JSON field names come from the SerializedName
        // annotations: "languageInfo", "language", "tabs", "key" and "title".
        appConfig.prefs.edit().putString(CONFIG_COLUMN_NAME, languageTabString).apply();
    }

    public static void loadConfig() {
        AppConfig appConfig = AppConfig.getInstance();
        String tabConfig = appConfig.getStringOrDefault(CONFIG_COLUMN_NAME);
        LanguageConfig languageConfig = null;

        if (!TextUtils.isEmpty(tabConfig)) {
            try {
                languageConfig = new Gson().fromJson(tabConfig, LanguageConfig.class);
            } catch (Exception e) {
                // an unreadable config falls back to the default tabs below
            }
        }

        if (languageConfig == null || languageConfig.languages == null || languageConfig.languages.isEmpty()) {
            loadDefaults();
            return;
        }

        // 语言获取
        LocaleSetter localeSetter = LocaleSetter.getInstance();
        Locale locale = localeSetter.getLocale();
        String lang = locale.getLanguage(); // e.g. "en" for English

        // 可选语言
        String[] languages = App.instance.getResources().getStringArray(R.array.setting_languages);
        List<String> enableLanguages = new ArrayList<String>();
        for (String languageItem : languages) {
            // Each setting_languages entry contributes the part before its first '|', so an entry
            // "xx|Name" gives "xx".
            enableLanguages.add(languageItem.split("\\|")[0]);
        }

        // A locale language outside the enabled list is treated as English before the stored
        // entries are searched.
        if (!enableLanguages.contains(lang)) {
            lang = Locale.ENGLISH.getLanguage();
        }

        // the English entry is used when the current language has no entry
        LanguageTabs engTabs = null;
        LanguageTabs currentLangTabs = null;
        // The scan stops at the first entry for the target language, and an English entry seen
        // earlier is kept as the fallback. For example, with target "xx" and entries [en, fr],
        // engTabs is en, nothing matches, and en is used.
        for (LanguageTabs languageItem : languageConfig.languages) {
            if (TextUtils.equals(Locale.ENGLISH.getLanguage(), languageItem.language)) {
                engTabs = languageItem;
            }

            if (TextUtils.equals(lang, languageItem.language)) {
                currentLangTabs = languageItem;
                break;
            }
        }

        if (currentLangTabs == null) {
            currentLangTabs = engTabs;
        }

        if (currentLangTabs == null || currentLangTabs.tabs == null || currentLangTabs.tabs.isEmpty()) {
            loadDefaults();
            return;
        }

        currentTabs = currentLangTabs.tabs.toArray(new TabItem[currentLangTabs.tabs.size()]);
        if (currentTabs == null) {
            loadDefaults();
        }
    }

    /**
     * Pairs the key and title arrays by index, so the title array needs at least as many entries
     * as the key array.
     */
    public static void loadDefaults() {
        Resources res = App.instance.getResources();
        String[] tabKeys = res.getStringArray(R.array.home_tab_default_key);
        String[] tabTitles = res.getStringArray(R.array.tab_languages);
        currentTabs = new TabItem[tabKeys.length];
        for (int i = 0; i < tabKeys.length; ++i) {
            currentTabs[i] = new TabItem();
            currentTabs[i].key = tabKeys[i];
            currentTabs[i].title = tabTitles[i];
        }
    }
}
