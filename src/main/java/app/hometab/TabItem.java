/*
 * One home tab entry, a key with its title, serialized by Gson.
 */
package app.hometab;

import com.google.gson.annotations.SerializedName;

public final class TabItem {
    @SerializedName("key")
    public String key = null;
    @SerializedName("title")
    public String title = null;
}
