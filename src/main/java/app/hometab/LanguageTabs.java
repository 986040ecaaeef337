/*
 * One language's tabs as stored in JSON: a language code and its ordered tab list.
 */
package app.hometab;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class LanguageTabs {
    @SerializedName("language")
    public String language = null;
    @SerializedName("tabs")
    public ArrayList<TabItem> tabs = new ArrayList<>();
}
