/*
 * Opens the pick preview on a tapped photo in the cloud picker. Only photos whose status is 1 are
 * previewed; tapping any other photo shows a toast instead. The preview list is built from the
 * picker adapter's items with the same filter, so the index skips photos that can't be picked.
 */
package app.evtaren.ui;

import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.module.mine.evtaren.CloudPickActivity;
import com.live.videochat.module.mine.evtaren.PickPreviewActivity;

import java.util.ArrayList;

public class PickPreviewClickListener implements View.OnClickListener {

    private final CloudPickActivity host;
    private final VCProto.EvtaRen album;

    public PickPreviewClickListener(CloudPickActivity host, VCProto.EvtaRen album) {
        this.host = host;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        if (album.status != 1) {
            Toast.makeText(App.instance, host.getString(R.string.cloud_album_cannot_pick), Toast.LENGTH_LONG).show();
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        int pos = 0;
        int i = 0;
        for (Object item : host.binding.recyclerView.getAdapter().items) {
            if (item instanceof VCProto.EvtaRen) {
                VCProto.EvtaRen a = (VCProto.EvtaRen) item;
                if (a.status == 1) {
                    urls.add(a.url);
                    // This is an identity match; for example statuses 1, 0 and 1 with the third
                    // tapped give two URLs and a pos of 1.
                    if (item == album) {
                        pos = i;
                    }
                    i++;
                }
            }
        }
        // The upload button's current text is passed along to the preview.
        PickPreviewActivity.start(host, 97, pos, urls, host.binding.btnUpload.getText().toString());
    }
}
