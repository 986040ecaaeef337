/*
 * A Parcelable unlock message with six primary fields: code, title, subtitle, imageUrl, buttonText
 * and link. Both constructors call fillNames, which copies five of them into the alias fields read
 * by the unlock request. Only the six primary fields are written to the Parcel, and the aliases
 * are rebuilt on read. The read order in the Parcel constructor must match writeToParcel exactly.
 */
package com.live.videochat.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UnlockMessageModel implements Parcelable {

  public int code;
  public String title;
  public String subtitle;
  public String imageUrl;
  public String buttonText;
  public String link;
  // The names the unlock request and its analytics read (EventTracker's order): price = code,
  // messageId = title, targetJid = subtitle, url = imageUrl, category = buttonText.
  public int price;
  public String messageId;
  public String targetJid;
  public String url;
  public String category;

  public UnlockMessageModel(int code, String title, String subtitle, String imageUrl,
      String buttonText, String link) {
    this.code = code;
    this.title = title;
    this.subtitle = subtitle;
    this.imageUrl = imageUrl;
    this.buttonText = buttonText;
    this.link = link;
    // The aliases are a snapshot taken at construction, so later changes to code or title do not
    // reach price or messageId.
    fillNames();
  }

  private void fillNames() {
    // For example, a message built with code 50 reports price 50.
    this.price = this.code;
    this.messageId = this.title;
    this.targetJid = this.subtitle;
    this.url = this.imageUrl;
    this.category = this.buttonText;
  }

  /**
   * Android finds this CREATOR by reflection when it unparcels the class.
   */
  public static final Creator<UnlockMessageModel> CREATOR = new Creator<UnlockMessageModel>() {
    @Override
    public final UnlockMessageModel createFromParcel(Parcel source) {
      return new UnlockMessageModel(source);
    }

    @Override
    public final UnlockMessageModel[] newArray(int size) {
      return new UnlockMessageModel[size];
    }
  };

  public UnlockMessageModel(Parcel in) {
    // The read order is int and then five strings, matching writeToParcel; reordering either side
    // would shift every field.
    this.code = in.readInt();
    this.title = in.readString();
    this.subtitle = in.readString();
    this.imageUrl = in.readString();
    this.buttonText = in.readString();
    this.link = in.readString();
    fillNames();
  }

  @Override
  public final int describeContents() {
    // No file descriptors are carried, so no special contents flag applies.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // link is written but has no alias; only the first five fields are mirrored.
    dest.writeInt(this.code);
    dest.writeString(this.title);
    dest.writeString(this.subtitle);
    dest.writeString(this.imageUrl);
    dest.writeString(this.buttonText);
    dest.writeString(this.link);
  }
}
