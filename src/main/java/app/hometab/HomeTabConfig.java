/*
 * Gson root object for the stored home tab config, one tab list per language.
 */
package app.hometab;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class HomeTabConfig {
    @SerializedName("languageInfo")
    public ArrayList<LanguageTabs> languageInfo = new ArrayList<>();
}
