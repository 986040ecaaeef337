/*
 * Rx function that ignores its input and builds a PropSection for each prop category in the
 * session's main info. When an anchor is logged in, the categories are filtered by the key given
 * at construction. Each section carries its category, its id and prop groups from
 * MaterialDataHelper.buildPropGroups, and the list is sorted by ascending categoryId.
 */
package app.format;

import app.account.SessionManager;
import app.gift.model.PropSection;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PropCategoryKeyLoader implements io.reactivex.functions.Function {

    public final String categoryKey;

    public PropCategoryKeyLoader(String key) {
        categoryKey = key;
    }

    @Override
    public final Object apply(Object signal) throws Exception {
        String catKey = categoryKey;

        ArrayList sections = new ArrayList();

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();

        List categories;

        // Only the anchor path uses categoryKey. Otherwise all active props are taken and the key
        // has no effect.
        if (SessionManager.isAnchorLoggedIn()) {

            categories = GiftHelper.filterPropsById(mainInfo, catKey);
        } else {

            categories = GiftHelper.filterActiveProps(mainInfo);
        }
        // An empty filter result returns an empty list without sorting.
        if (!categories.isEmpty()) {
            Iterator itor = categories.iterator();

            while (true) {
                if (!itor.hasNext()) break;
                VCProto.PropCategory cat = (VCProto.PropCategory) itor.next();
                PropSection.Builder newSection = new PropSection.Builder();

                newSection.categoryId = cat.categoryId;
                newSection.category = cat;

                newSection.groups = MaterialDataHelper.buildPropGroups(cat);
                PropSection builtCat = new PropSection(newSection);

                sections.add(builtCat);

            }

            Collections.sort(sections, new MaterialDataHelper.PropCategoryComparator());
        }

        return sections;
    }
}
