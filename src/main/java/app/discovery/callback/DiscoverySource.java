/*
 * Supplies the source and root strings that anchor row clicks pass to the detail screen; the
 * source string also goes into analytics.
 */
package app.discovery.callback;

public interface DiscoverySource {

    String getSource();

    String getRoot();
}
