/*
 * Builds the sorted list of prop bundles from the session's main info. Anchors get categories
 * filtered by area using the key fixed at construction; other users get
 * AppUtils.filterActiveProps. Each category becomes a PropBundle whose version is its categoryId
 * and whose groups come from splitPropsIntoPages. The list is then ordered with
 * CategoryOrderComparator.
 */
package app.live.call.callback;

import app.account.SessionManager;
import app.material.model.PropBundle;

import io.reactivex.functions.Function;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PropCategoryFilterFunction implements Function<String, List<PropBundle>> {

    public final String filterKey;

    public PropCategoryFilterFunction(String filterKey) {
        this.filterKey = filterKey;
    }

    @Override
    public List<PropBundle> apply(String areaType) throws Exception {
        String key = filterKey;
        ArrayList<PropBundle> propBundleList = new ArrayList<>();
        VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        List<VCProto.PropCategory> propList = SessionManager.isCurrentUserAnchor()
            ? AppUtils.filterPropCategoriesByArea(mainInfo, key)
            : AppUtils.filterActiveProps(mainInfo);

        // An empty category list yields an empty ArrayList rather than null, and the sort is
        // skipped.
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
