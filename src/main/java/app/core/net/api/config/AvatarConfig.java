package app.core.net.api.config;

import com.live.videochat.model.ClientInfoCache;

import app.config3.RemoteConfigManager;

/**
 * Names the disk-cache entry of the control center's API list (CCRepository.getCCApiCacheKey):
 * one entry per app version and control-center address, so a new version or a new address
 * fetches the list again instead of reusing an old one.
 */
public class AvatarConfig {
    private static final AvatarConfig INSTANCE = new AvatarConfig();

    public static AvatarConfig getInstance() {
        return INSTANCE;
    }

    public String getCacheKey() {
        String naviUrl = RemoteConfigManager.getInstance().getNaviUrl();
        return "cc_apis_" + ClientInfoCache.get().getVersionCode() + "_" + (naviUrl == null ? "" : naviUrl);
    }
}
