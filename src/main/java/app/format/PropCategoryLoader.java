/*
 * Builds sections the same way as PropCategoryKeyLoader, but without a key. For an anchor session
 * the prop filter gets null as its id; otherwise active props are used. Each category becomes a
 * PropSection with its id and priority-sorted prop groups. Sections come back in ascending
 * categoryId order, or as an empty list.
 */
package app.format;

import app.account.SessionManager;
import app.gift.model.PropSection;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PropCategoryLoader implements io.reactivex.functions.Function {

    @Override
    public final Object apply(Object signal) throws Exception {
        ArrayList sections = new ArrayList();

        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();

        List categories;

        if (SessionManager.isAnchorLoggedIn()) {

            // Passes null where PropCategoryKeyLoader passes its key.
            categories = GiftHelper.filterPropsById(mainInfo, null);
        } else {

            categories = GiftHelper.filterActiveProps(mainInfo);
        }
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
