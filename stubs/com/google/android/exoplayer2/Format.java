/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves: a media
 * player and its view, so a plain stand-in with the members the app calls; it plays nothing. */
package com.google.android.exoplayer2;

public final class Format {
    public final String id;
    public final String sampleMimeType;

    public Format(String id, String sampleMimeType) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + sampleMimeType + ")";
    }
}
