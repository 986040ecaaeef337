/*
 * Resolves local files for gift props, treating a fixed set of built-in presets apart from other
 * props. A static block registers the presets in propsById, and their icon and animation files are
 * looked up in the download directory under names built by resolvePath. When any of these files is
 * missing, preloadAll copies the bundled versions out of the prefabs_gift assets on an Rx chain.
 * Other props are passed to a lazily created PropSource engine. prefetchStarted keeps a second
 * preload from starting while one runs; it is cleared on success by ClearLoadingConsumer and on
 * failure by the error handler.
 */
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

public class GiftResourceManager {
    /**
     * Built-in gifts keyed by id; only iconUrl and animateUrl are read from these entries, as bare
     * file names that resolvePath turns into local paths.
     */
    public static final ArrayMap<String, VCProto.VPBProp> propsById = new ArrayMap<>();

    /**
     * Created on first use by getEngine; volatile so that the double-checked lock publishes a
     * fully built engine.
     */
    public static volatile PropSource engine;
    /**
     * Set by preloadAll before it subscribes; cleared when the chain completes or fails, so a
     * later lookup can retry.
     */
    public static boolean prefetchStarted;

    static {
        new VCProto.VPBProp();
        VCProto.VPBProp star = new VCProto.VPBProp();
        star.id = "g_1001000002";
        star.iconUrl = "Star.png";
        star.animateUrl = "Star.webp";
        propsById.put(star.id, star);

        VCProto.VPBProp love = new VCProto.VPBProp();
        love.id = "g_1001000003";
        love.iconUrl = "Love.png";
        love.animateUrl = "Love.webp";
        propsById.put(love.id, love);

        VCProto.VPBProp yacht = new VCProto.VPBProp();
        yacht.id = "g_1001000006";
        yacht.iconUrl = "Yacht.png";
        yacht.animateUrl = "Yacht.webp";
        propsById.put(yacht.id, yacht);

        VCProto.VPBProp castle = new VCProto.VPBProp();
        castle.id = "g_1001000007";
        castle.iconUrl = "Castle.png";
        castle.animateUrl = "Castle.webp";
        propsById.put(castle.id, castle);

        VCProto.VPBProp teddyBear = new VCProto.VPBProp();
        teddyBear.id = "g_1001000008";
        teddyBear.iconUrl = "TeddyBear.png";
        teddyBear.animateUrl = "TeddyBear.webp";
        propsById.put(teddyBear.id, teddyBear);

        VCProto.VPBProp crystalShoes = new VCProto.VPBProp();
        crystalShoes.id = "g_1001000012";
        crystalShoes.iconUrl = "CrystalShoes.png";
        crystalShoes.animateUrl = "CrystalShoes.webp";
        propsById.put(crystalShoes.id, crystalShoes);
        VCProto.VPBProp ring = new VCProto.VPBProp();
        ring.id = "g_1001000013";
        ring.iconUrl = "Ring.png";
        ring.animateUrl = "Ring.webp";
        propsById.put(ring.id, ring);

        VCProto.VPBProp laserBall = new VCProto.VPBProp();
        laserBall.id = "g_1001000014";
        laserBall.iconUrl = "LaserBall.png";
        laserBall.animateUrl = "LaserBall.webp";
        propsById.put(laserBall.id, laserBall);

        VCProto.VPBProp motorcycle = new VCProto.VPBProp();
        motorcycle.id = "g_1001000015";
        motorcycle.iconUrl = "Motorcycle.png";
        motorcycle.animateUrl = "Motorcycle.webp";
        propsById.put(motorcycle.id, motorcycle);

        VCProto.VPBProp sportsCar = new VCProto.VPBProp();
        sportsCar.id = "g_1001000016";
        sportsCar.iconUrl = "SportsCar.png";
        sportsCar.animateUrl = "SportsCar.webp";
        propsById.put(sportsCar.id, sportsCar);

        VCProto.VPBProp penghua = new VCProto.VPBProp();
        penghua.id = "g_1001000017";
        penghua.iconUrl = "Penghua.png";
        penghua.animateUrl = "Penghua.webp";
        propsById.put(penghua.id, penghua);

        VCProto.VPBProp bieshu = new VCProto.VPBProp();
        bieshu.id = "g_1001000018";
        bieshu.iconUrl = "Bieshu.png";
        bieshu.animateUrl = "Bieshu.webp";
        propsById.put(bieshu.id, bieshu);

        VCProto.VPBProp ferrari = new VCProto.VPBProp();
        ferrari.id = "g_1001000019";
        ferrari.iconUrl = "Ferrari.png";
        ferrari.animateUrl = "Ferrari.webp";
        propsById.put(ferrari.id, ferrari);

    }

    /**
     * Only presets get a result, and only once their webp is in the download directory; for a
     * missing file it starts preloadAll and returns null, so a later call can succeed. Non-preset
     * props get null here in every case.
     */
    public static LoadRequest getAnimateFile(VCProto.VPBProp prop) {
        if (!isValid(prop)) return null;
        if (propsById.containsKey(prop.id)) {
            VCProto.VPBProp preset = propsById.get(prop.id);
            // Uses the preset's animateUrl, not the one carried by the incoming prop.
            final String loadPath = resolvePath(preset.animateUrl);
            if (!TextUtils.isEmpty(loadPath) && FileNameHelper.isCached(loadPath)) {
                return new LoadRequest(new File(loadPath), ImageType.WEBP);
            } else {
                preloadAll();
            }
        }
        return null;
    }

    /**
     * Three outcomes: a cached preset gives its local path, an uncached preset starts preloadAll
     * and gives null, and any other prop gives its own iconUrl unchanged.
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
     * Builds an SvgaPropSource with a WebpPropSource as fallback at most once; the method is also
     * synchronized, so the inner lock on PropSource.class repeats that guard.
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

    /**
     * An id is required because every lookup in propsById is by id.
     */
    public static boolean isValid(VCProto.VPBProp prop) {
        return prop != null && !TextUtils.isEmpty(prop.id);
    }

    /**
     * Removes presets from the caller's list in place and keeps null entries and entries without
     * an id; the list must support Iterator.remove.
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
     * Presets go through getAnimateFile and the engine is not consulted for them; for other props
     * the engine must supply both a non-empty path and a type, or the result is null.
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
     * Prefers the download folder in the external files directory when storage is mounted or not
     * removable; when getExternalFilesDir gives null, falls back to a download folder under the
     * cache directory. Presets are both copied to and looked up here through resolvePath.
     */
    public static String getDownloadDir() {
        String dirPath = null;
        File externalFilesDir = ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) ? App.instance.getExternalFilesDir("download") : null;
        if (externalFilesDir != null) {
            dirPath = externalFilesDir.getPath();
        }
        if (TextUtils.isEmpty(dirPath)) {
            dirPath = String.format("%s/download", App.instance.getCacheDir().getPath());
        }
        if (!TextUtils.isEmpty(dirPath)) {
            return dirPath;
        }
        return null;
    }

    /**
     * Copies the bundled gift images from the assets into the download directory
     * for every preset whose files are not there yet.
     */
    public static void preloadAll() {
        // Returns at once while a preload is in flight, so repeated lookups of missing files start
        // only one copy.
        if (prefetchStarted) return;
        prefetchStarted = true;
        ImageBindingAdapter.subscribeNextAndError(Observable.<List<VCProto.VPBProp>>create(emitter -> {
            final List<VCProto.VPBProp> validProps = new ArrayList<>();
            // Collects each preset that is missing either its icon or its animation; a preset with
            // both files cached is skipped.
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
            // Nothing to copy: emit true directly so the success consumer still clears the flag.
            if (validProps.isEmpty()) {
                return Observable.just(true);
            }
            final Context appContext = App.instance;
            return Observable.<String[]>create(e -> {
                // Lists the file names bundled under assets/prefabs_gift; only a preset whose
                // iconUrl or animateUrl matches one of these names gets that file copied.
                final String[] list = appContext.getAssets().list("prefabs_gift");
                e.onNext(list);
                e.onComplete();
            }).map(assetFiles -> {
                final ArrayMap<String, PrefabEntry> assetMap = new ArrayMap<>();
                final String assetDir = "file:///android_asset/prefabs_gift" + File.separator;
                for (String assetFile : assetFiles) {
                    assetMap.put(assetFile, new PrefabEntry(assetFile));
                }
                for (VCProto.VPBProp prop : validProps) {
                    if (assetMap.containsKey(prop.iconUrl)) {
                        final String outputPath = resolvePath(prop.iconUrl);
                        // Checked again for each file, so an icon already present is not copied
                        // when only the animation is missing.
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
            // Clearing the flag on error lets the next lookup retry the copy; the error itself is
            // dropped.
            prefetchStarted = false;
            e.toString();
        });
    }

    /**
     * Joins the download directory with a file name that RetryingLoader derives from name; a
     * RuntimeException is printed and gives null, which callers treat like an empty path through
     * TextUtils.isEmpty.
     */
    public static String resolvePath(String name) {
        try {
            return RetryingLoader.buildPath(getDownloadDir(), RetryingLoader.toFileName(name));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
