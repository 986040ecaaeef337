/*
 * Produces prop bundles the same way as PropCategoryFilterFunction, except that for anchors the
 * area filter receives null as its key. Each category becomes one PropBundle versioned by its
 * categoryId, and the result is sorted with CategoryOrderComparator.
 */
package app.live.call.callback;

import app.account.SessionManager;
import app.material.model.PropBundle;

import io.reactivex.functions.Function;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PropCategoryListFunction implements Function<String, List<PropBundle>> {

    @Override
    public List<PropBundle> apply(String areaType) throws Exception {
        ArrayList<PropBundle> propBundleList = new ArrayList<>();
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        List<VCProto.PropCategory> propList = SessionManager.isCurrentUserAnchor()
            ? AppUtils.filterPropCategoriesByArea(mainInfo, null)
            : AppUtils.filterActiveProps(mainInfo);

        // With no categories, the method returns a new empty list and skips the sort.
        if (!propList.isEmpty()) {
            for (VCProto.PropCategory category : propList) {
                PropBundle.Builder builder = new PropBundle.Builder();
                builder.version = category.categoryId;
                builder.category = category;
                builder.groups = AppUtils.splitPropsIntoPages(category);
                propBundleList.add(new PropBundle(builder));
            }
            Collections.sort(propBundleList, new AppUtils.CategoryOrderComparator());
        }
        return propBundleList;
    }
}
