/*
 * Finishes a video save on the profile editor. Success marks the result OK, hides loading, adds
 * the owner's current video to the album view, sends an analytics event with the elapsed time and
 * the view's list as JSON, shows the success message and flags the profile as changed. Failure
 * hides loading, reports the failure and shows a toast.
 */
package app.profile.edit;

import android.widget.Toast;

import com.google.gson.Gson;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.AlbumViewBase;

import java.util.List;
import java.util.Map;

import app.analytics3.EventTracker;

public final class VideoSaveCallback implements ApiCallback {
    public final ProfileEditFragment owner;
    public final long startTime;

    public VideoSaveCallback(ProfileEditFragment owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(Object arg) {
        VCProto.UpdateVCardResponse response = (VCProto.UpdateVCardResponse) arg;
        owner.setResultOk();
        owner.dismissLoading();

        // Edit type 10, set by the public album listener, picks the public video view; any other
        // value goes to the album video view.
        AlbumViewBase show = owner.editType == 10
                ? owner.binding.publicVideoView
                : owner.binding.albumVideoView;
        long start = this.startTime;
        show.addBitmap(owner.videoInfo.videoId, owner.videoInfo);
        show.setTitleColor(R.color.edit_text);
        List dataList = show.getDataList();
        String data = new Gson().toJson(dataList);
        // Whole seconds by integer division, e.g. 4500 ms elapsed gives "4s".
        String time = (System.currentTimeMillis() - start) / 1000 + "s";
        Map<String, String> eventParams = EventTracker.newEventParams();
        eventParams.put("time", time);
        eventParams.put("data", data);
        eventParams.put("result", "Success");
        EventTracker.sendEvent("event_edit_video_save", eventParams);
        ProfileEditFragment.showSaveSuccess(owner);
        owner.changed = true;
    }

    @Override
    public void onFail(String message) {
        owner.dismissLoading();
        EventTracker.reportFailureEvent("event_edit_video_save", message);
        Toast.makeText(owner.getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }
}
