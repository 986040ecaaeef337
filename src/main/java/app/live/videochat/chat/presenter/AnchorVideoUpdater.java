package app.live.videochat.chat.presenter;

import android.text.TextUtils;

import OooOO0.OooO0O0.Oooo000.OooO0o_2;

import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.live.present.VideoPresent;

import java.util.List;

public class AnchorVideoUpdater implements OooO0o_2 {
    public final VideoPresent videoPresent;

    public AnchorVideoUpdater(VideoPresent videoPresent) {
        this.videoPresent = videoPresent;
    }

    @Override // OooOO0.OooO0O0.Oooo000.OooO0o_2
    public void accept(Object idlist) throws Exception {
        List userList = (List) idlist;
        if (userList != null && userList.size() > 0) {
            for (AnchorVideoInfo anchorVideo : (List<AnchorVideoInfo>) userList) {
                // Every entry whose ʾ equals the current one copies ʽ and reloads, so duplicate
                // matches reload more than once.
                if (TextUtils.equals(anchorVideo.ʾ, this.videoPresent.anchorVideo.ʾ)) {
                    this.videoPresent.anchorVideo.ʽ = anchorVideo.ʽ;
                    this.videoPresent.loadVideoSource();
                }
            }
        }
    }
}
