/*
 * Gathers the download URLs for active props, sticker materials and emoji category packages into
 * one set. It then keeps only the URLs that are non-empty, start with http and are not excluded by
 * the owning consumer. The string input is ignored, and the filtered set is the result.
 */
package app.material.download;

import app.core.base.module.util.CountryUtil;
import app.wordfilter.gift.GiftResourceManager;

import android.text.TextUtils;

import com.live.videochat.model.MaterialType;
import com.live.videochat.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CollectMaterialUrls implements Function {
    public final MainInfoConsumer sup;

    public CollectMaterialUrls(MainInfoConsumer sup) {
        this.sup = sup;
    }

    @Override
    public Object apply(Object input) throws Exception {
        String key = ((String) input);
        MainInfoConsumer consumer = this.sup;
        // With no owner, this fails with a NullPointerException before any source is read.
        if (consumer == null) {
            throw null;
        }
        HashSet<String> urls = new HashSet<>();
        List<VCProto.VPBProp> props = CountryUtil.getAllProps();
        GiftResourceManager.removePresets(props);
        for (VCProto.VPBProp prop : (ArrayList<VCProto.VPBProp>) (ArrayList) props) {
            if (prop.isActive) {
                String propPath = GiftResourceManager.getPropPath(prop);
                // Active props without a path are left out here. Sticker and emoji URLs are added
                // without this check, and the filter below handles them.
                if (!TextUtils.isEmpty(propPath)) {
                    urls.add(propPath);
                }
            }
        }
        for (VCProto.Material material : (ArrayList<VCProto.Material>) (ArrayList) CountryUtil.getMaterialsOf(MaterialType.STICKER)) {
            urls.add(material.downloadUrl);
        }
        for (VCProto.MaterialCategory category : CountryUtil.getMaterialCategories(MaterialType.EMOJI)) {
            urls.add(category.packageUrl);
        }
        HashSet<String> result;
        // An empty set is returned as it is, since filtering it would give the same empty set.
        if (!urls.isEmpty()) {
            int skip;
            HashSet<String> filtered = new HashSet<>();
            for (String url : urls) {
                // Only non-empty http(s) urls are kept.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    skip = 0;
                } else {
                    skip = 1;
                }
                // For example, an empty URL or one starting with ftp gets skip 1 and is dropped
                // without isExcluded being called.
                if ((skip == 0) && (!consumer.isExcluded(url))) {
                    filtered.add(url);
                }
            }
            result = filtered;
        } else {
            result = urls;
        }
        return result;
    }
}
