package co.weldania.core.dao;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A chat user (row of USER). The profile (name, picture, country, birthday, gender, about,
 * talent, welcome, albums, video, language) is kept as JSON in METADATA under the keys the
 * vCard uses; the rest are columns of their own.
 */
public class User implements CoreEntity {

    public static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    public User() {
    }

    public User(String entityID) {
        this.entityID = entityID;
    }

    public Object metaValueForKey(String key) {
        return JsonHelper.toMap(metadata).get(key);
    }

    public String metaStringForKey(String key) {
        Object value = metaValueForKey(key);
        return value != null ? value.toString() : null;
    }

    /** A null value removes the key. */
    public void setMetaValue(String key, Object value) {
        Map<String, Object> map = JsonHelper.toMap(metadata);
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
        metadata = JsonHelper.toJson(map);
    }

    public String getName() {
        return metaStringForKey("name");
    }

    public void setName(String name) {
        setMetaValue("name", name);
    }

    public String getAvatarURL() {
        return metaStringForKey("pictureURL");
    }

    public void setAvatarURL(String avatarURL) {
        setMetaValue("pictureURL", avatarURL);
    }

    public String getCountryCode() {
        return metaStringForKey("country-code");
    }

    public void setCountryCode(String countryCode) {
        setMetaValue("country-code", countryCode);
    }

    public String getDateOfBirth() {
        return metaStringForKey("date-of-birth");
    }

    public void setDateOfBirth(String dateOfBirth) {
        setMetaValue("date-of-birth", dateOfBirth);
    }

    /** Stored as "male" or "female"; anything else reads as GENDER_UNKNOWN. */
    public int getGender() {
        String gender = getGenderStr();
        if ("male".equals(gender)) {
            return GENDER_MALE;
        } else if ("female".equals(gender)) {
            return GENDER_FEMALE;
        }
        return GENDER_UNKNOWN;
    }

    public void setGender(int gender) {
        setMetaValue("gender", gender == GENDER_MALE ? "male" : gender == GENDER_FEMALE ? "female" : null);
    }

    public String getGenderStr() {
        String gender = metaStringForKey("gender");
        return gender != null ? gender : "";
    }

    public String getAboutMe() {
        return metaStringForKey("about");
    }

    public void setAboutMe(String aboutMe) {
        setMetaValue("about", aboutMe);
    }

    public String getTalent() {
        return metaStringForKey("talent");
    }

    public void setTalent(String talent) {
        setMetaValue("talent", talent);
    }

    public String getWelcome() {
        return metaStringForKey("welcome");
    }

    public void setWelCome(String welcome) {
        setMetaValue("welcome", welcome);
    }

    public String getLang() {
        return metaStringForKey("lang");
    }

    public void setLang(String lang) {
        setMetaValue("lang", lang);
    }

    /** Albums are kept comma separated. */
    public List<String> getAlbums() {
        String albums = metaStringForKey("albums");
        return albums != null ? new ArrayList<String>(Arrays.asList(albums.split(","))) : new ArrayList<String>(0);
    }

    public void setAlbums(List<String> albums) {
        setMetaValue("albums", albums == null || albums.isEmpty() ? null : join(albums));
    }

    /** The video is kept as "videoId,title,url". */
    public AnchorVideoInfo getVideo() {
        String video = metaStringForKey("video");
        if (video != null) {
            int first = video.indexOf(',');
            int last = video.lastIndexOf(',');
            if (first >= 0 && last > first) {
                return new AnchorVideoInfo(video.substring(0, first), video.substring(first + 1, last),
                        video.substring(last + 1), true);
            }
        }
        return null;
    }

    public void setVideo(AnchorVideoInfo video) {
        setMetaValue("video", video == null ? null : video.getVideoId() + "," + video.getTitle() + "," + video.getUrl());
    }

    public List<AnchorVideoInfo> getVideos() {
        if (videosText == null) {
            return new ArrayList<AnchorVideoInfo>(0);
        }
        return new Gson().fromJson(videosText, new TypeToken<List<AnchorVideoInfo>>() {}.getType());
    }

    public void setVideos(List<AnchorVideoInfo> videos) {
        videosText = videos == null ? null : new Gson().toJson(videos);
    }

    public List<String> getTags() {
        return tagsText == null || tagsText.isEmpty() ? new ArrayList<String>(0)
                : new ArrayList<String>(Arrays.asList(tagsText.split(",")));
    }

    public void setTags(List<String> tags) {
        tagsText = tags == null ? null : join(tags);
    }

    /** True for the signed-in user. */
    public boolean isMe() {
        String me = co.weldania.xmpp.XMPPManager.shared().getCurrentUserEntityID();
        return me != null && me.equals(entityID);
    }

    public long getLikeCount() {
        return likedCount != null ? likedCount : 0;
    }

    private static String join(List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User other = (User) o;
        return entityID != null ? entityID.equals(other.entityID) : id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return entityID != null ? entityID.hashCode() : 0;
    }

    private Long id;
    private String entityID;
    private String metadata;
    private Date lastOnline;
    private Boolean online;
    private String presenceSubscription;
    private String remarkName;
    private Long likedCount;
    private Integer addedCount;
    private String email;
    private String phoneNumber;
    private String timeZone;
    private String tagsText;
    private String deviceCountry;
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private String ext5;
    private String goddessCover;
    private String videosText;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public Date getLastOnline() {
        return lastOnline;
    }

    public void setLastOnline(Date lastOnline) {
        this.lastOnline = lastOnline;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public String getPresenceSubscription() {
        return presenceSubscription;
    }

    public void setPresenceSubscription(String presenceSubscription) {
        this.presenceSubscription = presenceSubscription;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public Long getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(Long likedCount) {
        this.likedCount = likedCount;
    }

    public int getAddedCount() {
        return addedCount != null ? addedCount : 0;
    }

    public void setAddedCount(Integer addedCount) {
        this.addedCount = addedCount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTagsText() {
        return tagsText;
    }

    public void setTagsText(String tagsText) {
        this.tagsText = tagsText;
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

    public String getVideosText() {
        return videosText;
    }

    public void setVideosText(String videosText) {
        this.videosText = videosText;
    }
}
