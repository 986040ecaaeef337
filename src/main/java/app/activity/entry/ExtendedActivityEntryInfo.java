/*
 * Marker subtype for the richer entry info that anchors get from createExtendedInfo.
 */
package app.activity.entry;

public interface ExtendedActivityEntryInfo extends ActivityEntryInfo {

}
