/*
 * Completes a video save after the vCard update returns. On success it adds the current video to
 * the public or private album view, chosen by albumMode. It then reports the elapsed time and the
 * album contents under event_edit_video_save, refreshes the album and sets dirty. On failure it
 * hides loading, logs the error and shows an upload-failed toast.
 */
package app.profile.edit;

import app.analytics3.EventTracker;
import app.databinding2.ProfileEditBinding;

import android.widget.Toast;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.live.videochat.india.R;
import com.live.videochat.module.api.ApiCallback;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.ui.widgets.AlbumViewBase;

import java.util.List;
import java.util.Map;

public class VideoUploadCallback implements ApiCallback {
    public final ChatMessage chatMessage;
    /**
     * The start time is in milliseconds and is taken on the same clock as
     * System.currentTimeMillis, since the duration in the event is measured against that clock.
     */
    public final long startTime;

    public VideoUploadCallback(ChatMessage profileEditFragment, long timeMs) {
        this.chatMessage = profileEditFragment;
        this.startTime = timeMs;
    }

    @Override
    public void onSuccess(Object response) {
        VCProto.UpdateVCardResponse updateVCardResponse = (VCProto.UpdateVCardResponse) response;
        this.chatMessage.showLoading();
        this.chatMessage.hideLoading();

        // Mode 10 is the public video album.
        AlbumViewBase albumView;
        if (chatMessage.albumMode == 10) {
            albumView = ((ProfileEditBinding) this.chatMessage.binding).albumPublicVideoView;
        } else {
            albumView = ((ProfileEditBinding) this.chatMessage.binding).albumVideoView;
        }
        final long startTime = this.startTime;
        AnchorVideoInfo videoInfo = this.chatMessage.currentVideo;
        // The view stores the video keyed by its videoId.
        albumView.addBitmap(videoInfo.videoId, videoInfo);
        albumView.setTitleColor(R.color.edit_text);

        final List list = albumView.getDataList();
        String dataJson = new Gson().toJson(list);
        // Integer division rounds down to whole seconds. For example, 4,700 ms elapsed is sent as
        // "4s", and anything under one second is sent as "0s".
        String timeStr = ((System.currentTimeMillis() - startTime) / 1000) + "s";
        final Map<String, String> params = EventTracker.createEventParams();
        params.put("time", timeStr);
        params.put("data", dataJson);
        params.put("result", "Success");
        EventTracker.sendEvent("event_edit_video_save", params);
        ChatMessage.refreshAlbum(this.chatMessage);
        this.chatMessage.dirty = true;
    }


    @Override
    public void onFail(String err) {
        this.chatMessage.hideLoading();
        EventTracker.logResultFailure("event_edit_video_save", err);
        // The toast needs the fragment's activity as its context.
        Toast.makeText(this.chatMessage.getActivity(), R.string.upload_fail, Toast.LENGTH_SHORT).show();
    }
}
