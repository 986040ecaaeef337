package propsync;

import android.text.TextUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.file.FileUtils;
import app.prop.cache.PropResourceCache;

/**
 * The built-in props (PropResourceCache.propMap) whose icon or animation file is not yet in the
 * download folder; ApiResultMapper.LOAD_PROPS fetches them.
 */
public final class VipPropsRequest implements Callable<List<VCProto.VPBProp>> {
    public static final VipPropsRequest INSTANCE = new VipPropsRequest();

    @Override
    public List<VCProto.VPBProp> call() {
        List<VCProto.VPBProp> missing = new ArrayList<>();
        for (VCProto.VPBProp prop : PropResourceCache.propMap.values()) {
            if (!isPresent(prop.iconUrl) || !isPresent(prop.animateUrl)) {
                missing.add(prop);
            }
        }
        return missing;
    }

    private static boolean isPresent(String fileName) {
        String path = PropResourceCache.resolvePath(fileName);
        return !TextUtils.isEmpty(path) && FileUtils.exists(path);
    }
}
