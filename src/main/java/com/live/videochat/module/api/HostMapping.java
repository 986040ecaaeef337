package com.live.videochat.module.api;

import java.util.Collections;
import java.util.Map;

/**
 * The XMPP host and port configured for each domain (a domain missing from a map keeps its own
 * name as host and the standard port).
 */
public final class HostMapping {
    public final Map<String, String> hosts;
    public final Map<String, Integer> ports;

    public HostMapping(Map<String, String> hosts, Map<String, Integer> ports) {
        this.hosts = hosts != null ? hosts : Collections.<String, String>emptyMap();
        this.ports = ports != null ? ports : Collections.<String, Integer>emptyMap();
    }
}
