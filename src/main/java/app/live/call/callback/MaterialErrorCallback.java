/*
 * Error consumer bound to a MaterialResourceLoader and a request index. On failure it delivers an
 * ERROR LoadResult with no resource info and the throwable's message, tagged with that index.
 */
package app.live.call.callback;

import app.api.defaults.NoOpErrorConsumer;
import app.camera.filter.LoadResult;

import com.live.videochat.model.MaterialResourceInfo;

public class MaterialErrorCallback extends NoOpErrorConsumer {
    public final int index;
    public final MaterialResourceLoader loader;

    public MaterialErrorCallback(MaterialResourceLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // getMessage() can return null, in which case the result carries a null message.
        this.loader.deliverResult(new LoadResult(LoadResult.Status.ERROR, (MaterialResourceInfo) null, throwable.getMessage()), this.index);
    }
}
