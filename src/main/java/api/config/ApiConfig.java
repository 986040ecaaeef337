/*
 * Immutable endpoint settings that Gson fills from the JSON keys named in each @SerializedName, or
 * that code builds through the constructor, which sets every field.
 */
package api.config;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class ApiConfig {

  @SerializedName("CCApiUrl")
  public final String ccApiUrl;

  @SerializedName("TrackUrl")
  public final String trackUrl;

  @SerializedName("domainMap")
  public final Map<String, String> domainMap;

  @SerializedName("portMap")
  public final Map<String, Integer> portMap;

  @SerializedName("isCache")
  public final boolean isCache;

  /**
   * from which api provider
   */
  @SerializedName("source")
  public final String source;

  public ApiConfig(String ccApiUrl, String trackUrl, Map<String, String> domainMap, Map<String, Integer> portMap, boolean isCache, String source) {
    this.ccApiUrl = ccApiUrl;
    this.trackUrl = trackUrl;
    this.domainMap = domainMap;
    this.portMap = portMap;
    this.isCache = isCache;
    this.source = source;
  }

  @Override
  public final String toString() {
    // Gives Object's class-name-and-hash string, so logging a config shows none of its field
    // values.
    return super.toString();
  }
}
