/*
 * Handles the profile card response for the editor after hiding the loading indicator. Status 1
 * takes the server card, marks it as requested and loads it. Status 2 builds a card from the
 * locally held user when one was given, so the editor can still open. Any other status, or status
 * 2 without a user, closes the screen.
 */
package app.profile.edit;

import co.weldania.core.dao.User;

import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;

import functions.ResultConsumer;

public final class VCardLoadConsumer implements ResultConsumer<VCProto.VCardResponse> {
    public final ProfileEditFragment owner;
    public final User user;

    public VCardLoadConsumer(ProfileEditFragment owner, User user) {
        this.owner = owner;
        this.user = user;
    }

    // VCardResponse
    @Override
    public void accept(VCProto.VCardResponse response) {
        owner.dismissLoading();
        int status = response.status;
        if (status == 1) {
            // Only this branch sets the requested flag; the local fallback leaves it as it was.
            owner.vCardRequested = true;
            owner.vCard = response.vCard;
            owner.profile = owner.toUserProfile(owner.vCard);
            owner.loadProfile();
        } else if (status == 2) {
            if (this.user != null) {
                // build the card from the local user
                VCProto.VCard card = new VCProto.VCard();
                // Null fields are skipped, leaving the new card's defaults in place.
                if (user.getAvatarURL() != null) {
                    card.avatarUrl = user.getAvatarURL();
                }
                if (user.getName() != null) {
                    card.nickName = user.getName();
                }
                // Gender is copied only when positive, so zero or negative values keep the card
                // default.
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
                    // Copied element by element into an array of the same size; an empty list
                    // gives an empty array.
                    card.albums = new String[user.getAlbums().size()];
                    for (int i = 0; i < user.getAlbums().size(); i++) {
                        card.albums[i] = user.getAlbums().get(i);
                    }
                }
                if (user.getVideo() != null) {
                    // The single local video becomes a one-element public video array, converted
                    // by the owner.
                    card.publicVideos = new VCProto.VideoInfo[]{owner.toVideoInfo(user.getVideo())};
                }
                owner.vCard = card;
                // The profile comes from the user rather than from the built card, unlike the
                // status 1 path.
                owner.profile = UserProfile.convert(user);
                owner.loadProfile();
            } else {
                owner.finishActivity();
            }
        } else {
            owner.finishActivity();
        }
    }
}
