/*
 * Static helpers that turn protocol material and prop categories into sorted, grouped sections,
 * plus the comparators they sort with. Emoji categories become MaterialSection objects whose items
 * are built by buildMaterialItem, sorted by priority and split by RequestHelper.toGroups. Prop
 * categories get their groups from buildPropGroups. Every comparator subtracts an int field, so
 * every sort is ascending. notifyCallback is the shared null-safe way the consumers deliver
 * results.
 */
package app.format;

import app.download.service.DownloadCache;
import app.download.service.FileFinder;
import app.gift.model.MaterialItem;
import app.gift.model.MaterialSection;
import app.gift.model.PropSection;
import request.RequestHelper;
import com.live.videochat.model.MaterialType;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.DataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class MaterialDataHelper {
    public static final class EmojiCategoryComparator implements Comparator {

        @Override
        public final int compare(final Object key, final Object s) {
            // Orders sections by ascending categoryId: ids 4 and 9 give -5, so 4 comes first.
            return ((MaterialSection) key).categoryId - ((MaterialSection) s).categoryId;
        }


    }

    public static MaterialItem buildMaterialItem(final VCProto.MaterialCategory category, String packageUrl, final VCProto.Material material) {

        MaterialItem.Builder itemBuilder = new MaterialItem.Builder();
        // The item name is the image path FileFinder resolves for the material's name under
        // packageUrl. When called from loadEmojiCategories, packageUrl is the category's local
        // path.
        itemBuilder.name = FileFinder.findImageByName(packageUrl, material.name);

        itemBuilder.type = 2;
        // count holds the material's priority, so MaterialItemComparator orders items by priority.
        itemBuilder.count = (material.priority);
        itemBuilder.material = (material);

        return new MaterialItem(itemBuilder);
    }

    public static List<List<VCProto.VPBProp>> buildPropGroups(final VCProto.PropCategory category) {

        ArrayList tmp = new ArrayList();
        List<List<VCProto.VPBProp>> propGroups;

        VCProto.VPBProp cprops[] = category.vpbProps;

        // A category without props yields an empty group list rather than null.
        if (cprops != null) {

            tmp.addAll(Arrays.asList(cprops));

            // Sorting by ascending priority happens before RequestHelper.toGroups sees the list.
            Collections.sort(tmp, new PropPriorityComparator());

            propGroups = RequestHelper.toGroups(tmp);
        } else {
            propGroups = new ArrayList<>();

        }

        return propGroups;

    }

    public static List<MaterialSection> loadEmojiCategories() {

        ArrayList<MaterialSection> sectionList = new ArrayList<MaterialSection>();
        ArrayList emojiCategories = (ArrayList) GiftHelper.getMaterialCategories(MaterialType.EMOJI);

        // With no emoji categories, an empty list is returned and no sort runs.
        if (!emojiCategories.isEmpty()) {
            Iterator itor = emojiCategories.iterator();
            while (true) {
                if (!itor.hasNext()) break;
                VCProto.MaterialCategory cat = (VCProto.MaterialCategory) itor.next();
                MaterialSection.Builder secBuild = new MaterialSection.Builder();

                secBuild.category = cat;

                ArrayList items = new ArrayList();

                if (cat != null) {
                    VCProto.Material[] material = cat.materials;

                    // A null materials array leaves items empty, so toGroups receives an empty
                    // list.
                    boolean bl = material != null;
                    if (bl) {
                        // The downloaded package's local path is looked up once per category and
                        // reused for every item's image.
                        String categoryPath = DownloadCache.getInstance().getLocalPath(cat.packageUrl);

                        VCProto.Material materials[] = cat.materials;
                        int ord = 0;
                        while (true) {
                            if (ord >= materials.length) break;
                            VCProto.Material material1 = materials[ord];

                            items.add(MaterialDataHelper.buildMaterialItem(cat, categoryPath, material1));

                            ++ord;
                        }

                        Collections.sort(items, new MaterialDataHelper.MaterialItemComparator());
                    }
                }

                List<List<MaterialItem>> groups = RequestHelper.toGroups(items);

                secBuild.groups = groups;

                secBuild.categoryId = cat.categoryId;

                sectionList.add(new MaterialSection(secBuild));
            }

            // Sections end up in ascending categoryId order, whatever order GiftHelper returned
            // them in.
            Collections.sort(sectionList, new EmojiCategoryComparator());
        }

        return sectionList;
    }

    /**
     * Consumers such as ListCallbackConsumer deliver through here. A null callback drops the
     * result silently.
     */
    public static void notifyCallback(final DataCallback callback, final Object result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public static final class MaterialItemComparator implements Comparator {

        @Override
        public final int compare(final Object key, final Object s) {
            // count carries the material priority (see buildMaterialItem), so this sorts by
            // ascending priority.
            return ((MaterialItem) key).count - ((MaterialItem) s).count;
        }
    }


    public static final class MaterialSortComparator implements Comparator {

        @Override
        public final int compare(Object material1, Object material2) {
            // Ascending priority; SortedMaterialListMapper sorts with this.
            return ((VCProto.Material) material1).priority - ((VCProto.Material) material2).priority;
        }
    }

    public static final class PropPriorityComparator implements Comparator {

        @Override
        public final int compare(final Object giftServiceImpl, final Object propertyName) {
            // Ascending priority, used by buildPropGroups before grouping.
            return ((VCProto.VPBProp) giftServiceImpl).priority - ((VCProto.VPBProp) propertyName).priority;
        }
    }

    public static final class PropCategoryComparator implements Comparator {

        @Override
        public final int compare(final Object key, final Object s) {
            // Ascending categoryId, used by both prop category loaders.
            return ((PropSection) key).categoryId - ((PropSection) s).categoryId;
        }

    }

}
