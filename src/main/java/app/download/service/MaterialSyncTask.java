package app.download.service;

import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Function;

/**
 * Material sync after a new main info: the packages and material files of the previous category
 * list that the new list no longer names are removed from the download cache. Applied to the cache
 * folder; answers the local paths it removed.
 */
public final class MaterialSyncTask implements Function<File, List<String>> {
    public final DownloadCache cache;
    public final VCProto.MaterialCategory[] newCategories;
    public final VCProto.MaterialCategory[] oldCategories;

    public MaterialSyncTask(DownloadCache cache, VCProto.MaterialCategory[] newCategories, VCProto.MaterialCategory[] oldCategories) {
        this.cache = cache;
        this.newCategories = newCategories;
        this.oldCategories = oldCategories;
    }

    @Override
    public List<String> apply(File cacheDir) throws Exception {
        List<String> removed = new ArrayList<>();
        if (cacheDir == null || !cacheDir.exists() || oldCategories == null) {
            return removed;
        }
        Set<String> kept = urlsOf(newCategories);
        for (String url : urlsOf(oldCategories)) {
            if (kept.contains(url) || cache.isExcluded(url)) {
                continue;
            }
            String path = cache.getLocalPath(url);
            if (path != null && delete(new File(path))) {
                removed.add(path);
            }
            String folder = cache.getCacheDir(url);
            if (folder != null && !folder.equals(path) && delete(new File(folder))) {
                removed.add(folder);
            }
        }
        return removed;
    }

    private static Set<String> urlsOf(VCProto.MaterialCategory[] categories) {
        Set<String> urls = new HashSet<>();
        if (categories == null) {
            return urls;
        }
        for (VCProto.MaterialCategory category : categories) {
            if (category == null) {
                continue;
            }
            if (!TextUtils.isEmpty(category.packageUrl)) {
                urls.add(category.packageUrl);
            }
            if (category.materials != null) {
                for (VCProto.Material material : category.materials) {
                    if (material != null && !TextUtils.isEmpty(material.downloadUrl)) {
                        urls.add(material.downloadUrl);
                    }
                }
            }
        }
        return urls;
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
