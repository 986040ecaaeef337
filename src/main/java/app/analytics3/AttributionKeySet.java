/*
 * Collects the attribution field names as a string set, each passed through EventTracker.toAfKey,
 * so the entries carry the af_ prefix; "af_status" already has it and is kept as is.
 */
package app.analytics3;

import java.util.HashSet;

public final class AttributionKeySet extends HashSet<String> {
    public AttributionKeySet() {
        add(EventTracker.toAfKey("campaign_id"));
        add(EventTracker.toAfKey("agency"));
        add(EventTracker.toAfKey("adgroup"));
        add(EventTracker.toAfKey("adset_id"));
        add(EventTracker.toAfKey("adgroup_id"));
        add(EventTracker.toAfKey("install_time"));
        add(EventTracker.toAfKey("asset"));
        add(EventTracker.toAfKey("media_source"));
        add(EventTracker.toAfKey("campaign"));
        add(EventTracker.toAfKey("af_status"));
    }
}
