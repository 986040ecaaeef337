package app.match;

import OooO0Oo.OooO0o.OooO00o;
import OooO0Oo.OooOOOo.OooOOo0_2;

import OooOO0.OooO0O0.OooOooO.OooO0O0;

public class VideoCallViewModel extends OooO0Oo.OooOOOo.OooOoO0 {
    public OooO0O0 countdownSubscription;
    /**
     * Starts at 0, which getVideoTypeName reports as private_video.
     */
    public OooOOo0_2<Integer> videoType;
    public OooOOo0_2<Integer> countdown;
    public OooOOo0_2<Boolean> followed;

    public VideoCallViewModel() {
        new OooO00o<>();
        videoType = new OooOOo0_2<>(0);
        countdown = new OooOOo0_2<>();
    }

    public void setVideoType(int type) {
        videoType.ʼ(type);
    }

    /**
     * Maps 2 to flash_video and 3 to match_flash; null, 0 and any other value give private_video.
     */
    public String getVideoTypeName() {
        final Integer value = videoType.ʻ();
        if (value == null) {
            return "private_video";
        }
        final int type = value;
        switch (type) {
            default:
                return "private_video";

            case 2:
                return "flash_video";

            case 3:
                return "match_flash";
        }
    }

    public void setFollowed(Boolean followed) throws Exception {
        this.followed.ʼ(followed);
    }
}
