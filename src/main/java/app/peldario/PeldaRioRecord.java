/*
 * Counters stored with Gson for the add limit; -1 in a time field means no request recorded, and
 * canAddPeldaRio reads latestAddRequestTime as epoch milliseconds.
 */
package app.peldario;

import com.google.gson.annotations.SerializedName;

public final class PeldaRioRecord {
    @SerializedName("requestCount")
    public int requestCount = 0;
    @SerializedName("latestQueryRequestTime")
    public long latestQueryRequestTime = -1L;
    @SerializedName("latestAddRequestTime")
    public long latestAddRequestTime = -1L;

    public PeldaRioRecord() {
    }
}
