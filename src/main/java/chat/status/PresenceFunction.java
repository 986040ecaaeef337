/*
 * An RxJava Function whose behavior is fixed by the mode given at construction, working on the
 * items passed with it. In mode 0, PresenceText uses it as a flatMap step: it splits the items'
 * jids into user and anchor arrays and returns ApiProvider's online-status request. In any other
 * mode the input is a String[] of bundled file names and items a list of VPBProp; each matching
 * icon or animation is copied from assets to its resolved local path when that file is absent, and
 * TRUE is returned.
 */
package chat.status;

import actionmode.EnumNames;

import collection.BaseParamMap;
import params.EventParams;
import app.message.MathUtils;

import android.text.TextUtils;

import com.live.videochat.module.api.ApiProvider;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.file.FileUtils;
import app.prop.cache.PropResourceCache;

import app.util2.AssetUtils;

import io.reactivex.functions.Function;

/**
 * Mode 0 requests the online status of the user and anchor jids of the items;
 * any other mode copies bundled gift assets that are missing on disk.
 */
public final class PresenceFunction implements Function {
    public final int mode;
    public final List items;

    @Override
    public final Object apply(Object result) {
        switch (mode) {
            default:
                List providers = items;
                // The cast throws ClassCastException unless result is a String[], and the loop
                // below fails the same way if items holds anything but VPBProp.
                String[] ids = (String[]) result;
                List<VCProto.VPBProp> props = providers;

                BaseParamMap<String, VCProto.VPBProp> propMap = PropResourceCache.propMap;
                EventParams<String, String> map = new BaseParamMap<>();

                String prefix = MathUtils.newBuilder("file:///android_asset/prefabs_gift")
                        .append(File.separator)
                        .toString();

                for (String id : ids) {
                    // the bundled asset's url, by file name
                    map.put(id, EnumNames.concatStrings(prefix, id));
                }

                // A prop is handled only if its icon or animation name is among the ids; e.g. ids
                // ["a.png"] and iconUrl "a.png" copy prefabs_gift/a.png to the path resolvePath
                // gives.
                for (VCProto.VPBProp prop : props) {
                    if (map.containsKey(prop.iconUrl)) {
                        String iconPath = PropResourceCache.resolvePath(prop.iconUrl);
                        // An empty resolved path skips the copy, and an existing file is never
                        // overwritten.
                        if (!TextUtils.isEmpty(iconPath) && !FileUtils.exists(iconPath)) {
                            String srcPath = MathUtils.newBuilder("prefabs_gift")
                                    .append(File.separator)
                                    .append(prop.iconUrl)
                                    .toString();
                            AssetUtils.copyAssetFile(srcPath, iconPath);
                        }
                    }
                    if (map.containsKey(prop.animateUrl)) {
                        String resPath = PropResourceCache.resolvePath(prop.animateUrl);
                        if (!TextUtils.isEmpty(resPath) && !FileUtils.exists(resPath)) {
                            String srcPath = MathUtils.newBuilder("prefabs_gift")
                                    .append(File.separator)
                                    .append(prop.animateUrl)
                                    .toString();
                            AssetUtils.copyAssetFile(srcPath, resPath);
                        }
                    }
                }

                return Boolean.TRUE;
            // Here result is a list, and the arrays below are sized to the collected jids.
            case 0:
                List proposals = items;
                List jids = (List) result;

                List<String> userJids = new ArrayList<>();

                // Keeps each non-empty jid containing "user" once, in first-seen order; e.g.
                // "x_user_1", "x_user_1", "y_anchor_2" give ["x_user_1"] here and ["y_anchor_2"]
                // below.
                for (OnlineStatusProvider item : (List<OnlineStatusProvider>) proposals) {
                    if (!TextUtils.isEmpty(item.getJid()) && !userJids.contains(item.getJid())) {
                        if (item.getJid().contains("user")) {
                            userJids.add(item.getJid());
                        }
                    }
                }

                String[] userJidArray = userJids.toArray(new String[userJids.size()]);

                List<String> anchorJids = new ArrayList<>();

                // Same pass for "anchor"; a jid containing both words lands in both arrays, and
                // one containing neither is left out of the request.
                for (OnlineStatusProvider item : (List<OnlineStatusProvider>) proposals) {
                    if (!TextUtils.isEmpty(item.getJid()) && !anchorJids.contains(item.getJid())) {
                        if (item.getJid().contains("anchor")) {
                            anchorJids.add(item.getJid());
                        }
                    }
                }

                String[] anchorJidArray = anchorJids.toArray(new String[anchorJids.size()]);

                return ApiProvider.requestMultiOnlineStatus(userJidArray, anchorJidArray);
        }
    }

    public PresenceFunction(List x, int i) {
        this.mode = i;
        this.items = x;
    }
}
