/*
 * Works out where a prop's icon and animation come from. A static table of built-in props maps ids
 * to bare file names, which are looked up in the app's download directory; when a built-in file is
 * missing, init sends a single VIP props request. All other props go through a lazily created
 * SvgaPropResolver with a WebpPropResolver fallback, which supplies resource paths, availability
 * and typed TaskSource files. Every lookup that takes a prop checks isValid first, so a null prop
 * or empty id yields null, false or a download with a null url.
 */
package app.prop.cache;

import android.os.Environment;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.module.api.ApiResultMapper;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;

import app.callbacks.MultiHandler;
import app.file.FileUtils;
import app.image.type.ImageType;
import chat.model.TaskSource;
import collection.BaseParamMap;
import paths.PathUtils;
import prop.resolver.PropResolver;
import prop.resolver.SvgaPropResolver;
import prop.resolver.WebpPropResolver;
import propsync.AnchorLoadCallback;
import propsync.VipPropsRequest;
import reactive.ApiCall;
import request.RequestHelper;
import app.util.Pair;
import app.download.service.DownloadItem;
import app.download.service.DownloadTask;

public final class PropResourceCache {
    /**
     * Created on first use by getLoader, with a WebpPropResolver as its fallback.
     */
    public static volatile SvgaPropResolver loader = null;
    /**
     * Set by init before its request is sent and never cleared in this class, so this class sends
     * the VIP props request at most once per process.
     */
    public static boolean initialized = false;

    /**
     * Keyed by prop id. Each entry fills only id, iconUrl and animateUrl, and both urls are bare
     * file names that resolvePath joins to the download directory.
     */
    public final static BaseParamMap<String, VCProto.VPBProp> propMap = new BaseParamMap<>();

    // Props whose icon and animation are looked up in the download directory by id
    static {
        new VCProto.VPBProp();
        VCProto.VPBProp prop;
        prop = new VCProto.VPBProp();
        prop.id = "g_1001000002";
        prop.iconUrl = "Star.png";
        prop.animateUrl = "Star.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000003";
        prop.iconUrl = "Love.png";
        prop.animateUrl = "Love.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000006";
        prop.iconUrl = "Yacht.png";
        prop.animateUrl = "Yacht.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000007";
        prop.iconUrl = "Castle.png";
        prop.animateUrl = "Castle.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000008";
        prop.iconUrl = "TeddyBear.png";
        prop.animateUrl = "TeddyBear.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000012";
        prop.iconUrl = "CrystalShoes.png";
        prop.animateUrl = "CrystalShoes.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000013";
        prop.iconUrl = "Ring.png";
        prop.animateUrl = "Ring.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000014";
        prop.iconUrl = "LaserBall.png";
        prop.animateUrl = "LaserBall.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000015";
        prop.iconUrl = "Motorcycle.png";
        prop.animateUrl = "Motorcycle.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000016";
        prop.iconUrl = "SportsCar.png";
        prop.animateUrl = "SportsCar.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000017";
        prop.iconUrl = "Penghua.png";
        prop.animateUrl = "Penghua.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000018";
        prop.iconUrl = "Bieshu.png";
        prop.animateUrl = "Bieshu.webp";
        propMap.put(prop.id, prop);

        prop = new VCProto.VPBProp();
        prop.id = "g_1001000019";
        prop.iconUrl = "Ferrari.png";
        prop.animateUrl = "Ferrari.webp";
        propMap.put(prop.id, prop);

    }

    /**
     * Called by the icon and animation lookups when a built-in prop's file is absent.
     */
    public static void init() {
        if (!initialized) {
            initialized = true;
            RequestHelper.subscribe(ApiCall.create(VipPropsRequest.INSTANCE).map(ApiResultMapper.VIP_PROPS_MAPPER), MultiHandler.KIND_19, AnchorLoadCallback.INSTANCE);
        }
    }

    /**
     * Example: prop g_1001000003 resolves to <download dir>/Love.webp. If that file exists a WEBP
     * TaskSource is returned; otherwise init is triggered and null is returned. Props outside the
     * table always yield null.
     */
    public static TaskSource getAnimateFile(VCProto.VPBProp prop) {
        if (!isValid(prop)) {
            return null;
        } else {
            if (propMap.containsKey(prop.id)) {
                String path = resolvePath(propMap.getOrDefault(prop.id, null).animateUrl);
                if (!TextUtils.isEmpty(path) && FileUtils.exists(path)) {
                    File file = new File(path);
                    return new TaskSource(file, ImageType.WEBP);
                }

                init();
            }

            return null;
        }
    }

    /**
     * Three outcomes: a built-in prop whose icon is on disk gives the local path; a built-in prop
     * without it triggers init and gives null; any other prop gives its own iconUrl unchanged.
     */
    public static String getIconPath(VCProto.VPBProp prop) {
        if (!isValid(prop)) {
            return null;
        } else {
            if (propMap.containsKey(prop.id)) {
                String path = resolvePath(propMap.getOrDefault(prop.id, null).iconUrl);
                if (!TextUtils.isEmpty(path) && FileUtils.exists(path)) {
                    return path;
                }

                init();
                return null;
            }

            return prop.iconUrl;
        }
    }

    public static TaskSource getPropFile(VCProto.VPBProp prop) {
        if (!isValid(prop)) {
            return null;
        } else {
            // Built-in props bypass the resolver and can only come from the webp files in the
            // download directory.
            if (isBuiltIn(prop)) {
                return getAnimateFile(prop);
            }

            PropResolver resolver = getLoader();
            Pair<String, ImageType> found;
            if (resolver == null) {
                found = null;
            } else {
                found = resolver.getResource(prop);
            }

            Pair<String, ImageType> resource = found;
            if (resource == null) {
                return null;
            } else if (!TextUtils.isEmpty((CharSequence) resource.first) && resource.second != null) {
                File file = new File(resource.first);
                return new TaskSource(file, resource.second);
            } else {
                return null;
            }
        }
    }

    /**
     * External app storage is used when it is mounted or cannot be removed, giving <external
     * files>/download. If that yields null, the result falls back to <cache dir>/download.
     */
    public static String getDownloadDir() {
        String path = null;
        if ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File file = App.instance.getExternalFilesDir("download");
            if (file != null) {
                path = file.getPath();
            }
        }

        if (TextUtils.isEmpty(path)) {
            path = String.format("%s/download", App.instance.getCacheDir().getPath());
        }

        return !TextUtils.isEmpty(path) ? path : null;
    }

    /**
     * Delegates entirely to the resolver chain; an invalid prop gives null.
     */
    public static String getLocalPath(VCProto.VPBProp prop) {
        if (!isValid(prop)) {
            return null;
        } else {
            PropResolver resolver = getLoader();
            return resolver != null ? resolver.getResourcePath(prop) : null;
        }
    }

    /**
     * Only the file-name part of url is kept. Any RuntimeException from the path helpers is
     * printed and becomes null, which callers treat like an empty path.
     */
    public static String resolvePath(String url) {
        try {
            return PathUtils.join(getDownloadDir(), PathUtils.getFileName(url));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The synchronized method already serializes callers. The inner block repeats the null test
     * under a lock on PropResolver.class before building the SVGA resolver and attaching the WebP
     * fallback.
     */
    public static synchronized PropResolver getLoader() {
        if (loader == null) {
            synchronized (PropResolver.class) {
                if (loader == null) {
                    loader = new SvgaPropResolver();
                    loader.fallback = new WebpPropResolver();
                }
            }
        }

        return loader;
    }

    /** The download of a prop's resource (its active url), kept in the download cache's path. */
    public static DownloadTask toDownloadTask(VCProto.VPBProp prop) {
        PropResolver resolver = getLoader();
        // An invalid prop still yields a DownloadItem, with null passed for both url arguments.
        String url = isValid(prop) && resolver != null ? resolver.getResourcePath(prop) : null;
        return new DownloadItem(url, url, null);
    }

    /**
     * Built-in props are not treated specially here; availability is whatever the resolver chain
     * reports.
     */
    public static boolean isDownloaded(VCProto.VPBProp prop) {
        if (!isValid(prop)) {
            return false;
        } else {
            PropResolver resolver = getLoader();
            return resolver != null && resolver.isAvailable(prop);
        }
    }

    public static boolean isBuiltIn(VCProto.VPBProp prop) {
        if (!isValid(prop)) {
            return false;
        } else {
            return propMap.containsKey(prop.id);
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null id also fails.
     */
    public static boolean isValid(VCProto.VPBProp prop) {
        return prop != null && !TextUtils.isEmpty(prop.id);
    }
}
