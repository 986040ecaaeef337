/*
 * Models one chat contact's profile so it can be bound to views, passed between Android components
 * in a Parcel, and converted to and from the User DAO type. Data comes in through covert or
 * convert(User), or through convert(jid, metadata), which parses a JSON metadata string. It goes
 * out through reverse_2 or toUser, which build a new User, or through reverseCurrentUer, which
 * copies edited fields onto the current user. The core setters notify data-binding observers, and
 * static helpers map roster subscription strings to ROSTER_* codes and decide which chat actions
 * each relationship allows. The nested Birthday type holds a year-month-day date and its text
 * form.
 */
package com.live.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.weldania.core.dao.JsonHelper;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util3.ChatUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseObservable so that the notifyPropertyChanged calls in the setters reach any bound
 * views.
 */
public class UserProfile extends androidx.databinding.BaseObservable implements Parcelable,Cloneable  {
    /**
     * Relationship codes stored in rosterType; getRosterType and getRosterTypeString map them to
     * and from the strings "none", "to", "from", "both" and "remove".
     */
    public static final int ROSTER_NONE = 0;
    public static final int ROSTER_TO = 1;
    public static final int ROSTER_FROM = 2;
    public static final int ROSTER_BOTH = 3;
    public static final int ROSTER_REMOVE = 4;

    //Gender
    public static final int UNKNOWN = 0;
    /**
     * Together with UNKNOWN above, these are the gender codes; getGender(Map) maps "male" and
     * "female" here and any other value, including a missing one, to UNKNOWN.
     */
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    private String vChatId;
    private String jId;
    private String avatarUrl;
    private String name;
    private String remarkName;
    private String countryCode;
    private String email;
    private String phoneNumber;
    /**
     * Null until a parsable date is set; equals, hashCode, reverse_2 and reverseCurrentUer all
     * check for null before using it.
     */
    private Birthday birthday;
    private int gender;
    private String timeZone;
    /**
     * Milliseconds since the epoch, taken from Date.getTime in covert and passed to new Date in
     * reverse_2; it stays 0 when no last-online date was copied.
     */
    private long lastOnlineTime;
    private boolean isOnline;
    private String deviceCountry;
    private long likedCount;
    /**
     * One of the ROSTER_* codes, filled from a subscription string by covert.
     */
    private int rosterType;
    /**
     * Both lists start empty rather than null because the Parcel constructor reads into them in
     * place; setTags and setAlbums replace them with whatever list the caller passes, null
     * included.
     */
    private List<String> tags = new ArrayList<>();
    private List<String> albums = new ArrayList<>();
    private String about;
    private String talent;
    private String welcome;
    private AnchorVideoInfo video;
    private String language;
    private boolean isVip;// 是否是vip
    // reserve
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;
    private String goddessCover;

    /**
     * Leaves strings and birthday null, numbers 0, flags false and both lists empty.
     */
    public UserProfile() {
    }
    /**
     * Each setter from here to setWelcome stores the value and then calls notifyPropertyChanged
     * with a fixed id so bound views refresh; setVideo, setAlbums, setLanguage, setVip,
     * setDeviceCountry, setGoddessCover and the ext setters store without notifying.
     */
    public void setAbout( String about) {
        this.about = about;
        notifyPropertyChanged(1);
    }
    public void setAvatarUrl( String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(4);
    }
    public void setBirthday( UserProfile.Birthday birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(5);
    }
    public void setCountryCode( String countryCode) {
        this.countryCode = countryCode;
        notifyPropertyChanged(13);
    }
    public void setEmail( String email) {
        this.email = email;
        notifyPropertyChanged(15);
    }
    public void setGender( int gender) {
        this.gender = gender;
        notifyPropertyChanged(19);
    }
    public void setJId( String jId) {
        this.jId = jId;
        notifyPropertyChanged(34);
    }
    public void setLastOnlineTime( long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
        notifyPropertyChanged(36);
    }
    public void setLikedCount( long likedCount) {
        this.likedCount = likedCount;
        notifyPropertyChanged(38);
    }
    public void setName( String name) {
        this.name = name;
        notifyPropertyChanged(46);
    }
    public void setOnline( boolean online) {
        isOnline = online;
        notifyPropertyChanged(50);
    }
    public void setPhoneNumber( String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(52);
    }
    public void setRemarkName( String remarkName) {
        this.remarkName = remarkName;
        notifyPropertyChanged(54);
    }
    public void setRosterType( int rosterType) {
        this.rosterType = rosterType;
        notifyPropertyChanged(55);
    }
    /**
     * Keeps the caller's list object itself, so later changes to that list show up here and in
     * equals.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
        notifyPropertyChanged(63);
    }
    public void setTalent( String talent) {
        this.talent = talent;
        notifyPropertyChanged(64);
    }
    public void setTimeZone( String timeZone) {
        this.timeZone = timeZone;
        notifyPropertyChanged(67);
    }
    public void setVChatId( String vChatId) {
        this.vChatId = vChatId;
        notifyPropertyChanged(73);
    }
    public void setWelcome( String welcome) {
        this.welcome = welcome;
        notifyPropertyChanged(74);
    }
    public long getLikedCount() {
        return likedCount;
    }
    public String getAbout() {
        return about;
    }
    /**
     * Same test as isFriend: only ROSTER_BOTH allows the video camera.
     */
    public static boolean canShowVideoCam(int rosterType) {
        return rosterType == ROSTER_BOTH;
    }
    public AnchorVideoInfo getVideo() {
        return video;
    }
    public void setVideo(AnchorVideoInfo video) {
        this.video = video;
    }

    /**
     * TextUtils.equals tolerates null, so null, "none" and any unknown text all fall through to
     * ROSTER_NONE. Round trip: "both" gives 3, and getRosterTypeString(3) gives "both" back.
     */
    public static int getRosterType(String value) {
        if (TextUtils.equals(value, "from")) {
            return ROSTER_FROM;
        }
        if (TextUtils.equals(value, "to")) {
            return ROSTER_TO;
        }
        if (TextUtils.equals(value, "both")) {
            return ROSTER_BOTH;
        }
        if (TextUtils.equals(value, "remove")) {
            return ROSTER_REMOVE;
        }
        return ROSTER_NONE;
    }

    /**
     * Any code outside 1 to 4, e.g. 7, yields "none", which getRosterType maps back to ROSTER_NONE
     * (0), so unknown codes do not survive a round trip.
     */
    public static String getRosterTypeString(int type) {
        switch (type) {
            case ROSTER_TO:
                return "to";
            case ROSTER_FROM:
                return "from";
            case ROSTER_BOTH:
                return "both";
            case ROSTER_REMOVE:
                return "remove";
            case ROSTER_NONE:
            default:
                return "none";
        }
    }


    public static boolean isFriend(int rosterType) {
        return rosterType == ROSTER_BOTH;
    }

    /**
     * True for a one-way subscription in either direction; ROSTER_BOTH counts as a full friend
     * instead.
     */
    public static boolean isHalfFriend(int rosterType) {
        return rosterType == ROSTER_FROM || rosterType == ROSTER_TO;
    }

    /**
     * ROSTER_REMOVE and unknown codes fall to the default and return false, just like ROSTER_NONE.
     */
    public static boolean canShowMessage(int rosterType) {
        switch (rosterType) {
            case ROSTER_TO:
            case ROSTER_FROM:
            case ROSTER_BOTH:
                return true;
            case ROSTER_NONE:
            default:
                return false;
        }
    }

    /**
     * Non-text messages need the mutual ROSTER_BOTH relationship, unlike text messages.
     */
    public static boolean canSendNotTextMessage(int rosterType) {
        return isFriend(rosterType);
    }
    //只要有关系就能发文字聊天，但是不能发语音聊天，需要对方加我们为好友
    public static boolean canSendTextMessage(int rosterType) {
        switch (rosterType) {
            case ROSTER_TO:
            case ROSTER_FROM:
            case ROSTER_BOTH:
                return true;
            case ROSTER_NONE:
            default:
                return false;
        }
    }

    /**
     * Same cases as canSendTextMessage: any of TO, FROM or BOTH starts a conversation.
     */
    public static boolean canStartConversation(int rosterType) {
        switch (rosterType) {
            case ROSTER_TO:
            case ROSTER_FROM:
            case ROSTER_BOTH:
                return true;
            case ROSTER_NONE:
            default:
                return false;
        }
    }

    /**
     * Every value other than MALE, including UNKNOWN (0), yields "female".
     */
    public String getGenderStr() {
        return (this.gender == MALE) ? "male" : "female";
    }

    public int getRosterType() {
        return rosterType;
    }

    public int getGender() {
        return gender;
    }

    public String getVChatId() {
        return vChatId;
    }

    public String getJId() {
        return jId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public String getWelcome() {
        return welcome;
    }


    public String getTalent() {
        return talent;
    }
    public List<String> getTags() {
        return tags;
    }

    public Birthday getBirthday() {
        return birthday;
    }

    /**
     * Compares by getClass, so a subclass instance never equals a plain UserProfile; about,
     * talent, welcome, albums, video, language, device country, goddess cover, ext fields and the
     * vip flag take no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserProfile profile = (UserProfile) o;
        // equal only when every compared field matches
        return TextUtils.equals(getVChatId(), profile.getVChatId())
                && TextUtils.equals(getJId(), profile.getJId())
                && TextUtils.equals(getName(), profile.getName())
                && TextUtils.equals(getRemarkName(), profile.getRemarkName())
                && TextUtils.equals(getAvatarUrl(), profile.getAvatarUrl())
                && TextUtils.equals(getEmail(), profile.getEmail())
                && TextUtils.equals(getPhoneNumber(), profile.getPhoneNumber())
                && (getBirthday() == null ? profile.getBirthday() == null : getBirthday().equals(profile.getBirthday()))
                && getGender() == profile.getGender()
                && getLikedCount() == profile.getLikedCount()
                && TextUtils.equals(getCountryCode(), profile.getCountryCode())
                && TextUtils.equals(getTimeZone(), profile.getTimeZone())
                && isOnline() == profile.isOnline()
                && getLastOnlineTime() == profile.getLastOnlineTime()
                && getTags().equals(profile.getTags())
                && getRosterType() == profile.getRosterType();
    }

    /**
     * Hashes the same fields equals compares; the birthday goes in as its formatted string because
     * Birthday defines equals but not hashCode, and two equal birthdays give the same string, e.g.
     * "1990-05-07".
     */
    @Override
    public int hashCode() {
        Birthday b = getBirthday();
        return Arrays.hashCode(new Object[]{getVChatId(), getJId(), getName(), getRemarkName(),
                getAvatarUrl(), getEmail(), getPhoneNumber(), b == null ? null : b.toFormatedString(),
                getGender(), getLikedCount(), getCountryCode(), getTimeZone(), isOnline(),
                getLastOnlineTime(), getTags(), getRosterType()});
    }

    /**
     * Untyped entry point returning the same new User that reverse_2 builds.
     */
    public Object reverse() {
        return reverse_2();
    }

    /**
     * Writes this profile's editable fields onto the object from ChatUtils.getCurrentUser and
     * returns that same object, or null when there is no current user. Entity id, online state,
     * roster, counters and language are left as they were, and a null birthday keeps the user's
     * existing date of birth.
     */
    public User reverseCurrentUer() {
        User currentUser = ChatUtils.getCurrentUser();
        if (currentUser == null) {
            return null;
        }
        currentUser.setName(getName());
        currentUser.setCountryCode(getCountryCode());
        if (getBirthday() != null) {
            currentUser.setDateOfBirth(getBirthday().toFormatedString());
        }
        currentUser.setGender(getGender());
        currentUser.setAvatarURL(getAvatarUrl());
        currentUser.setAboutMe(getAbout());
        currentUser.setTalent(getTalent());
        currentUser.setWelCome(getWelcome());
        currentUser.setAlbums(getAlbums());
        currentUser.setVideo(getVideo());
        currentUser.setDeviceCountry(getDeviceCountry());
        currentUser.setExt1(getExt1());
        currentUser.setExt2(getExt2());
        currentUser.setExt3(getExt3());
        currentUser.setExt4(getExt4());
        currentUser.setExt5(getExt5());
        currentUser.setGoddessCover(getGoddessCover());
        return currentUser;

    }
    /**
     * Builds a fresh User from the mapped fields; the jid becomes the entity id and the roster
     * code is written in string form, e.g. ROSTER_TO becomes "to".
     */
    public User reverse_2() {
        User user = new User();
        user.setEntityID(getJId());
        user.setName(getName());
        user.setRemarkName(getRemarkName());
        user.setCountryCode(getCountryCode());
        user.setOnline(isOnline());
        user.setLikedCount(getLikedCount());
        if (getBirthday() != null) {
            user.setDateOfBirth(getBirthday().toFormatedString());
        }
        user.setEmail(getEmail());
        user.setPhoneNumber(getPhoneNumber());
        // An unset lastOnlineTime of 0 becomes the epoch date here, not null.
        user.setLastOnline(new Date(getLastOnlineTime()));
        user.setGender(getGender());
        user.setTimeZone(getTimeZone());
        user.setTags(getTags());
        user.setAvatarURL(getAvatarUrl());
        user.setPresenceSubscription(getRosterTypeString(getRosterType()));
        user.setAboutMe(getAbout());
        user.setTalent(getTalent());
        user.setWelCome(getWelcome());
        user.setAlbums(getAlbums());
        user.setVideo(getVideo());
        user.setDeviceCountry(getDeviceCountry());
        user.setExt1(getExt1());
        user.setExt2(getExt2());
        user.setExt3(getExt3());
        user.setExt4(getExt4());
        user.setExt5(getExt5());
        user.setGoddessCover(getGoddessCover());
        user.setLang(getLanguage());
        return user;
    }

    /**
     * Calendar date kept as three plain ints; nothing here checks their ranges.
     */
    public static class Birthday implements Parcelable {
        public int year;
        public int month;
        public int day;

        /**
         * Splits on "-" and needs exactly three parts: "1990-5-7" gives 1990, 5, 7, while
         * "1990-05" or "1990-05-" fails, since split drops trailing empty parts. Non-numeric parts
         * throw NumberFormatException, a subclass of the declared IllegalArgumentException, and
         * values such as "2000-13-40" are accepted unchanged.
         */
        public static Birthday parseFormatedString(String value) throws IllegalArgumentException {
            if (TextUtils.isEmpty(value)) {
                throw new IllegalArgumentException();
            }
            String[] array = value.split("-");
            if (array == null || array.length != 3) {
                throw new IllegalArgumentException("Birthday format is invalid:" + value);
            }
            int year = Integer.parseInt(array[0]);
            int month = Integer.parseInt(array[1]);
            int day = Integer.parseInt(array[2]);
            Birthday instance = new Birthday(year, month, day);
            return instance;
        }

        public Birthday(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * Zero-pads to four, two and two digits: year 990, month 5, day 7 gives "0990-05-07",
         * which parseFormatedString reads back to the same three values.
         */
        public String toFormatedString() {
            return String.format("%04d-%02d-%02d", year, month, day);
        }

        @Override
        public String toString() {
            return toFormatedString();
        }

        /**
         * Equal when year, month and day all match; UserProfile.equals relies on this.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Birthday birthday = (Birthday) o;
            return year == birthday.year &&
                    month == birthday.month &&
                    day == birthday.day;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes year, month and day in that order; the Parcel constructor below must read them in
         * the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(year);
            dest.writeInt(month);
            dest.writeInt(day);
        }

        /**
         * Reads the three ints back in the order writeToParcel wrote them.
         */
        public Birthday(Parcel in) {
            this.year = in.readInt();
            this.month = in.readInt();
            this.day = in.readInt();
        }

        public static final Creator<Birthday> CREATOR = new Creator<Birthday>() {
            @Override
            public Birthday createFromParcel(Parcel source) {
                return new Birthday(source);
            }

            @Override
            public Birthday[] newArray(int size) {
                return new Birthday[size];
            }
        };
    }


    /**
     * One-line summary such as "profile{jid:x name:Ann roster:both}"; p must not be null.
     */
    public static String formatProfile(UserProfile p) {
        StringBuffer sb = new StringBuffer();
        sb.append("profile{");
        sb.append("jid:" + p.jId);
        sb.append(" name:" + p.name);
        sb.append(" roster:" + getRosterTypeString(p.getRosterType()));
        sb.append("}");

        return sb.toString();
    }

    /**
     * Null gives null and an empty list gives "empty"; otherwise each tag is followed by a
     * semicolon, so ["a","b"] becomes "{a;b;}".
     */
    public static String formatTags(List<String> tags) {
        if (tags == null) {
            return null;
        }
        if (tags.size() == 0) {
            return "empty";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        for (int i = 0; i < tags.size(); i++) {
            sb.append(tags.get(i));
            sb.append(";");
        }
        sb.append("}");

        return sb.toString();
    }

    /**
     * Null in, null out; otherwise a new profile filled by covert.
     */
    public static UserProfile convert(User user) {
        if (user == null) return null;
        UserProfile ret = new UserProfile();
        ret.covert(user);
        return ret;
    }

    /**
     * Casts to User, so any other argument type throws ClassCastException.
     */
    public Object covert(Object o) {
        return covert((User) o);
    }

    /**
     * Overwrites this profile in place from the user and returns this; each notifying setter fires
     * as it runs.
     */
    public UserProfile covert(User user) {
        setJId(user.getEntityID());
        setName(user.getName());
        setRemarkName(user.getRemarkName());
        setCountryCode(user.getCountryCode());
        // A null online flag counts as offline.
        Boolean online = user.getOnline();
        setOnline(online == null ? false : online.booleanValue());
        setLikedCount(user.getLikeCount());
        String dateOfBirth = user.getDateOfBirth();
        // A missing or unparsable date of birth leaves any existing birthday untouched, because
        // the parse exception is swallowed.
        if (!TextUtils.isEmpty(dateOfBirth)) {
            try {
                setBirthday(Birthday.parseFormatedString(dateOfBirth));
            } catch (Exception e) {
            }
        }
        setEmail(user.getEmail());
        setPhoneNumber(user.getPhoneNumber());
        Date lastOnlineDate = user.getLastOnline();
        // Without a last-online date the previous lastOnlineTime is kept.
        if (lastOnlineDate != null) {
            setLastOnlineTime(lastOnlineDate.getTime());
        }
        setGender(user.getGender());
        setTimeZone(user.getTimeZone());
        setTags(user.getTags());
        setAvatarUrl(user.getAvatarURL());
        // The presence subscription string becomes a code, e.g. "from" gives ROSTER_FROM (2).
        setRosterType(getRosterType(user.getPresenceSubscription()));
        setAbout(user.getAboutMe());
        setTalent(user.getTalent());
        setWelcome(user.getWelcome());
        setAlbums(user.getAlbums());
        setVideo(user.getVideo());
        setDeviceCountry(user.getDeviceCountry());
        setExt1(user.getExt1());
        setExt2(user.getExt2());
        setExt3(user.getExt3());
        setExt4(user.getExt4());
        setExt5(user.getExt5());
        setGoddessCover(user.getGoddessCover());
        setLanguage(user.getLang());
        return this;
    }


    /**
     * Null-safe wrapper around reverse_2.
     */
    public static User toUser(UserProfile profile) {
        if (profile == null) return null;

        return profile.reverse_2();
    }

    /**
     * Null or empty metadata gives null. Invalid JSON is swallowed and leaves an empty map, so the
     * result then carries only the jid, gender UNKNOWN, an empty album list and no video. Fields
     * not read below, such as roster type or email, stay at their defaults.
     */
    public static UserProfile convert(String jid, String metadata) {
        if (TextUtils.isEmpty(metadata)) return null;

        Map<String, Object> metamap = new HashMap<String, Object>();
        try {
            metamap = JsonHelper.toMap(new JSONObject(metadata));
        } catch (JSONException e) {
        }

        UserProfile result = new UserProfile();
        result.setJId(jid);
        result.setName(metaStringForKey("name", metamap));
        result.setCountryCode(metaStringForKey("country-code", metamap));
        String dob = metaStringForKey("date-of-birth", metamap);
        if (!TextUtils.isEmpty(dob)) {
            try {
                result.setBirthday(Birthday.parseFormatedString(dob));
            } catch (Exception e) {
            }
        }
        result.setGender(getGender(metamap));
        result.setAvatarUrl(metaStringForKey("pictureURL", metamap));
        result.setAbout(metaStringForKey("about", metamap));
        result.setTalent(metaStringForKey("talent", metamap));
        result.setWelcome(metaStringForKey("welcome", metamap));
        result.setAlbums(getAlbums(metamap));
        result.setVideo(getVideo(metamap));
        result.setLanguage(metaStringForKey("lang", metamap));

        return result;
    }
    public List<String> getAlbums() {
        return albums;
    }
    /**
     * Casts whatever the map holds to String, so a missing key gives null and a non-string value
     * throws ClassCastException.
     */
    public static String metaStringForKey(String key, Map<String, Object> metamap) {
        return (String) metamap.get(key);
    }

    public static int getGender(Map<String, Object> metamap) {
        String genderStr = metaStringForKey("gender", metamap);
        if (TextUtils.equals(genderStr, "male")) {
            return MALE;
        } else if (TextUtils.equals(genderStr, "female")) {
            return FEMALE;
        } else {
            return UNKNOWN;
        }
    }
    /**
     * "a,b" becomes ["a","b"] in a fixed-size list from Arrays.asList, which rejects add and
     * remove; a missing key gives a new empty ArrayList.
     */
    public static List<String> getAlbums(Map<String, Object> metamap) {
        String albumStr = metaStringForKey("albums", metamap);
        return albumStr != null ? Arrays.asList(albumStr.split(",")) : new ArrayList<String>(0);
    }
    /**
     * Uses the first three comma-separated values when their count is a positive multiple of
     * three: "x,y,z" uses x, y and z, six values still use only the first three, and "x,y" gives
     * null.
     */
    public static AnchorVideoInfo getVideo(Map<String, Object> metamap) {
        String videoStr = metaStringForKey("video", metamap);
        if (videoStr != null) {
            // comma-separated values, read only when they come in groups of three
            String[] videoStrArray = videoStr.split(",");
            // The length check matters for input like ",": split drops all trailing empty parts
            // and returns no elements, and 0 % 3 == 0 would otherwise lead to an out-of-range
            // index.
            if (videoStrArray.length > 0 && videoStrArray.length % 3 == 0) {
                return new AnchorVideoInfo(videoStrArray[0], videoStrArray[1],videoStrArray[2],true);
            }
        }
        return null;
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to either must be
     * mirrored in the other. readStringList fills the tags and albums lists already created by the
     * field initializers, which run before this body. Device country, goddess cover, the ext
     * fields and the vip flag are not in the parcel and come back null or false.
     */
    public UserProfile(Parcel in) {
        vChatId = in.readString();
        jId = in.readString();
        avatarUrl = in.readString();
        name = in.readString();
        remarkName = in.readString();
        email = in.readString();
        gender = in.readInt();
        birthday = in.readParcelable(Birthday.class.getClassLoader());
        countryCode = in.readString();
        timeZone = in.readString();
        likedCount = in.readLong();
        lastOnlineTime = in.readLong();
        // The online flag travels as an int, 1 for true and 0 for false.
        isOnline = in.readInt() == 1;
        phoneNumber = in.readString();
        rosterType = in.readInt();
        in.readStringList(tags);
        about = in.readString();
        talent = in.readString();
        welcome = in.readString();
        in.readStringList(albums);
        video = in.readParcelable(AnchorVideoInfo.class.getClassLoader());
        language = in.readString();
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the Parcel constructor field for field; birthday and video are written as nested
     * parcelables with the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(vChatId);
        parcel.writeString(jId);
        parcel.writeString(avatarUrl);
        parcel.writeString(name);
        parcel.writeString(remarkName);
        parcel.writeString(email);
        parcel.writeInt(gender);
        parcel.writeParcelable(birthday,i);
        parcel.writeString(countryCode);
        parcel.writeString(timeZone);
        parcel.writeLong(likedCount);
        parcel.writeLong(lastOnlineTime);
        parcel.writeInt(isOnline?1:0);
        parcel.writeString(phoneNumber);
        parcel.writeInt(rosterType);
        parcel.writeStringList(tags);
        parcel.writeString(about);
        parcel.writeString(talent);
        parcel.writeString(welcome);
        parcel.writeStringList(albums);
        parcel.writeParcelable(video,i);
        parcel.writeString(language);
    }

    public String getDeviceCountry() {
        return deviceCountry;
    }

    public void setDeviceCountry(String deviceCountry) {
        this.deviceCountry = deviceCountry;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

    public String getGoddessCover() {
        return goddessCover;
    }

    public void setGoddessCover(String goddessCover) {
        this.goddessCover = goddessCover;
    }

    public void setAlbums(List<String> albums) {
        this.albums = albums;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
