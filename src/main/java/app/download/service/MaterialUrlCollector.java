/*
 * Builds the set of remote resource URLs to keep, as an RxJava Function whose input value is
 * ignored. It gathers local paths of active props not already present in
 * PropResourceCache.propMap, sticker download URLs and emoji category package URLs. It then keeps
 * only entries starting with "http" that the DownloadCache does not exclude.
 */
package app.download.service;

import android.text.TextUtils;

import com.live.videochat.model.MaterialType;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Function;
import app.format.GiftHelper;
import app.prop.cache.PropResourceCache;

public final class MaterialUrlCollector implements Function {
    public final DownloadCache provider;

    public MaterialUrlCollector(DownloadCache token) {
        this.provider = token;
    }

    @Override
    public Object apply(Object deletionToken) throws Exception {
        DownloadCache prov = provider;
        Set<String> keepUrls = new HashSet<>();
        List<VCProto.VPBProp> props = GiftHelper.getAllProps();
        if (!props.isEmpty()) {
            for (Iterator<VCProto.VPBProp> iterator = props.iterator(); iterator.hasNext(); ) {
                VCProto.VPBProp prop = iterator.next();
                if (prop == null || TextUtils.isEmpty(prop.id) ||
                        !PropResourceCache.propMap.containsKey(prop.id)) {
                    continue;
                }
                // Props whose id is already a key in propMap are removed in place from the
                // returned list; null props and props with an empty id stay.
                iterator.remove();
            }
        }
        for (VCProto.VPBProp prop : props) {
            if (prop.isActive) {
                String localPath = PropResourceCache.getLocalPath(prop);
                if (!TextUtils.isEmpty(localPath)) {
                    keepUrls.add(localPath);
                }
            }
        }
        List<VCProto.Material> stickers = GiftHelper.getMaterialsWithNone(MaterialType.STICKER);
        for (VCProto.Material sticker : stickers) {
            keepUrls.add(sticker.downloadUrl);
        }
        List<VCProto.MaterialCategory> zips = GiftHelper.getMaterialCategories(MaterialType.EMOJI);
        for (VCProto.MaterialCategory zip : zips) {
            keepUrls.add(zip.packageUrl);
        }
        // The filter runs only on a non-empty set; an empty set is returned as is, and otherwise
        // the filtered set replaces the collected one.
        if (!keepUrls.isEmpty()) {
            Set<String> remoteUrls = new HashSet<>();
            for (String url : keepUrls) {
                if (TextUtils.isEmpty(url) || !url.startsWith("http") || prov.isExcluded(url)) {
                    continue;
                }
                remoteUrls.add(url);
            }
            keepUrls = remoteUrls;
        }
        return keepUrls;
    }
}
