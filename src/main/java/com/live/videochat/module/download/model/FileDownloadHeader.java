/*
 * Parcelable wrapper around a map from each header name to its list of values. The map is written
 * with Parcel.writeMap and read back with readHashMap, using the String class loader.
 */
package com.live.videochat.module.download.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class FileDownloadHeader implements Parcelable {
    public HashMap<String, List<String>> headers;

    public FileDownloadHeader() {

    }

    public FileDownloadHeader(Parcel in) {
        headers = in.readHashMap(String.class.getClassLoader());
    }

    public static final Creator<FileDownloadHeader> CREATOR = new Creator<FileDownloadHeader>() {
        @Override
        public FileDownloadHeader createFromParcel(Parcel in) {
            return new FileDownloadHeader(in);
        }

        @Override
        public FileDownloadHeader[] newArray(int size) {
            return new FileDownloadHeader[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // headers must be non-null here, because toString is handed straight to the map.
        return headers.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(headers);
    }
}
