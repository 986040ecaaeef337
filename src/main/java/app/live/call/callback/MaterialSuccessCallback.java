/*
 * Success counterpart of MaterialErrorCallback: for each MaterialResourceInfo it delivers a
 * SUCCESS LoadResult with that info and a null message to the loader, along with the index given
 * at construction.
 */
package app.live.call.callback;

import app.api.defaults.NoOpConsumer;
import app.camera.filter.LoadResult;

import com.live.videochat.model.MaterialResourceInfo;

public class MaterialSuccessCallback extends NoOpConsumer<MaterialResourceInfo> {
    public final int index;
    public final MaterialResourceLoader loader;

    public MaterialSuccessCallback(MaterialResourceLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public void accept(MaterialResourceInfo materialResourceInfo) throws Exception {
        this.loader.deliverResult(new LoadResult(LoadResult.Status.SUCCESS, materialResourceInfo, (String) null), this.index);
    }
}
