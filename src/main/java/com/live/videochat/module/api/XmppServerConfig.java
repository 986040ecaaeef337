package com.live.videochat.module.api;

import app.config.model.ApiConfig;
import app.config3.RemoteConfigManager;

/**
 * Where the XMPP server of a domain is reached: the host and port maps of the current API config
 * (RemoteConfigManager), read afresh on every getInstance.
 */
public final class XmppServerConfig {
    private static final XmppServerConfig INSTANCE = new XmppServerConfig();

    /** Host and port per XMPP domain; null while no API config is held. */
    public HostMapping mapping;

    public static XmppServerConfig getInstance() {
        ApiConfig config = RemoteConfigManager.getInstance().config;
        INSTANCE.mapping = config == null ? null : new HostMapping(config.domainMap, config.portMap);
        return INSTANCE;
    }
}
