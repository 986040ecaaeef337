/*
 * Gson-stored counters for the friend recommend dialog; RecommendDialog increments dialogShowCount
 * when it displays anchors.
 */
package app.recommend;

import com.google.gson.annotations.SerializedName;

public final class FriendRecommendInfo {
    @SerializedName("lastRequestTime")
    public long lastRequestTime = 0;
    @SerializedName("dialogShowCount")
    public int dialogShowCount = 0;
    @SerializedName("status")
    public int status = 0;
}
