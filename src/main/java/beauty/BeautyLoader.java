/*
 * Loads the beauty filter and sticker materials bundled in the app's assets. Each loader copies an
 * asset folder into a cache directory keyed by the app's version code, then treats each entry of
 * that directory as one material folder: a .png gives the thumbnail path, and a name ending in the
 * kind's name, or any subfolder, gives the download path. For filters, any other file is parsed as
 * JSON into a BeautyInfo, and the results are reordered by the list in the asset
 * beauty_config.json. An exception in either loader is printed and the loader returns null.
 */
package beauty;

import android.text.TextUtils;

import com.live.videochat.model.BeautyInfo;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import json.JsonParams;
import json.JsonUtil;

import app.common.chat.util.AppContext;

import app.util2.AssetUtils;

public final class BeautyLoader {
    /**
     * Only folders that produce a non-null BeautyInfo are kept; if a folder holds several other
     * files, the last one parsed wins.
     */
    public static final List<BeautyInfo> loadFilterMaterials() {
        try {
            int versionCode = AppContext.context.getPackageManager().getPackageInfo(AppContext.context.getPackageName(), 0).versionCode;
            // Keying the path by version code gives each app version its own copy; for example,
            // version 57 uses cache/LocalResource-57/filter.
            String filterPath = AppContext.context.getCacheDir() + "/LocalResource-" + versionCode + "/filter";
            File filterFile = new File(filterPath);
            AssetUtils.copyAssets("filter", filterPath);

            List<BeautyInfo> beautyInfoList = new ArrayList<>();
            for (File f : filterFile.listFiles()) {
                File[] files = f.listFiles();
                VCProto.Material filterMaterial = new VCProto.Material();
                // The folder name becomes the material name, and reordering later matches on
                // names.
                filterMaterial.name = f.getName();

                BeautyInfo beautyInfo = null;
                for (File file : files) {
                    if (file.getName().endsWith(".png")) {
                        filterMaterial.thumbUrl = file.getAbsolutePath();
                    } else if (file.getName().endsWith("filter") || (file.isDirectory())) {
                        filterMaterial.downloadUrl = file.getAbsolutePath();
                    } else {
                        beautyInfo = parseBeautyInfo(file);
                    }
                }

                if (beautyInfo != null) {
                    beautyInfo.setFilterMaterial(filterMaterial);
                    beautyInfoList.add(beautyInfo);
                }

            }
            // Filters listed in the config's "filter" array move to the front in config order, and
            // the rest follow in their listing order.
            reorderBeautyInfos(loadConfigNames("filter"), beautyInfoList);
            return beautyInfoList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike filters, every folder yields a material even when it lacks a thumbnail or download
     * path, and no reordering is applied.
     */
    public static final List<VCProto.Material> loadStickerMaterials() {
        try {
            int versionCode = AppContext.context.getPackageManager().getPackageInfo(AppContext.context.getPackageName(), 0).versionCode;
            // Same version-keyed cache layout as the filters, under a sticker folder.
            String filterPath = AppContext.context.getCacheDir() + "/LocalResource-" + versionCode + "/sticker";
            File filterFile = new File(filterPath);
            AssetUtils.copyAssets("sticker", filterPath);

            List<VCProto.Material> materialList = new ArrayList<>();

            for (File f : filterFile.listFiles()) {
                File[] files = f.listFiles();
                VCProto.Material material = new VCProto.Material();
                material.name = f.getName();

                for (File file : files) {
                    if (file.getName().endsWith(".png")) {
                        material.thumbUrl = file.getAbsolutePath().toString();
                    } else if (file.getName().endsWith("sticker") || (file.isDirectory())) {
                        material.downloadUrl = file.getAbsolutePath().toString();
                    }
                }
                materialList.add(material);
            }

            return materialList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the whole beauty_config.json asset and returns the strings stored under the key
     * fileName. A read error is printed and the parse then runs on the empty initial value.
     */
    public static final List<String> loadConfigNames(String fileName) {
        String value = "";
        InputStream is = null;
        try {

            is = AppContext.context.getAssets().open("beauty_config.json");
            // available() is taken as the asset's full size, and a single read fills the buffer.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            value = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        JsonParams jsonParams = (JsonParams) JsonUtil.parse(value);
        com.alibaba.fastjson.JSONArray jsonArray = jsonParams.getJSONArray(fileName);

        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove entries.
        return Arrays.asList(jsonArray.toArray(new String[jsonArray.size()]));
    }


    /**
     * Reads one filter's JSON file into a string and maps it to BeautyInfo through JsonUtil; a
     * read error is printed and the parse runs on whatever text was read.
     */
    public static final BeautyInfo parseBeautyInfo(File file) {
        InputStream is = null;
        String value = "";
        String path = file.toString();
        try {
            is = new FileInputStream(path);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            value = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        BeautyInfo beautyInfo = JsonUtil.parseObject(value, BeautyInfo.class);
        beautyInfo.toString();
        return beautyInfo;
    }

    /**
     * Moves the materials whose names appear in order to the front, following order's sequence,
     * and leaves the rest after them in their previous order. Walking order from its last entry
     * and inserting each match at index 0 puts earlier names first. Example: order [b, a] and
     * materials [a, c, b] give items [b, a] and the final list [b, a, c]. An empty or null list
     * returns at once.
     */
    public static final void reorderMaterials(List<String> order, List<VCProto.Material> materials) {
        if (materials == null || materials.size() <= 0) return;

        List<VCProto.Material> items = new ArrayList<>();
        for (int i = order.size(); --i >= 0; ) {
            Iterator<VCProto.Material> iterator = materials.iterator();
            while (iterator.hasNext()) {
                VCProto.Material material = iterator.next();
                if (!TextUtils.equals(order.get(i), material.name)) continue;
                iterator.remove();
                items.add(0, material);
            }
        }
        materials.addAll(0, items);
    }

    /**
     * Same front-moving reorder as reorderMaterials, matched on getName(); an empty list is left
     * untouched.
     */
    public static final void reorderBeautyInfos(List<String> order, List<BeautyInfo> infos) {
        if (infos.size() > 0) {
            List<BeautyInfo> items = new ArrayList<>();
            for (int i = order.size(); --i >= 0; ) {
                Iterator<BeautyInfo> iterator = infos.iterator();
                while (iterator.hasNext()) {
                    BeautyInfo beauty = iterator.next();
                    if (!TextUtils.equals(order.get(i), beauty.getName()))
                        continue;
                    iterator.remove();
                    items.add(0, beauty);
                }
            }
            infos.addAll(0, items);
        }
    }
}
