package app.live.videochat.chat.presenter;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.live.present.VideoPresent;

import java.util.List;

public class AnchorVideoUpdater implements Consumer {
    public final VideoPresent videoPresent;

    public AnchorVideoUpdater(VideoPresent videoPresent) {
        this.videoPresent = videoPresent;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object idlist) throws Exception {
        List userList = (List) idlist;
        if (userList != null && userList.size() > 0) {
            for (AnchorVideoInfo anchorVideo : (List<AnchorVideoInfo>) userList) {
                // Every entry whose checksum (url) equals the current one copies its video url (title) and reloads, so duplicate
                // matches reload more than once.
                if (TextUtils.equals(anchorVideo.url, this.videoPresent.videoInfo.url)) {
                    this.videoPresent.videoInfo.title = anchorVideo.title;
                    this.videoPresent.updatePlayer();
                }
            }
        }
    }
}
