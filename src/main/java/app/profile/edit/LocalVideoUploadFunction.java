/*
 * RxJava mapping step that runs when an earlier upload returns. It names the current video after
 * the local file, takes the response value as the video's title, and stores the local path in
 * shared preferences under that title. It then returns the upload of the second file, so the chain
 * continues.
 */
package app.profile.edit;

import app.chat.model.ChatPayload;
import app.storage.util.FileNameHelper;

import io.reactivex.functions.Function;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.api.ApiHelper;

import java.io.File;

public class LocalVideoUploadFunction implements Function {
    public final ChatMessage chatMessage;
    public final File localFile;
    public final File fileToUpload;

    public LocalVideoUploadFunction(ChatMessage profileEditFragment, File file, File outputFile) {
        this.chatMessage = profileEditFragment;
        this.localFile = file;
        this.fileToUpload = outputFile;
    }

    @Override
    public Object apply(Object result) throws Exception {
        ChatPayload response = (ChatPayload) result;
        String localVideoName = FileNameHelper.getFileName(localFile);
        AnchorVideoInfo anchorVideoInfo = this.chatMessage.currentVideo;

        anchorVideoInfo.url = localVideoName;
        anchorVideoInfo.title = response.value;

        // The title from the server doubles as the preference key, so a later video with the same
        // title overwrites the stored path.
        String videoHash = anchorVideoInfo.title;
        String localVideoPath = localFile.getAbsolutePath();
        // Remember where the uploaded video lives on this device.
        if (chatMessage.prefs == null) {
            // The preferences are opened once and cached on the fragment. With no activity the
            // path is not stored, but the upload still goes ahead.
            if (chatMessage.getActivity() != null) {
                chatMessage.prefs = chatMessage.getActivity().getSharedPreferences("localVideo.sp", 0);
            }
        }
        if (this.chatMessage.prefs != null) {
            this.chatMessage.prefs.edit().putString(videoHash, localVideoPath).apply();
        }

        return ApiHelper.uploadFile(fileToUpload, null);
    }
}
