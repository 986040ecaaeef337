/*
 * Gson-stored request counter plus the times of the latest query and add requests, where -1 means
 * none yet.
 */
package app.peldario.reply.dialog;

import com.google.gson.annotations.SerializedName;

public class ReplyRateLimit {
    @SerializedName(value = "requestCount")
    public int requestCount = 0;

    @SerializedName(value = "latestQueryRequestTime")
    public long latestQueryRequestTime = -1; // 最近一次请求接口的时间

    @SerializedName(value = "latestAddRequestTime")
    public long latestAddRequestTime = -1; // 最近一次添加的时间
}
