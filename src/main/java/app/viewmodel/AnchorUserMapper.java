/*
 * Converts a server VCard into a chat User for display. The result is always an AnchorUser whose
 * entity ID is the given jid. Each VCard field is copied only when present, so absent values keep
 * the User defaults.
 */
package app.viewmodel;

import android.text.TextUtils;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import com.live.videochat.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;

public final class AnchorUserMapper {
    /**
     * A null vCard yields a User carrying only the jid.
     */
    public static User toUser(VCProto.VCard vCard, String jid) {
        User user = new AnchorUser();
        user.setEntityID(jid);
        if (vCard != null) {
            if (!TextUtils.isEmpty(vCard.avatarUrl)) {
                user.setAvatarURL(vCard.avatarUrl);
            }
            if (!TextUtils.isEmpty(vCard.nickName)) {
                user.setName(vCard.nickName);
            }
            // Gender is copied only when positive, so 0 leaves the default.
            if (vCard.gender > 0) {
                user.setGender(vCard.gender);
            }
            if (!TextUtils.isEmpty(vCard.dateOfBirth)) {
                user.setDateOfBirth(vCard.dateOfBirth);
            }
            if (!TextUtils.isEmpty(vCard.countryCode)) {
                user.setCountryCode(vCard.countryCode);
            }
            if (!TextUtils.isEmpty(vCard.about)) {
                user.setAboutMe(vCard.about);
            }
            if (!TextUtils.isEmpty(vCard.talent)) {
                user.setTalent(vCard.talent);
            }

            if (!TextUtils.isEmpty(vCard.welcome)) {
                user.setWelCome(vCard.welcome);
            }

            if (vCard.albums != null && vCard.albums.length > 0) {
                // Arrays.asList wraps the proto array in a fixed-size list instead of copying it.
                user.setAlbums(Arrays.asList(vCard.albums));
            }

            // Null video entries are skipped; if every entry is null, an empty list is still set.
            if (vCard.publicVideos != null && vCard.publicVideos.length > 0) {
                ArrayList<AnchorVideoInfo> videoInfos = new ArrayList<>();
                for (VCProto.VideoInfo videoInfo : vCard.publicVideos) {
                    if (videoInfo != null) {
                        AnchorVideoInfo video = new AnchorVideoInfo();
                        video.videoId = videoInfo.thumbnailUrl;
                        video.title = videoInfo.videoUrl;
                        video.url = videoInfo.checkSum;
                        videoInfos.add(video);
                    }
                }
                user.setVideos(videoInfos);
            }
        }
        return user;
    }
}
