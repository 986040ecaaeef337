/*
 * Gson model for one home tab: a key and a display title, both null until set.
 */
package app.home.tabconfig;

import com.google.gson.annotations.SerializedName;

/**
 * 首页tab组成
 */
public class TabItem {
    @SerializedName("key")
    public String key = null;
    @SerializedName("title")
    public String title = null;
}
