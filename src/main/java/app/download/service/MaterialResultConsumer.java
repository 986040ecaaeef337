package app.download.service;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * End of the material sync (MaterialSyncTask): the removed paths are only counted; nothing
 * further is needed once the stale files are gone.
 */
public final class MaterialResultConsumer implements Consumer<List<String>> {
    public int removedCount;

    @Override
    public void accept(List<String> removedPaths) throws Exception {
        removedCount = removedPaths == null ? 0 : removedPaths.size();
    }
}
