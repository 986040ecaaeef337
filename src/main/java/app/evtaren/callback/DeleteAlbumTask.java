/*
 * Runs on the caller's thread: it shows the loading state, sends the selected ids with a delete
 * callback bound to the fragment's view model, then puts a null item first in the adapter list and
 * redraws the grid.
 */
package app.evtaren.callback;

import com.live.videochat.module.api.ApiProvider;

import java.util.HashSet;

/**
 * Deletes every id in the fragment's selection; the response reaches its view model through
 * EvtaRenDeleteCallback.
 */
public final class DeleteAlbumTask implements Runnable {
    public final EvtaRenActivityHandler outer;

    public DeleteAlbumTask(EvtaRenActivityHandler handler) {
        outer = handler;
    }

    @Override
    public void run() {
        outer.activity.showLoading();

        EvtaRenViewModel viewModel = outer.activity.viewModel;
        HashSet<String> ids = outer.activity.selectedIds;
        // The set is copied into an array of exactly its size; the fragment only runs this task
        // when the set is not empty.
        ApiProvider.requestEvtaRenDelete(null, ids.toArray(new String[ids.size()]), new EvtaRenDeleteCallback(viewModel));
        outer.activity.binding.recyclerView.getAdapter().items.add(0, null);
        outer.activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
