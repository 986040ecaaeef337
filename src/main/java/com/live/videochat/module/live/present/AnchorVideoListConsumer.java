/*
 * Takes a list of anchor videos and finds the one whose url matches the presenter's current video.
 * It copies that entry's title onto the presenter's video and redraws the player. The presenter
 * treats a non-empty title as unlocked.
 */
package com.live.videochat.module.live.present;

import android.text.TextUtils;

import co.weldania.core.types.AnchorVideoInfo;

import java.util.List;

import functions.ResultConsumer;
public final class AnchorVideoListConsumer implements ResultConsumer {
    public final VideoPresent presenter;

    public AnchorVideoListConsumer(VideoPresent presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) throws Exception {
        List infoList = (List) result;
        // A null or empty result changes nothing.
        if (infoList != null && infoList.size() > 0) {
            for (AnchorVideoInfo videoInfo : (List<AnchorVideoInfo>) infoList) {
                // TextUtils.equals counts two null urls as equal. Each matching entry triggers its
                // own player refresh, so duplicate urls refresh more than once.
                if (TextUtils.equals(videoInfo.url, presenter.videoInfo.url)) {
                    presenter.videoInfo.title = videoInfo.title;
                    presenter.updatePlayer();
                }
            }
        }
    }
}
