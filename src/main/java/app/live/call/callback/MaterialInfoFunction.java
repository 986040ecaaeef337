/*
 * Builds a MaterialResourceInfo from the filters that MaterialLoader returns plus exactly one
 * sticker category. The local "sticker" materials, ordered by their beauty names, come first.
 * After them come the materials of every STICKER-type category in the session's main info, pooled
 * and sorted together with MaterialPriorityComparator. The merged array is stored in the local
 * category, which supplies the name, the cached heart icon and the local category id.
 */
package app.live.call.callback;

import app.account.SessionManager;
import app.api.defaults.NoOpFunction;
import app.common.chat.util.AppContext;
import app.databinding.AppConstants;
import app.camera.filter.MaterialLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.live.videochat.india.R;
import com.live.videochat.model.BeautyInfo;
import com.live.videochat.model.MaterialResourceInfo;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MaterialInfoFunction extends NoOpFunction<Integer, MaterialResourceInfo> {
    
    public MaterialInfoFunction(MaterialResourceLoader materialResourceLoader) {
        super();
    }

    @Override
    public MaterialResourceInfo apply(Integer num) throws Exception {
        VCProto.Material[] localMaterials;
        // Filters are loaded outside the try block, so an exception here propagates out of apply,
        // unlike a failure while loading local stickers.
        List<BeautyInfo> beautyInfos = MaterialLoader.INSTANCE.loadFilters();

        MaterialLoader materialLoader = MaterialLoader.INSTANCE;
        VCProto.MaterialCategory materialCategory = null;
        // Any failure loading or sorting local stickers leaves localMaterials empty, so the
        // category holds only remote stickers.
        try {
            List<VCProto.Material> list = materialLoader.loadLocalMaterials("sticker");
            materialLoader.sortMaterials(materialLoader.loadBeautyNames("sticker"), list);
            // The array is filled in the list's iteration order, as it stands after sortMaterials
            // has run on it.
            localMaterials = new VCProto.Material[list.size()];
            Iterator<VCProto.Material> it = list.iterator();
            int i = 0;
            while (it.hasNext()) {
                localMaterials[i] = it.next();
                i++;
            }
        } catch (Exception e) {
            localMaterials = new VCProto.Material[0];
        }
        if (localMaterials != null && localMaterials.length >= 0) {
            // The heart icon is decoded and saved as a PNG only when the cache file is missing;
            // later calls reuse the same file, and its absolute path becomes the category icon.
            File file = new File(AppContext.instance.getCacheDir() + "/ic_heart");
            if (!file.exists()) {
                AppContext.saveBitmap(file.getAbsolutePath(),
                    BitmapFactory.decodeResource(AppContext.instance.getResources(), R.raw.ic_heart),
                    Bitmap.CompressFormat.PNG);
            }
            VCProto.MaterialCategory localCategory = new VCProto.MaterialCategory();
            localCategory.categoryName = "local resource";
            localCategory.categoryIcon = file.getAbsolutePath();
            localCategory.materials = localMaterials;
            // The id comes from app.constants.AppConstants, not from the
            // app.databinding.AppConstants that is imported.
            localCategory.categoryId = app.constants.AppConstants.LOCAL_CATEGORY_ID;
            localCategory.categoryType = 0;
            materialCategory = localCategory;
        }
        // Local stickers come first, then the sticker materials from the main info.
        ArrayList allMaterials = new ArrayList();
        if (materialCategory != null) {
            allMaterials.addAll(Arrays.asList(materialCategory.materials));
        }
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
        // Stays null when the session has no main info, in which case only the local stickers end
        // up in the result.
        VCProto.MaterialCategory[] materialCategoryArr = null;
        if (mainInfoResponse != null) {
            materialCategoryArr = SessionManager.getInstance().getMainInfo().materialCategories;
        }
        if (materialCategoryArr != null) {
            ArrayList stickerMaterials = new ArrayList();
            for (int i = 0; i < materialCategoryArr.length; i++) {
                VCProto.MaterialCategory remoteCategory = materialCategoryArr[i];
                // Only categories whose type equals the STICKER value contribute. Their materials
                // are pooled before sorting, so the order runs across all remote sticker
                // categories rather than within each one.
                if (remoteCategory.categoryType == com.live.videochat.model.MaterialType.STICKER.getValue()) {
                    stickerMaterials.addAll(Arrays.asList(remoteCategory.materials));
                }
            }
            Collections.sort(stickerMaterials, new MaterialPriorityComparator(this));
            if (stickerMaterials.size() > 0) {
                allMaterials.addAll(stickerMaterials);
            }
        }
        // Example: 3 local and 5 remote sticker materials give an 8-element array, with the local
        // ones at indices 0 to 2 and the sorted remote ones at 3 to 7.
        VCProto.Material[] mergedMaterials = new VCProto.Material[allMaterials.size()];
        for (int i = 0; i < allMaterials.size(); i++) {
            mergedMaterials[i] = (VCProto.Material) allMaterials.get(i);
        }
        // The merged array replaces the local-only materials, so the returned category keeps its
        // local metadata but holds both local and remote stickers.
        materialCategory.materials = mergedMaterials;
        ArrayList stickerCategories = new ArrayList();
        stickerCategories.add(materialCategory);
        MaterialResourceInfo materialResourceInfo = new MaterialResourceInfo();
        materialResourceInfo.setStickerData(stickerCategories);
        materialResourceInfo.setBeautyInfoData(beautyInfos);
        return materialResourceInfo;
    }
}
