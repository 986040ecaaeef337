/*
 * Rx mapping function whose mode is set by the constructor used. The (boolean, List) constructor
 * sets kind 0, which wraps an AnchorListNewResponse together with the flag and list into an
 * AnchorGroupList. The (provider, boolean) constructor sets kind 1, which turns an encoded
 * remote-config string into an ApiConfig holding service URLs and domain and port remaps, or into
 * null when decoding fails.
 */
package com.live.videochat.module.api;

import app.discovery.model.AnchorGroupList;
import com.live.videochat.module.api.protocol.LBEBase64;
import com.live.videochat.module.api.protocol.ProtoUtils;
import com.live.videochat.module.api.protocol.nano.BackUp;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.List;
import java.util.Objects;

import collection.BaseParamMap;
import api.config.ApiConfig;
import io.reactivex.functions.Function;
import config.provider.FirebaseConfigProvider;

public final class RemoteConfigMapper implements Function {

    /** Selects the operation that apply performs. */
    public final int kind;

    /**
     * Passed through unchanged to whichever object apply builds.
     */
    public final boolean flag;
    /**
     * Holds the List in kind 0 and the config provider in kind 1; apply casts it to match.
     */
    public final Object payload;

    public RemoteConfigMapper(FirebaseConfigProvider configuration, boolean bl) {
        super();
        this.kind = 1;
        this.payload = configuration;
        this.flag = bl;
    }

    public RemoteConfigMapper(boolean flag, List configDatas) {
        super();
        this.kind = 0;
        this.flag = flag;
        this.payload = configDatas;
    }

    @Override
    public final Object apply(Object r) {
        switch (kind) {
            case 0:
                return new AnchorGroupList((VCProto.AnchorListNewResponse) r, flag, (List) payload);
            default:
                FirebaseConfigProvider provider = (FirebaseConfigProvider) payload;
                String data = (String) r;
                Objects.requireNonNull(provider);
                ApiConfig apiConfig = null;
                BackUp.RemoteConfig remoteConfig = null;
                // Decodes the encrypted, zipped config; stays null if it cannot be read
                try {
                    // Decoding runs as Base64, then ProtoUtils decryption and unzipping, then
                    // protobuf parsing, so a failure at any stage gives the same null.
                    remoteConfig = BackUp.RemoteConfig.parseFrom(ProtoUtils.decryptAndUnzip(LBEBase64.decode(data), 8.976251685E06));
                } catch (Exception e) {

                }
                if (remoteConfig != null) {
                    BaseParamMap<String, String> domains = new BaseParamMap<>();
                    BaseParamMap<String, Integer> ports = new BaseParamMap<>();
                    // Each entry maps an old domain to a new one. A port is recorded only when it
                    // is positive, so an entry with port 0 still remaps its domain but adds no
                    // port entry.
                    BackUp.XmppMap[] aXmppMap = remoteConfig.xmppDomain;
                    if (aXmppMap != null) {
                        for (BackUp.XmppMap map : aXmppMap) {
                            domains.put(map.oldDomain, map.newDomain);
                            if (map.port > 0) {
                                ports.put(map.oldDomain, map.port);
                            }
                        }
                    }
                    // The last argument tags this ApiConfig with the source it came from.
                    apiConfig = new ApiConfig(remoteConfig.ccUrl, remoteConfig.biUrl, domains, ports, flag, "firebase");
                }
                return apiConfig;
        }
    }
}
