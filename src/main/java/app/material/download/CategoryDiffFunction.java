/*
 * Compares the material URLs of two category arrays and queues a download for each URL found in
 * sub but not in sup. The string input is ignored, and the Boolean result tells whether that point
 * was reached.
 */
package app.material.download;

import app.material.download.util.RetryingLoader;

import com.live.videochat.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Function;

import java.util.Set;

public class CategoryDiffFunction implements Function {
    public final VCProto.MaterialCategory[] sub;
    public final VCProto.MaterialCategory[] sup;
    public final MainInfoConsumer owner;

    public CategoryDiffFunction(MainInfoConsumer owner, VCProto.MaterialCategory[] sup, VCProto.MaterialCategory[] sub) {
        this.owner = owner;
        this.sup = sup;
        this.sub = sub;
    }

    @Override
    public Object apply(Object input) throws Exception {
        String key = ((String) input);
        try {
            Set<String> current = this.owner.getMaterialUrls(this.sup);
            Set<String> added = this.owner.getMaterialUrls(this.sub);
            if (MainInfoConsumer.isInvalid(this.owner, current)) {
                return Boolean.valueOf(false);
            }
            if (MainInfoConsumer.isInvalid(this.owner, added)) {
                return Boolean.valueOf(false);
            }
            // This turns added into a difference: for example, sup URLs {a, b} and sub URLs {b, c}
            // leave {c}, so only c is queued.
            added.removeAll(current);
            if (MainInfoConsumer.isInvalid(this.owner, added)) {
                return Boolean.valueOf(false);
            }
            for (String url : added) {
                // If queueing one URL fails, the error is printed and that URL is skipped, so the
                // rest are still queued and the result stays true.
                try {
                    DownloadManager.getInstance().enqueue(RetryingLoader.buildPath(url, ""), this.owner.getTargetPath(url));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return Boolean.valueOf(true);
        } catch (Throwable e) {
            e.printStackTrace();
            return Boolean.valueOf(false);
        }
    }
}
