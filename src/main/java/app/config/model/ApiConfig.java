/*
 * Holds the endpoint settings produced by a config source, with each Gson name giving the JSON key
 * of its field. The providers fill domainMap with old domain to new domain and portMap with old
 * domain to port.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ApiConfig {

    @SerializedName("CCApiUrl")
    public final String ccApiUrl;

    @SerializedName("TrackUrl")
    public final String trackUrl;

    @SerializedName("domainMap")
    public final Map<String, String> domainMap;

    @SerializedName("portMap")
    public final Map<String, Integer> portMap;

    /**
     * Set true by the default source and by the Firebase source when activation found nothing new;
     * the download source sets it false.
     */
    @SerializedName("isCache")
    public final boolean cache;

    @SerializedName("source")
    public final String source;

    public ApiConfig(String ccApiUrl, String trackUrl, Map<String, String> domainMap, Map<String, Integer> portMap, boolean cache, String source) {
        this.ccApiUrl = ccApiUrl;
        this.trackUrl = trackUrl;
        this.domainMap = domainMap;
        this.portMap = portMap;
        this.cache = cache;
        this.source = source;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
