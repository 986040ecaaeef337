/*
 * Display model for one anchor or user row, built from a presence state and a User, optionally
 * with the jid and AnchorInfo from a list response. Both constructors end in populateFromUser,
 * which derives country, flag, account type, avatar, background, name and age from the User. With
 * a null User those fields keep their defaults.
 */
package app.discovery.model;

import app.core.base.module.util.CountryUtil;
import app.util.TimeFormatter;
import app.account.SessionManager;
import app.chat.model.PresenceState;

import android.text.TextUtils;

import co.weldania.core.dao.User;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;

public class AnchorItem {


    public VCProto.AnchorInfo info = null;

    public PresenceState presence;
    public User user;
    public long updatedAt;

    public String jid;
    public String name;
    public String avatarUrl;
    public int avatarBackground;
    public int accountType = 0;//0表示不是user 也不是anchor ,1表示anchor，2表示user

    public String country;
    public int countryFlagRes;
    public String age;
    public int grade;

    /**
     * Stays -1 unless a list builder copies the anchor's price in.
     */
    public int privateChatPrice = -1;

    /**
     * The jid comes from the User's entity id; with a null user it stays null.
     */
    public AnchorItem(PresenceState presence, User user) {
        this.presence = presence;
        this.user = user;
        if (this.user != null) {
            this.jid = this.user.getEntityID();
        }
        populateFromUser();
    }

    public AnchorItem(PresenceState presence, User user, String jid, VCProto.AnchorInfo anchorInfo) {
        this.info = anchorInfo;
        this.presence = presence;
        this.user = user;
        // The jid is taken as given here, not read from the user.
        this.jid = jid;
        populateFromUser();
    }

    public final void populateFromUser() {
        if (this.user == null) {
            return;
        }

        country = CountryUtil.lookupCountryEntry(user.getCountryCode());
        countryFlagRes = CountryUtil.getCountryFlagRes(user.getCountryCode());
        // Entity ids starting with "user" give 2 and ones starting with "anchor" give 1; anything
        // else leaves the default 0.
        if(!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("user")) {
            this.accountType = 2;
        }else if(!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("anchor")) {
            this.accountType = 1;
        }

        // The first album image wins over the avatar URL; if neither exists, avatarUrl keeps its
        // previous value.
        if (this.user.getAlbums() != null && !this.user.getAlbums().isEmpty()) {
            avatarUrl = this.user.getAlbums().get(0);
        } else if (this.user.getAvatarURL() != null) {
            avatarUrl = this.user.getAvatarURL();
        }
        // Gender 2 gets the pink background and every other value the blue one.
        if (2 == user.getGender()) {
            avatarBackground = R.drawable.oval10pink;
        } else {
            avatarBackground = R.drawable.oval10blue;
        }

        name = user.getName();
        user.getAboutMe();
        if (TextUtils.isEmpty(user.getAboutMe())) {
            App.instance.getString(R.string.default_about);
        }

        String birthday = user.getDateOfBirth();
        if (TextUtils.isEmpty(birthday)) {
            return;
        }

        // Age needs the server time from the session's main info, so without that info age stays
        // null.
        VCProto.MainInfoResponse response = SessionManager.getInstance().getMainInfo();
        if (response == null) {
            return;
        }
        try {
            UserProfile.Birthday birthDay = UserProfile.Birthday.parseFormatedString(birthday);
            age = String.valueOf(TimeFormatter.getAge(response.serverTime, birthDay));
        } catch (Exception ignore) {
        }
    }
}
