/*
 * Opens the full-screen photo viewer on the tapped album photo. It rebuilds the URL list from the
 * grid adapter's current items, which skips the leading add tile, and it finds the tapped photo's
 * index by object identity.
 */
package app.evtaren.ui;

import android.view.View;

import app.account.SessionManager;
import app.util.DeviceUtils;

import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.live.VideoPhotoActivity;

import java.util.ArrayList;

public class AlbumPreviewClickListener implements View.OnClickListener {
    private final EvtaRenFragment.AlbumFactory.Item owner;
    private final VCProto.EvtaRen album;

    public AlbumPreviewClickListener(EvtaRenFragment.AlbumFactory.Item owner, VCProto.EvtaRen album) {
        this.owner = owner;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> urls = new ArrayList<>();
        int pos = 0;
        int i = 0;
        // Only EvtaRen items are counted, so i is the photo index without the add slot, and ==
        // matches the exact object this cell was bound to.
        for (Object item : owner.factory.host.binding.oneRecyclerView.getAdapter().items) {
            if (item instanceof VCProto.EvtaRen) {
                urls.add(((VCProto.EvtaRen) item).url);
                if (item == album) {
                    pos = i;
                }
                i++;
            }
        }
        // the viewer pages run in reverse order for right-to-left layouts
        if (DeviceUtils.isRtl()) {
            // With four photos and the third one tapped, pos 2 becomes 4 - 1 - 2 = 1.
            pos = urls.size() - 1 - pos;
        }
        VideoPhotoActivity.startPhotoViewer(owner.factory.host.getActivity(), pos, null, urls, SessionManager.getUserJid());
    }
}
