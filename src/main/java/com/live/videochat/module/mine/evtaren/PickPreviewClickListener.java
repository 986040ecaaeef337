/*
 * Opens PickPreviewActivity when a CloudPickActivity cell is tapped, provided the tapped album
 * entry has status 1; any other status only shows a toast. The preview gets just the status-1
 * entries, in adapter order, so its start index counts only those entries. The upload button's
 * current label is passed as the preview title, and the result comes back to CloudPickActivity
 * under request code 97.
 */
package com.live.videochat.module.mine.evtaren;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;

public final class PickPreviewClickListener implements View.OnClickListener {
    public final CloudPickActivity activity;
    public final VCProto.EvtaRen album;

    public PickPreviewClickListener(CloudPickActivity activity, VCProto.EvtaRen album) {
        this.activity = activity;
        this.album = album;
    }

    @Override
    public void onClick(View view) {
        int index;
        // Only status 1 continues; every other value stops here after the toast.
        if (album.status != 1) {
            Toast.makeText(App.appContext, activity.getString(R.string.cloud_album_cannot_pick), Toast.LENGTH_LONG).show();
            return;
        }
        ArrayList<String> links = new ArrayList();
        int index2 = 0;
        index = 0;
        // Only pickable photos are previewed; the index is taken among them
        for (Object item : activity.binding.recyclerView.getAdapter().items) {
            if (item instanceof VCProto.EvtaRen) {
                VCProto.EvtaRen a = (VCProto.EvtaRen) item;
                if (a.status == 1) {
                    links.add(a.url);
                    // Matched by identity; for statuses [1, 0, 1] a tap on the third item gives
                    // two links and index 1.
                    if (item == album) {
                        index = index2;
                    }
                    index2++;
                }
            }
        }

        // The button label, including any count it shows, becomes the preview's title text.
        String buttonText = activity.binding.btnUpload.getText().toString();
        Intent intent = new Intent(activity, PickPreviewActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("album", links);
        intent.putExtra("button", buttonText);
        activity.startActivityForResult(intent, 97);
    }
}
