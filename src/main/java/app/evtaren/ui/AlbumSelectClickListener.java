/*
 * Toggles one photo's id in the fragment's shared selection set when its check icon is tapped,
 * then redraws only that grid cell so its bind shows the new checked state.
 */
package app.evtaren.ui;

import android.view.View;

import com.live.videochat.module.api.protocol.nano.VCProto;

public class AlbumSelectClickListener implements View.OnClickListener {
    private final EvtaRenFragment.AlbumFactory.Item owner;
    private final VCProto.EvtaRen album;
    /**
     * Adapter position taken at bind time, counting the leading add tile.
     */
    private final int position;

    public AlbumSelectClickListener(EvtaRenFragment.AlbumFactory.Item owner, VCProto.EvtaRen album, int position) {
        this.owner = owner;
        this.album = album;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        if (owner.factory.host.selectedIds.contains(album.id))
            owner.factory.host.selectedIds.remove(album.id);
        else
            owner.factory.host.selectedIds.add(album.id);
        owner.factory.host.binding.oneRecyclerView.notifyPosition(position); // including Add
    }
}
