/*
 * Parcelable record of a finished download, holding its id, source url, path and filename. It can
 * be built empty, copied field by field from a FileInfo holder, or rebuilt from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor must keep the same order (one int, then three
 * strings), or values would land in the wrong fields.
 */
package com.live.videochat.module.download.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadedFileModel implements Parcelable {

    public int id;
    public String url;
    public String path;
    public String filename;

    public static final class FileInfo {
        public int id;
        public String url;
        public String path;
        public String filename;
    }


    public DownloadedFileModel() {
    }

    /**
     * Copies the four fields one by one, so fileInfo must not be null.
     */
    public DownloadedFileModel(FileInfo fileInfo) {
        this.id = fileInfo.id;
        this.url = fileInfo.url;
        this.path = fileInfo.path;
        this.filename = fileInfo.filename;
    }


    public DownloadedFileModel(Parcel in) {
        id = in.readInt();
        url = in.readString();
        path = in.readString();
        filename = in.readString();
    }

    public static final Creator<DownloadedFileModel> CREATOR = new Creator<DownloadedFileModel>() {
        @Override
        public DownloadedFileModel createFromParcel(Parcel in) {
            return new DownloadedFileModel(in);
        }

        @Override
        public DownloadedFileModel[] newArray(int size) {
            return new DownloadedFileModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(path);
        dest.writeString(filename);
    }
}
