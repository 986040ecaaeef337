package app.material.download;

/**
 * The download of one prop resource as PropLoader reports it to its PropListeners. The url is the
 * key the listeners look the prop up by (key and propKey name the same value).
 */
public class PropKeyedEvent implements MaterialTask {
    public final String url;
    public final String key;
    public final String propKey;

    public PropKeyedEvent(String url) {
        this.url = url;
        this.key = url;
        this.propKey = url;
    }
}
