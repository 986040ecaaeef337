/*
 * Gson model pairing one language code with its ordered tabs; saveConfig fills it, and loadConfig
 * matches on the language field.
 */
package app.home.tabconfig;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言与Tabs
 */
public class LanguageTabs {
    @SerializedName("language")
    public String language = null;
    @SerializedName("tabs")
    public List<TabItem> tabs = new ArrayList<TabItem>();
}
