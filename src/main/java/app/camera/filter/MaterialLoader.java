/*
 * Builds lists of camera materials and beauty filters from files. loadLocalMaterials and
 * loadFilters extract bundled resources for a type into a cache folder named after the app version
 * code. Each subfolder there becomes a VCProto.Material, with a png as its thumbnail and a
 * matching file or nested folder as its content path. loadFilters also parses the remaining file
 * in each folder into a BeautyInfo through readBeautyInfo. It then reorders the result by the name
 * list that loadBeautyNames reads from the bundled beauty_config.json; sortMaterials applies the
 * same reordering to materials.
 */
package app.camera.filter;

import app.common.chat.util.AppContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.ParserConfig;

import android.content.pm.PackageInfo;
import android.os.Environment;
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

public class MaterialLoader {
    public static final MaterialLoader INSTANCE = new MaterialLoader();

    // Reads the ordered name list stored under the given key in beauty_config.json.
    public final List<String> loadBeautyNames(String filename) {
        InputStream is = null;
        String jsonString = "";
        try {
            is = AppContext.context.getAssets().open("beauty_config.json");
            // The whole asset is read in one call sized by available(); on IOException the trace
            // is printed and parsing goes on with jsonString as initialized.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            jsonString = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException ignored) {
            }
        }

        JSONScanner lexer = new JSONScanner(jsonString, JSON.DEFAULT_PARSER_FEATURE);
        DefaultJSONParser parser = new DefaultJSONParser(jsonString, lexer, ParserConfig.global);
        Object parsed = parser.parse();
        // Resolves the parser's pending reference tasks on the parsed value before the parser is
        // closed.
        parser.handleResovleTask(parsed);
        parser.close();
        // The root must be a JSON object, or this cast throws; filename is the key, e.g. "filter"
        // from loadFilters.
        Object value = ((JSONObject) parsed).get(filename);
        JSONArray entries;
        if (value instanceof JSONArray) {
            entries = (JSONArray) value;
        } else {
            // Any other value is converted with JSON.toJSON and must come out as an array, or the
            // cast throws.
            entries = (JSONArray) JSON.toJSON(value);
        }
        String[] beautyNames = new String[entries.size()];
        // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add to or
        // remove from it.
        return Arrays.asList(entries.toArray(beautyNames));
    }

    public final List<VCProto.Material> loadLocalMaterials(String type) {
        try {
            PackageInfo pi = AppContext.context.getPackageManager().getPackageInfo(AppContext.context.getPackageName(), 0);
            int version = pi.versionCode;
            // With version code 42 and type "sticker" this is <cacheDir>/LocalResource-42/sticker,
            // so each app version extracts into its own folder.
            String path = AppContext.context.getCacheDir() + "/LocalResource-" + version + "/" + type;
            File rootDir = new File(path);
            // Runs before the listing below, which reads the folders under path.
            AppContext.extractResource(type, path);

            List<VCProto.Material> materials = new ArrayList<>();
            // listFiles returns null when path is not a directory; the resulting exception is
            // caught and the method returns null.
            for (File rootChild : rootDir.listFiles()) {
                File[] resourceFiles = rootChild.listFiles();

                VCProto.Material material = new VCProto.Material();
                material.name = rootChild.getName();

                // A .png becomes the thumbnail, and a name ending in type, or any subfolder,
                // becomes the content path. Other files are ignored, and when several files match,
                // the last one listed wins.
                for (File material_child : resourceFiles) {
                    if (material_child.getName().endsWith(".png")) {
                        material.thumbUrl = material_child.getAbsolutePath().toString();
                    } else if (material_child.getName().endsWith(type) || material_child.isDirectory()) {
                        material.downloadUrl = material_child.getAbsolutePath().toString();
                    }
                }
                materials.add(material);
            }
            // External materials are appended, so local ones keep the front of the list.
            List<VCProto.Material> externalMaterials = loadExternalMaterials(type);
            if (externalMaterials != null) {
                materials.addAll(externalMaterials);
            }
            return materials;
        } catch (Exception e) {
            // Any failure yields null rather than an empty list, so callers must check for null.
            return null;
        }
    }


    public final List<VCProto.Material> loadExternalMaterials(String type) {
        // Each entry in this external-storage folder becomes a material; paths are built from
        // names without checking that those files exist.
        String resPath = Environment.getExternalStorageDirectory() + "/LbeCameraTest/" + type;
        File resFile = new File(resPath);
        if (resFile.exists()) {
            String[] dirs = resFile.list();
            // File.list returns null when the path is not a directory or cannot be read.
            if (dirs == null) return null;
            List<VCProto.Material> extList = new ArrayList<>();
            for (String dir : dirs) {
                String thumb = resPath + "/" + dir + "/thumbnail.png";
                String url;

                if ("sticker".equals(type)) {
                    url = resPath + "/" + dir;
                } else {
                    // For dir "rose" and type "filter" this gives .../filter/rose/rose.filter;
                    // stickers point at the folder itself.
                    url = resPath + "/" + dir + "/" + dir + "." + type;
                }

                VCProto.Material material = new VCProto.Material();
                material.downloadUrl = url;
                material.thumbUrl = thumb;
                material.name = dir;
                extList.add(material);
            }
            return extList;
        }
        return null;
    }

    // Moves the infos whose names appear in names to the front, in the order of names.
    public final void sortBeautyInfos(List<String> names, List<BeautyInfo> beautyInfos) {
        if (beautyInfos != null && beautyInfos.size() > 0) {
            List<BeautyInfo> list = new ArrayList<>();
            // Walking names backwards and inserting each match at index 0 leaves list in names
            // order. E.g. names [a,b] and infos [x,b,a]: i=1 takes b, giving [b]; i=0 takes a,
            // giving [a,b]; the final list is [a,b,x].
            for (int i = names.size() - 1; i >= 0; i--) {
                Iterator<BeautyInfo> iterator = beautyInfos.iterator();
                while (iterator.hasNext()) {
                    BeautyInfo info = iterator.next();
                    if (TextUtils.equals(names.get(i), info.getName())) {
                        // Removing through the iterator avoids ConcurrentModificationException;
                        // every info with a matching name moves, not only the first.
                        iterator.remove();
                        list.add(0, info);
                    }
                }
            }
            // Unmatched infos stay behind the matched ones in their original relative order.
            beautyInfos.addAll(0, list);
        }
    }

    public List<BeautyInfo> loadFilters() {
        try {
            PackageInfo pi = AppContext.context.getPackageManager().getPackageInfo(AppContext.context.getPackageName(), 0);
            int version = pi.versionCode;
            String path = AppContext.context.getCacheDir() + "/LocalResource-" + version + "/filter";
            File rootDir = new File(path);
            AppContext.extractResource("filter", path);

            List<BeautyInfo> beautyInfos = new ArrayList<>();
            for (File rootChild : rootDir.listFiles()) {
                File[] resourceFiles = rootChild.listFiles();

                BeautyInfo beauty = null;
                VCProto.Material material = new VCProto.Material();
                material.name = rootChild.getName();

                // In each folder a png is the thumbnail, and a name ending "filter" or a subfolder
                // is the content path. Any other file is parsed as the BeautyInfo, and a folder
                // without such a file is skipped.
                for (File material_child : resourceFiles) {
                    if (material_child.getName().endsWith(".png")) {
                        material.thumbUrl = material_child.getAbsolutePath();
                    } else if (material_child.getName().endsWith("filter") || material_child.isDirectory()) {
                        material.downloadUrl = material_child.getAbsolutePath();
                    } else {
                        beauty = readBeautyInfo(material_child);
                    }
                }

                if (beauty != null) {
                    beauty.setFilterMaterial(material);
                    beautyInfos.add(beauty);
                }
            }
            // The "filter" key of beauty_config.json fixes which filters come first.
            sortBeautyInfos(loadBeautyNames("filter"), beautyInfos);
            return beautyInfos;
        } catch (Exception e) {
            e.getMessage();
            // An exception from listing, parsing or the name list makes the whole result null.
            return null;
        }
    }

    // Moves the materials whose names appear in names to the front, in the order of names.
    public final void sortMaterials(List<String> names, List<VCProto.Material> materials) {
        if (materials != null && materials.size() > 0) {
            List<VCProto.Material> list = new ArrayList<>();
            // Same backward walk as sortBeautyInfos, matching on material.name.
            for (int i = names.size() - 1; i >= 0; i--) {
                Iterator<VCProto.Material> iterator = materials.iterator();
                while (iterator.hasNext()) {
                    VCProto.Material material = iterator.next();
                    if (TextUtils.equals(names.get(i), material.name)) {
                        iterator.remove();
                        list.add(0, material);
                    }
                }
            }
            materials.addAll(0, list);
        }
    }

    public final BeautyInfo readBeautyInfo(File beautyFile) {
        // A null file gives null without reading anything.
        if (beautyFile != null) {
            String filePath = beautyFile.toString();
            InputStream is = null;
            String jsonString = "";
            try {
                is = new FileInputStream(filePath);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                jsonString = new String(buffer, "utf8");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null)
                        is.close();
                } catch (IOException ignored) {
                }
            }

            // fastjson maps the file's JSON fields onto a new BeautyInfo.
            BeautyInfo info = JSON.parseObject(jsonString, BeautyInfo.class);
            info.toString();
            return info;
        }
        return null;
    }
}
