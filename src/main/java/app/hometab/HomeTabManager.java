/*
 * Keeps the home screen tab list in the static tabItems array, which both loaders overwrite.
 * loadTabConfig reads JSON stored under "home_tab_config" and picks the entry for the active
 * locale's language when that language appears in setting_languages, otherwise English. It falls
 * back to the resource arrays through loadDefaultTabs whenever parsing, lookup or the tab list
 * comes up empty. saveTabConfig turns server LanguageInfo records into the same JSON shape and
 * saves it under the same key for a later loadTabConfig to read.
 */
package app.hometab;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.LocaleSetter;

import java.util.ArrayList;
import java.util.Locale;

import app.config.AppConfig;

public final class HomeTabManager {
    /**
     * Null until loadDefaultTabs or loadTabConfig runs; each replaces the whole array rather than
     * editing entries.
     */
    public static TabItem[] tabItems;

    public static void loadDefaultTabs() {
        final Resources resources = App.instance.getResources();
        final String[] keys = resources.getStringArray(R.array.home_tab_default_key);
        final String[] titles = resources.getStringArray(R.array.tab_languages);

        // The array is sized by keys and titles are read at the same index, so tab_languages must
        // have at least as many entries as home_tab_default_key or this throws
        // ArrayIndexOutOfBoundsException.
        tabItems = new TabItem[keys.length];
        for (int i = 0; i < keys.length; ++i) {
            tabItems[i] = new TabItem();
            tabItems[i].key = keys[i];
            tabItems[i].title = titles[i];
        }
    }

    public static void loadTabConfig() {
        final String content = AppConfig.getInstance().getStringOrDefault("home_tab_config");

        HomeTabConfig config = null;
        if (!TextUtils.isEmpty(content)) {
            // Malformed JSON is swallowed and leaves config null, which routes to the default tabs
            // below.
            try {
                config = new Gson().fromJson(content, HomeTabConfig.class);
            } catch (Exception ignored) {
            }
        }

        if (config == null || config.languageInfo == null || config.languageInfo.isEmpty()) {
            // if no config is found, use default tab
            loadDefaultTabs();
        } else {
            final String lang = LocaleSetter.getInstance().getActiveLocale().getLanguage();
            final String[] lines = App.instance.getResources().getStringArray(R.array.setting_languages);
            final ArrayList<String> languages = new ArrayList<>();
            for (String s : lines) {
                // The bar is escaped because split takes a regex, and only the text before the
                // first bar is kept as the language code, so an entry like "en|English" adds "en".
                final String[] ls = s.split("\\|");
                languages.add(ls[0]);
            }

            // default is setting as english
            String langCode = languages.contains(lang) ? lang : Locale.ENGLISH.getLanguage();

            LanguageTabs current = null;
            LanguageTabs defaultTabs = null;
            // The loop stops at the first match, so the English fallback is only recorded if it
            // comes before that match; with entries [hi, en] and langCode "hi", defaultTabs stays
            // null, which is harmless because current is set. With no match, all entries are
            // scanned and the last English entry wins.
            for (final LanguageTabs s : config.languageInfo) {
                if (TextUtils.equals(Locale.ENGLISH.getLanguage(), s.language)) {
                    defaultTabs = s;
                }
                if (TextUtils.equals(langCode, s.language)) {
                    current = s;
                    break;
                }
            }

            if (current == null) {
                current = defaultTabs;
            }

            // Returning here skips the null check at the end, since loadDefaultTabs has already
            // filled tabItems.
            if (current == null || current.tabs == null || current.tabs.isEmpty()) {
                loadDefaultTabs();
                return;
            }

            // The array holds the TabItem objects parsed from the config.
            tabItems = current.tabs.toArray(new TabItem[current.tabs.size()]);
        }

        if (tabItems == null) {
            loadDefaultTabs();
        }
    }

    /**
     * A language is skipped when its code is empty or it has no tabInfo, and tabs with an empty
     * key are dropped. A language whose tabs are all dropped is still saved with an empty list,
     * which makes loadTabConfig use the defaults for it.
     */
    public static void saveTabConfig(VCProto.LanguageInfo[] languages) {
        if (languages == null || languages.length == 0) {
            return;
        }

        HomeTabConfig config = null;
        for (VCProto.LanguageInfo r : languages) {
            if (r == null || TextUtils.isEmpty(r.language)) {
                continue;
            }

            if (r.tabInfo == null || r.tabInfo.length == 0) {
                continue;
            }

            if (config == null) {
                config = new HomeTabConfig();
            }

            final LanguageTabs languageTab = new LanguageTabs();
            languageTab.language = r.language;
            for (VCProto.TabInfo v : r.tabInfo) {
                if (v == null || TextUtils.isEmpty(v.key)) {
                    continue;
                }

                final TabItem tabItem = new TabItem();
                tabItem.key = v.key;
                tabItem.title = v.title;

                languageTab.tabs.add(tabItem);
            }

            config.languageInfo.add(languageTab);
        }

        // When no language qualified, nothing is written and the previously stored config stays in
        // place.
        if (config == null) {
            return;
        }

        final String content = new Gson().toJson(config);
        AppConfig.getInstance().saveStringAsync("home_tab_config", content);
    }
}
