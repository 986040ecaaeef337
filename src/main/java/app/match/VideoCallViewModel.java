/*
 * Holds LiveData state for a video call screen: the video type, a countdown value and a followed
 * flag, plus a slot for the countdown's Rx subscription, and maps the stored type to a name
 * string.
 */
package app.match;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;

public class VideoCallViewModel extends androidx.lifecycle.ViewModel {
    public Disposable countdownSubscription;
    public MutableLiveData<Integer> videoType;
    public MutableLiveData<Integer> countdown;
    public MutableLiveData<Boolean> followed;

    public VideoCallViewModel() {
        new ArrayMap<>();
        // Starts at 0, which getVideoTypeName reports as private_video.
        videoType = new MutableLiveData<>(0);
        countdown = new MutableLiveData<>();
        followed = new MutableLiveData<>();
    }

    public void setVideoType(int type) {
        // LiveData.setValue must be called on the main thread.
        videoType.setValue(type);
    }

    public String getVideoTypeName() {
        final Integer value = videoType.getValue();
        if (value == null) {
            return "private_video";
        }
        final int type = value;
        // Only 2 and 3 get their own names; 0, 1 or any other value falls to the default, as does
        // null above.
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
        this.followed.setValue(followed);
    }
}
