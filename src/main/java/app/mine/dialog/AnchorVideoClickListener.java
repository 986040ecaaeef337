/*
 * Opens the tapped star video from the detail fragment's video list and reports a private-play
 * analytics event for it. The list position indexes the fragment's anchorVideos directly, so the
 * adapter has to show that same list in the same order.
 */
package app.mine.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.analytics3.EventTracker;
import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.mine.UserDetailAnchorFragment;
import com.live.videochat.module.mine.VideoActivity;

import java.util.Map;

public class AnchorVideoClickListener implements AdapterView.OnItemClickListener {

    public final UserDetailAnchorFragment fragment;

    public AnchorVideoClickListener(UserDetailAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must fall within anchorVideos, so the adapter must be built from this list.
        AnchorVideoInfo item = fragment.anchorVideos.get(position);
        // The video opens before the play event is sent. The item's title value is logged as url
        // together with the star's jid.
        VideoActivity.start(fragment.getActivity(), item, fragment.jid, "details");
        String jid = fragment.jid;
        String url = item.title;
        {
            // Each click builds a fresh parameter map holding only the two keys below.
            Map<String, String> params = EventTracker.createEventParams();
            {
                params.put("star_jid", jid);
                params.put("url", url);
            }
            EventTracker.sendEvent("event_details_private_play", params);
        }
    }

}
