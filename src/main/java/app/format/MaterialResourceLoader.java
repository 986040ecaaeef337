/*
 * Builds a MaterialResourceInfo from local and server data. It loads filter materials, collects
 * local sticker materials in their configured order, makes sure a heart icon file exists in the
 * cache directory, and wraps everything in one "local resource" category. Server categories of
 * type 0 from the session's main info are then sorted by priority and appended after the local
 * stickers. The result holds that single category plus the filters.
 */
package app.format;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.account.SessionManager;
import app.constants.AppConstants;
import app.common.chat.util.AppContext;
import request.RequestHelper;
import beauty.BeautyLoader;

import com.live.videochat.india.R;
import com.live.videochat.model.MaterialResourceInfo;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MaterialResourceLoader extends RequestHelper {

    @Override
    public final Object apply(final Object requestIdNum) throws Exception {
        // This load sits outside the try, so a failure here propagates out of apply instead of
        // being swallowed.
        List filterInfo = BeautyLoader.loadFilterMaterials();

        VCProto.MaterialCategory participateCategory;
        VCProto.Material[] participateTmpMaterials;
        // Any failure while loading or reordering stickers, including the ArrayList cast, leaves
        // participateTmpMaterials empty.
        try {
            List materials = BeautyLoader.loadStickerMaterials();
            // The same list object is read afterwards, so whatever order reorderMaterials leaves
            // in it is the order copied.
            BeautyLoader.reorderMaterials(BeautyLoader.loadConfigNames("sticker"), materials);
            ArrayList stickerList = (ArrayList) materials;
            participateTmpMaterials = new VCProto.Material[stickerList.size()];
            int i = 0;
            Iterator itor = stickerList.iterator();

            while (true) {
                if (!itor.hasNext()) break;

                participateTmpMaterials[i++] = (VCProto.Material) itor.next();
            }

        } catch (Exception e) {
            participateTmpMaterials = new VCProto.Material[0];
        }

        if (null != participateTmpMaterials && participateTmpMaterials.length >= 0) {
            // The icon is written only when the cache file is missing, so later calls reuse it.
            File lh = new File(AppContext.context.getCacheDir() + "/ic_heart");
            if (lh.exists() == false) {
                String liveName = lh.getAbsolutePath();

                Bitmap bitmap = BitmapFactory.decodeResource(AppContext.context.getResources(), R.raw.ic_heart);

                // write the bundled heart icon into the cache directory
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                File heartFile = new File(liveName);
                // Creates the cache directory if needed so FileOutputStream can open the file.
                heartFile.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(heartFile)) {
                    // PNG is lossless, so Android ignores the quality value 80.
                    bitmap.compress(format, 80, out);
                } catch (IOException e) {
                    // A write failure is only printed; the category still points at the icon path.
                    e.printStackTrace();
                }

            }

            participateCategory = new VCProto.MaterialCategory();

            participateCategory.categoryName = "local resource";
            participateCategory.categoryIcon = lh.getAbsolutePath();
            participateCategory.materials = participateTmpMaterials;
            participateCategory.categoryId = AppConstants.LOCAL_CATEGORY_ID;
            participateCategory.categoryType = 0;

        } else {
            participateCategory = null;
        }

        List<VCProto.Material> newMaterialArray = new ArrayList();

        if (participateCategory != null) {
            VCProto.Material[] participatePriorMaterials = participateCategory.materials;
            newMaterialArray.addAll(Arrays.asList(participatePriorMaterials));
        }

        VCProto.MaterialCategory categories[] = null;
        ArrayList<VCProto.MaterialCategory> categoryList = new ArrayList<VCProto.MaterialCategory>();
        // Without main info, no server materials are added and the category holds only local
        // stickers.
        if (SessionManager.getInstance().getMainInfo() != null) {
            categories = SessionManager.getInstance().getMainInfo().materialCategories;
        }

        if (categories != null) {

            List<VCProto.Material> priorMembers = new ArrayList<VCProto.Material>();
            for (int i = 0; i < categories.length; ++i) {
                VCProto.MaterialCategory category = categories[i];
                // Only categories of type 0 contribute. Their materials are pooled before a single
                // sort, so the priority order spans categories.
                if (category.categoryType == 0) {
                    VCProto.Material[] materials = category.materials;
                    priorMembers.addAll(Arrays.asList(materials));

                }
            }
            // Local stickers stay first in their own order, and the pooled server materials follow
            // by priority. For example, local A and B with server priorities 5 and 2 give A, B,
            // then 2, 5.
            Collections.sort(priorMembers, new MaterialPriorityComparator());

            if (priorMembers.size() > 0) {

                newMaterialArray.addAll(priorMembers);
            }
        }

        VCProto.Material[] newMaterials = new VCProto.Material[newMaterialArray.size()];
        for (int i = 0; i < newMaterialArray.size(); ++i) {
            newMaterials[i] = newMaterialArray.get(i);
        }
        // This array replaces the local-only materials set above.
        participateCategory.materials = newMaterials;

        categoryList.add(participateCategory);

        MaterialResourceInfo materialInfo = new MaterialResourceInfo();

        // categoryList always holds exactly this one category.
        materialInfo.setStickerData(categoryList);
        materialInfo.setBeautyInfoData(filterInfo);

        return materialInfo;
    }
}
