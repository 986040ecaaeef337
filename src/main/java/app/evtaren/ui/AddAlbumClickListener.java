/*
 * Handles a tap on the grid's add tile by opening the upload screen, passing the fragment's
 * counted photos and its limit so that screen can cap what is picked.
 */
package app.evtaren.ui;

import android.view.View;
import android.widget.Toast;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.module.mine.evtaren.CloudUploadActivity;

public class AddAlbumClickListener implements View.OnClickListener {
    private final EvtaRenFragment.AddFactory.Item holder;

    public AddAlbumClickListener(EvtaRenFragment.AddFactory.Item holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        EvtaRenFragment host = holder.factory.host;
        // This refuses at the limit: with the default limit of 50, a count of 50 shows the toast
        // and opens nothing.
        if (host.cloudCount >= host.photoLimit) {
            Toast.makeText(App.instance, host.getString(R.string.cloud_album_limit_reached, host.photoLimit), Toast.LENGTH_LONG).show();
            return;
        }
        CloudUploadActivity.startWithValidAndLimit(host.getActivity(), 0, host.cloudCount, host.photoLimit);
    }
}
