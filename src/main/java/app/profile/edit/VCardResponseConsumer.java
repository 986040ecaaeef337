/*
 * Handles the vCard response when the edit screen loads, choosing by status. Status 1 takes the
 * server vCard and marks the fragment loaded. Status 2 builds a vCard from the given local user.
 * Any other status closes the activity. The two paths that keep the screen open both set vCard and
 * userProfile before they call updateViews.
 */
package app.profile.edit;

import io.reactivex.functions.Consumer;

import co.weldania.core.dao.User;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class VCardResponseConsumer implements Consumer<VCProto.VCardResponse> {
    public final ChatMessage chatMessage;
    public final User user;

    public VCardResponseConsumer(ChatMessage profileEditFragment, User user) {
        this.chatMessage = profileEditFragment;
        this.user = user;
    }

    @Override
    public void accept(VCProto.VCardResponse response) throws Exception {
        // Loading is hidden first so that it goes away on every branch, including the ones that
        // close the activity.
        this.chatMessage.hideLoading();
        int i = response.status;
        if (i == 1) {
            this.chatMessage.loaded = true;
            this.chatMessage.vCard = response.vCard;
            this.chatMessage.userProfile = this.chatMessage.toUserProfile(this.chatMessage.vCard);
            this.chatMessage.updateViews();
        } else if (i != 2) {
            this.chatMessage.finishActivity();
        } else if (this.user != null) {
            // No vCard on the server yet: build one from the local user.
            VCProto.VCard card = new VCProto.VCard();
            if (user.getAvatarURL() != null) {
                card.avatarUrl = user.getAvatarURL();
            }
            if (user.getName() != null) {
                card.nickName = user.getName();
            }
            // A gender of 0 or below counts as unset and leaves the card's default value.
            if (user.getGender() > 0) {
                card.gender = user.getGender();
            }
            if (user.getDateOfBirth() != null) {
                card.dateOfBirth = user.getDateOfBirth();
            }
            if (user.getCountryCode() != null) {
                card.countryCode = user.getCountryCode();
            }
            if (user.getAboutMe() != null) {
                card.about = user.getAboutMe();
            }
            if (user.getTalent() != null) {
                card.talent = user.getTalent();
            }
            if (user.getWelcome() != null) {
                card.welcome = user.getWelcome();
            }
            if (user.getAlbums() != null) {
                // The albums are copied one by one into a new array of the same size. For example,
                // a list of 3 items fills albums[0] to albums[2] in list order.
                card.albums = new String[user.getAlbums().size()];
                for (int i2 = 0; i2 < user.getAlbums().size(); i2++) {
                    card.albums[i2] = (String) user.getAlbums().get(i2);
                }
            }
            if (user.getVideo() != null) {
                card.publicVideos = new VCProto.VideoInfo[]{this.chatMessage.toVideoInfo(user.getVideo())};
            }
            this.chatMessage.vCard = card;
            // Unlike status 1, this path leaves loaded unchanged, and it builds the profile from
            // the local user rather than from the new card.
            this.chatMessage.userProfile = UserProfile.convert(this.user);
            this.chatMessage.updateViews();
        } else {
            // Status 2 with no user also closes the activity.
            this.chatMessage.finishActivity();
        }
    }
}
