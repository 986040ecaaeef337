/*
 * Deletes the fragment's selected album items on the server as one request, after switching the
 * fragment into its loading state. The IDs are read from the fragment when run executes, not when
 * the runnable is built. The reply goes to EvtaRenDeleteCallback, which gets the fragment's view
 * model.
 */
package app.evtaren.ui;

import app.databinding2.AlbumBinding;

import com.live.videochat.module.api.ApiProvider;

import java.util.HashSet;

public class DeleteAlbumRunnable implements Runnable {

  public final EvtaRenFragment.AlbumActionHandler holder;

  public DeleteAlbumRunnable(EvtaRenFragment.AlbumActionHandler holder) {
    this.holder = holder;
  }

  /**
   * Shows loading first, then deletes every selected ID in one request. The outcome reaches the
   * view model through EvtaRenDeleteCallback.
   */
  @Override public void run() {
    holder.fragment.showLoading(true);
    EvtaRenFragment fragment = holder.fragment;
    EvtaRenViewModel viewModel = fragment.viewModel;
    HashSet<String> selected = fragment.selectedIds;
    // The array is sized to the set, so toArray fills it in place; an empty selection sends an
    // empty array.
    ApiProvider.requestEvtaRenDelete(null, selected.toArray(new String[selected.size()]),
        new EvtaRenDeleteCallback(viewModel));
    ((AlbumBinding) fragment.binding).oneRecyclerView.getAdapter().items.add(0, null);
    ((AlbumBinding) fragment.binding).oneRecyclerView.getAdapter().notifyDataSetChanged();
  }
}
