/*
 * Mutable state of a download in progress, passed between components as a Parcel and saved as a
 * database row through ContentValues. setTotalBytes keeps total and isLargeFile in step. The
 * target file path is worked out from path, pathAsDirectory and filename through
 * FileDownloadUtils. The Parcel constructor reads all twelve fields in exactly the order
 * writeToParcel writes them, with booleans as a 0/1 byte, so the two methods must change together.
 */
package com.live.videochat.module.download.model;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
public class DownloadingFileModel implements Parcelable {
    /**
     * it is a primary key in database
     */
    public int id;
    /**
     * it is a source
     */
    public String url;
    /**
     * it is a directory-path or a file-path
     */
    public String path;
    /**
     * whether path is a directory or a file
     */
    public boolean pathAsDirectory;

    public String filename;

    public byte status;

    public long soFar;
    /**
     * The size of the entire file in bytes.
     */
    public long total;

    public String errMsg;

    public String eTag;

    public int connectionCount;
    /**
     * whether the length of this download larger then {@link Integer#MAX_VALUE}.
     */
    public boolean isLargeFile;

    public DownloadingFileModel() {
    }

    @Override
    public String toString() {
        return "DownloadingFileModel{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", pathAsDirectory=" + pathAsDirectory +
                ", filename='" + filename + '\'' +
                ", status=" + status +
                ", soFar=" + soFar +
                ", total=" + total +
                ", errMsg='" + errMsg + '\'' +
                ", eTag='" + eTag + '\'' +
                ", connectionCount=" + connectionCount +
                ", isLargeFile=" + isLargeFile +
                '}';
    }

    public String getTargetFilePath() {
        return FileDownloadUtils.getTargetFilePath(path, pathAsDirectory, filename);
    }

    /**
     * Returns null when the target path resolves to null; otherwise returns the parent that
     * FileDownloadUtils.getParent gives for it.
     */
    public String getParentPath() {
        if (getTargetFilePath() == null) return null;
        return  FileDownloadUtils.getParent(getTargetFilePath());
    }

    /**
     * Set the total through this method rather than directly, so isLargeFile follows the count:
     * 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so isLargeFile becomes true, while
     * 2,147,483,647 itself leaves it false.
     */
    public void setTotalBytes(long count) {
        this.isLargeFile = count > Integer.MAX_VALUE;
        this.total = count;
    }

    /**
     * Builds the column values for the database row, keyed by _id; isLargeFile is not included.
     */
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues();
        cv.put("_id", id);
        cv.put("url", url);
        cv.put("path", path);
        cv.put("status", status);
        cv.put("sofar", soFar);
        cv.put("total", total);
        cv.put("errMsg", errMsg);
        cv.put("etag", eTag);
        cv.put("connectionCount", connectionCount);
        cv.put("pathAsDirectory", pathAsDirectory);

        // filename is written only when path is a directory and a filename is set; in any other
        // case the key is left out of the values.
        if (pathAsDirectory) {
            if (filename != null) {
                cv.put("filename", filename);
            }
        }

        return cv;
    }


    public DownloadingFileModel(Parcel in) {
        id = in.readInt();
        url = in.readString();
        path = in.readString();
        // Booleans travel as a single byte, and any non-zero value reads back as true.
        pathAsDirectory = in.readByte() != 0;
        filename = in.readString();
        status = in.readByte();
        soFar = in.readLong();
        total = in.readLong();
        errMsg = in.readString();
        eTag = in.readString();
        connectionCount = in.readInt();
        isLargeFile = in.readByte() != 0;
    }

    public static final Creator<DownloadingFileModel> CREATOR = new Creator<DownloadingFileModel>() {
        @Override
        public DownloadingFileModel createFromParcel(Parcel in) {
            return new DownloadingFileModel(in);
        }

        @Override
        public DownloadingFileModel[] newArray(int size) {
            return new DownloadingFileModel[size];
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
        dest.writeByte((byte) (pathAsDirectory ? 1 : 0));
        dest.writeString(filename);
        dest.writeByte(status);
        dest.writeLong(soFar);
        dest.writeLong(total);
        dest.writeString(errMsg);
        dest.writeString(eTag);
        dest.writeInt(connectionCount);
        dest.writeByte((byte) (isLargeFile ? 1 : 0));
    }
}
