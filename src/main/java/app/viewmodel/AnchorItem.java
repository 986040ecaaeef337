/*
 * Builds the display fields for one anchor or user list entry from a chat User: country name and
 * flag, a user type taken from the entity ID prefix, avatar URL and placeholder, name and an age
 * string. Both constructors store their inputs and then call populateFromUser. The list builders
 * in this package set grade and privateChatPrice afterwards.
 */
package app.viewmodel;

import android.text.TextUtils;

import co.weldania.core.dao.User;

import com.live.videochat.App;
import com.live.videochat.india.R;
import com.live.videochat.model.UserProfile;
import com.live.videochat.module.api.protocol.nano.VCProto;
import com.live.videochat.utility.TimeUtils;

import app.account.SessionManager;
import chat.model.Presence;
import country.CountryCodes;
import util.CountryFlags;
public final class AnchorItem {
    public long sortKey;
    public String countryName;
    public int countryFlagRes;
    public String avatarUrl;
    public int avatarPlaceholder;
    public String name;
    public String age;

    //1  anchor
    //2  user
    public int userType = 0;
    /**
     * Stays -1 until a list builder copies the anchor's price in.
     */
    public int privateChatPrice = -1;
    public int grade;

    public Presence status = null;
    public User user;
    public String jid;
    public VCProto.AnchorInfo info;

    public AnchorItem(User user_) {
        user = user_;
        if (user != null) {
            jid = user.getEntityID();
        }
        populateFromUser();
    }

    /**
     * With a null user nothing changes. The early returns below leave age null when the birthday
     * is empty or the session has no cached main info, so any field assigned after them would also
     * be skipped.
     */
    public void populateFromUser() {
        if (user == null) {
            return;
        }
        countryName = CountryCodes.getCountryName(user.getCountryCode());
        countryFlagRes = CountryFlags.getCountryFlagRes(user.getCountryCode());

        // An entity ID such as "user123" gives 2 and "anchor123" gives 1. The check is
        // case-sensitive, and any other ID leaves userType at 0.
        if(!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("user")) {
            userType = 2;
        } else if(!TextUtils.isEmpty(user.getEntityID()) && user.getEntityID().startsWith("anchor")) {
            userType = 1;
        }
        // The first album picture wins over the avatar URL; with neither, avatarUrl keeps its
        // previous value.
        if(user.getAlbums() != null && !user.getAlbums().isEmpty()) {
            avatarUrl = user.getAlbums().get(0);
        } else if(user.getAvatarURL() != null) {
            avatarUrl = user.getAvatarURL();
        }
        // Gender 2 gets the pink placeholder; any other value, 0 included, gets blue.
        if (2 == user.getGender()) {
            avatarPlaceholder = R.drawable.oval10pink;
        } else {
            avatarPlaceholder = R.drawable.oval10blue;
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
        VCProto.MainInfoResponse mainInfoResponse = SessionManager.getInstance().getMainInfo();
        if (null == mainInfoResponse) {
            return;
        }
        // Any exception from parsing or the age calculation is swallowed, leaving age unchanged.
        try {
            age = String.valueOf(TimeUtils.getAge(mainInfoResponse.serverTime,
                    UserProfile.Birthday.parseFormatedString(birthday)));
        } catch (Exception ignore) {
        }
    }

    public AnchorItem(Presence status_, User user_, String jid_, VCProto.AnchorInfo info_) {
        info = info_;
        status = status_;
        user = user_;
        jid = jid_;
        populateFromUser();
    }
}
