package app.wordfilter.gift;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import app.storage.util.FileNameHelper;
import app.gift.resource.PropSource;
import app.gift.resource.SvgaPropSource;
import app.gift.resource.WebpPropSource;
import app.material.download.util.RetryingLoader;
import app.gif.loader.request.ImageType;
import app.gif.loader.request.LoadRequest;

import io.reactivex.Observable;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.live.videochat.App;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Resolves gift resources: a fixed set of preset gifts served from bundled assets, and all other
 * gifts through a shared PropSource.
 */
public class GiftResourceManager {
    /**
     * Preset gifts keyed by id. The static block fills it and the shown code only reads it
     * afterwards.
     */
    public static final ArrayMap<String, VCProto.VPBProp> propsById = new ArrayMap<>();

    public static volatile PropSource engine;
    /**
     * True while a preloadAll chain is pending. It is cleared on success by ClearLoadingConsumer
     * and on error by the error handler.
     */
    public static boolean prefetchStarted;

    static {
        new VCProto.VPBProp();
        VCProto.VPBProp vPBProp = new VCProto.VPBProp();
        // For presets, iconUrl and animateUrl are plain file names. resolvePath maps them into the
        // download directory, and preloadAll matches them against the file names under the
        // prefabs_gift assets.
        vPBProp.id = "g_1001000002";
        vPBProp.iconUrl = "Star.png";
        vPBProp.animateUrl = "Star.webp";
        propsById.put(vPBProp.id, vPBProp);

        VCProto.VPBProp vPBProp2 = new VCProto.VPBProp();
        vPBProp2.id = "g_1001000003";
        vPBProp2.iconUrl = "Love.png";
        vPBProp2.animateUrl = "Love.webp";
        propsById.put(vPBProp2.id, vPBProp2);

        VCProto.VPBProp vPBProp3 = new VCProto.VPBProp();
        vPBProp3.id = "g_1001000006";
        vPBProp3.iconUrl = "Yacht.png";
        vPBProp3.animateUrl = "Yacht.webp";
        propsById.put(vPBProp3.id, vPBProp3);

        VCProto.VPBProp vPBProp4 = new VCProto.VPBProp();
        vPBProp4.id = "g_1001000007";
        vPBProp4.iconUrl = "Castle.png";
        vPBProp4.animateUrl = "Castle.webp";
        propsById.put(vPBProp4.id, vPBProp4);

        VCProto.VPBProp vPBProp5 = new VCProto.VPBProp();
        vPBProp5.id = "g_1001000008";
        vPBProp5.iconUrl = "TeddyBear.png";
        vPBProp5.animateUrl = "TeddyBear.webp";
        propsById.put(vPBProp5.id, vPBProp5);

        VCProto.VPBProp vPBProp6 = new VCProto.VPBProp();
        vPBProp6.id = "g_1001000012";
        vPBProp6.iconUrl = "CrystalShoes.png";
        vPBProp6.animateUrl = "CrystalShoes.webp";
        propsById.put(vPBProp6.id, vPBProp6);
        VCProto.VPBProp vPBProp7 = new VCProto.VPBProp();
        vPBProp7.id = "g_1001000013";
        vPBProp7.iconUrl = "Ring.png";
        vPBProp7.animateUrl = "Ring.webp";
        propsById.put(vPBProp7.id, vPBProp7);

        VCProto.VPBProp vPBProp8 = new VCProto.VPBProp();
        vPBProp8.id = "g_1001000014";
        vPBProp8.iconUrl = "LaserBall.png";
        vPBProp8.animateUrl = "LaserBall.webp";
        propsById.put(vPBProp8.id, vPBProp8);

        VCProto.VPBProp vPBProp9 = new VCProto.VPBProp();
        vPBProp9.id = "g_1001000015";
        vPBProp9.iconUrl = "Motorcycle.png";
        vPBProp9.animateUrl = "Motorcycle.webp";
        propsById.put(vPBProp9.id, vPBProp9);

        VCProto.VPBProp vPBProp10 = new VCProto.VPBProp();
        vPBProp10.id = "g_1001000016";
        vPBProp10.iconUrl = "SportsCar.png";
        vPBProp10.animateUrl = "SportsCar.webp";
        propsById.put(vPBProp10.id, vPBProp10);

        VCProto.VPBProp vPBProp11 = new VCProto.VPBProp();
        vPBProp11.id = "g_1001000017";
        vPBProp11.iconUrl = "Penghua.png";
        vPBProp11.animateUrl = "Penghua.webp";
        propsById.put(vPBProp11.id, vPBProp11);

        VCProto.VPBProp vPBProp12 = new VCProto.VPBProp();
        vPBProp12.id = "g_1001000018";
        vPBProp12.iconUrl = "Bieshu.png";
        vPBProp12.animateUrl = "Bieshu.webp";
        propsById.put(vPBProp12.id, vPBProp12);

        VCProto.VPBProp vPBProp13 = new VCProto.VPBProp();
        vPBProp13.id = "g_1001000019";
        vPBProp13.iconUrl = "Ferrari.png";
        vPBProp13.animateUrl = "Ferrari.webp";
        propsById.put(vPBProp13.id, vPBProp13);

    }

    /**
     * Serves presets only: returns the cached WEBP when present. Otherwise it starts preloadAll
     * and returns null, so the caller has to ask again later. Non-presets always get null.
     */
    public static LoadRequest getAnimateFile(VCProto.VPBProp prop) {
        if (!isValid(prop)) return null;
        if (propsById.containsKey(prop.id)) {
            VCProto.VPBProp vPBProp = propsById.get(prop.id);
            final String loadPath = resolvePath(vPBProp.animateUrl);
            if (!TextUtils.isEmpty(loadPath) && FileNameHelper.isCached(loadPath)) {
                return new LoadRequest(new File(loadPath), ImageType.WEBP);
            } else {
                preloadAll();
            }
        }
        return null;
    }

    /**
     * For presets this returns the local icon path, or null while the files are still being
     * copied. Other gifts get their own iconUrl back unchanged.
     */
    public static String getIconPath(VCProto.VPBProp prop) {
        if (!isValid(prop)) return null;
        if (propsById.containsKey(prop.id)) {
            final String iconPath = resolvePath(propsById.get(prop.id).iconUrl);
            if (!TextUtils.isEmpty(iconPath) && FileNameHelper.isCached(iconPath)) {
                return iconPath;
            }
            preloadAll();
            return null;
        }
        return prop.iconUrl;
    }

    /**
     * Creates a single SVGA source with a WEBP fallback, shared by all lookups.
     */
    public static synchronized PropSource getEngine() {
        if (engine == null) {
            synchronized (PropSource.class) {
                if (engine == null) {
                    engine = new SvgaPropSource();
                    engine.setFallback(new WebpPropSource());
                }
            }
        }
        return engine;
    }

    public static String getLocalPath(VCProto.VPBProp prop) {
        if (!isValid(prop)) return null;
        PropSource currentEngine = getEngine();
        return currentEngine != null ? currentEngine.getLocalPath(prop) : null;
    }

    /** The same as getLocalPath: where the prop's animation file is kept. */
    public static String getPropPath(VCProto.VPBProp prop) {
        return getLocalPath(prop);
    }

    public static boolean isDownloaded(VCProto.VPBProp prop) {
        if (!isValid(prop)) return false;
        PropSource currentEngine = getEngine();
        return currentEngine != null && currentEngine.isReady(prop);
    }

    public static boolean isPreset(VCProto.VPBProp prop) {
        if (!isValid(prop)) return false;
        return propsById.containsKey(prop.id);
    }

    public static boolean isValid(VCProto.VPBProp prop) {
        return prop != null && !TextUtils.isEmpty(prop.id);
    }

    /**
     * Removes presets from the given list in place, so the list must support Iterator.remove.
     * Entries that are null or have an empty id are kept.
     */
    public static void removePresets(List<VCProto.VPBProp> props) {
        if (props == null || props.isEmpty()) return;

        Iterator<VCProto.VPBProp> iterator = props.iterator();
        while (iterator.hasNext()) {
            VCProto.VPBProp prop = iterator.next();
            if (prop != null && !TextUtils.isEmpty(prop.id)) {
                if (propsById.containsKey(prop.id)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Presets always take the bundled WEBP path. Other gifts need both a path and a type from the
     * engine, or this returns null.
     */
    public static LoadRequest getFile(VCProto.VPBProp prop) {
        if (!isValid(prop)) return null;
        if (isPreset(prop)) {
            return getAnimateFile(prop);
        }
        PropSource currentEngine = getEngine();
        Pair<String, ImageType> resourceInfo = currentEngine != null ? currentEngine.getResourceInfo(prop) : null;
        if (resourceInfo != null && !TextUtils.isEmpty(resourceInfo.first) && resourceInfo.second != null) {
            return new LoadRequest(new File((resourceInfo.first)), resourceInfo.second);
        }
        return null;
    }

    /**
     * Uses the external "download" app directory when storage is mounted or not removable. If that
     * directory is null, it falls back to <cache>/download, for example /data/x/cache becomes
     * /data/x/cache/download.
     */
    public static String getDownloadDir() {
        String str = null;
        File externalFilesDir = ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) ? App.instance.getExternalFilesDir("download") : null;
        if (externalFilesDir != null) {
            str = externalFilesDir.getPath();
        }
        if (TextUtils.isEmpty(str)) {
            str = String.format("%s/download", App.instance.getCacheDir().getPath());
        }
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return null;
    }

    /**
     * Copies the bundled gift images from the assets into the download directory
     * for every preset whose files are not there yet.
     */
    public static void preloadAll() {
        // Keeps repeated lookups from getAnimateFile and getIconPath from starting parallel copy
        // runs.
        if (prefetchStarted) return;
        prefetchStarted = true;
        ImageBindingAdapter.subscribeNextAndError(Observable.<List<VCProto.VPBProp>>create(emitter -> {
            final List<VCProto.VPBProp> validProps = new ArrayList<>();
            // Collects every preset with at least one of its two files not cached yet.
            for (final String key : propsById.keySet()) {
                VCProto.VPBProp item = propsById.get(key);
                final String iconPath = resolvePath(item.iconUrl);
                final String animatePath = resolvePath(item.animateUrl);
                if (TextUtils.isEmpty(iconPath) || !FileNameHelper.isCached(iconPath)
                        || TextUtils.isEmpty(animatePath) || !FileNameHelper.isCached(animatePath)) {
                    validProps.add(item);
                }
            }
            validProps.size();
            emitter.onNext(validProps);
            emitter.onComplete();
        }).flatMap(validProps -> {
            // When nothing is missing, this emits true at once and skips listing the assets.
            if (validProps.isEmpty()) {
                return Observable.just(true);
            }
            final Context appContext = App.instance;
            return Observable.<String[]>create(e -> {
                final String[] list = appContext.getAssets().list("prefabs_gift");
                e.onNext(list);
                e.onComplete();
            }).map(assetFiles -> {
                // Holds the asset names for membership checks only. A preset with no matching
                // asset is skipped.
                final ArrayMap<String, PrefabEntry> assetMap = new ArrayMap<>();
                final String assetDir = "file:///android_asset/prefabs_gift" + File.separator;
                for (String assetFile : assetFiles) {
                    assetMap.put(assetFile, new PrefabEntry(assetFile));
                }
                for (VCProto.VPBProp prop : validProps) {
                    if (assetMap.containsKey(prop.iconUrl)) {
                        final String outputPath = resolvePath(prop.iconUrl);
                        // Each file is checked again, so when only one of a preset's two files is
                        // missing, the other is not copied over.
                        if (!TextUtils.isEmpty(outputPath) && !FileNameHelper.isCached(outputPath))
                            app.util2.AssetUtils.copyAssetFile("prefabs_gift" + File.separator + prop.iconUrl, outputPath);
                    }
                    if (assetMap.containsKey(prop.animateUrl)) {
                        final String outputPath = resolvePath(prop.animateUrl);
                        if (!TextUtils.isEmpty(outputPath) && !FileNameHelper.isCached(outputPath))
                            app.util2.AssetUtils.copyAssetFile("prefabs_gift" + File.separator + prop.animateUrl, outputPath);
                    }
                }
                return true;
            });
        }), ClearLoadingConsumer.INSTANCE, e -> {
            // Reset so the next lookup retries the copy.
            prefetchStarted = false;
            e.toString();
        });
    }

    /**
     * Maps a stored name to a file in the download directory. It returns null on a
     * RuntimeException, and callers treat that like a file that is not cached.
     */
    public static String resolvePath(String str) {
        try {
            return RetryingLoader.buildPath(getDownloadDir(), RetryingLoader.toFileName(str));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
