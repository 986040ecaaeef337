/*
 * Carries one video's three strings plus its status, ready and price fields, and moves them
 * between Android components as a Parcelable. writeToParcel writes the six fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Adding a field means adding it at the same place in both.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

public class AnchorVideoInfo implements Parcelable {

    /** videoId = thumbnail URL, title = video URL, url = checksum (AnchorVideoIQ: thumbnail, video, checksum). */
    public String videoId;
    public String title;
    public String url;
    /**
     * Starts at -1; only the Parcel constructor or direct assignment changes it.
     */
    public int status = -1;
    public boolean ready = false;

    /** The price of the video as the server reports it; 0 when it sends none. */
    public int price;

    public AnchorVideoInfo() {
    }

    public AnchorVideoInfo(String videoId, String title, String url) {
        this.videoId = videoId;
        this.title = title;
        this.url = url;
    }

    /**
     * Same as the three-argument constructor, but also sets ready; status and price keep -1 and 0.
     */
    public AnchorVideoInfo(String videoId, String title, String url, boolean ready){
        this.videoId = videoId;
        this.title = title;
        this.url = url;
        this.ready = ready;
    }

    public final String getUrl(){
        return url;
    }

    public final String getVideoId(){
        return videoId;
    }

    public final String getTitle(){
        return title;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(videoId);
        parcel.writeString(title);
        parcel.writeString(url);
        parcel.writeInt(status);
        // ready is written as the int 1 or 0 and is read back as true only for 1.
        parcel.writeInt(ready ? 1 : 0);
        parcel.writeInt(price);
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<AnchorVideoInfo> CREATOR = new Parcelable.Creator() {
        public AnchorVideoInfo createFromParcel(Parcel in) {
            return new AnchorVideoInfo(in);
        }

        public AnchorVideoInfo[] newArray(int size) {
            return new AnchorVideoInfo[size];
        }
    };

    public AnchorVideoInfo(Parcel in){
        this.videoId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.status = in.readInt();
        this.ready = in.readInt() == 1;
        this.price = in.readInt();
    }

}
