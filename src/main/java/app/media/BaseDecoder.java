/*
 * Holds the state that a track decoder shares with its subclasses: an extractor opened on a file
 * path, the codec and its buffer arrays, end-of-stream and flush flags, and timestamps that start
 * at -1 to mean unset. awaitFrame blocks the calling thread on this object's monitor until it is
 * notified, unless no track has been selected or a frame is already flagged as available.
 */
package app.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.util2.TagLogger;

public abstract class BaseDecoder {

  public ByteBuffer[] inputBuffers;

  public ByteBuffer[] outputBuffers;

  public MediaCodec codec;

  public MediaExtractor extractor;

  public PacketListener sink;

  public TagLogger logger;

  public String tag;

  public boolean trackSelected;

  public int selectedTrack;

  public boolean inputEos;

  public boolean outputEos;

  public long timeStartUs;

  public long timeLastUs;

  public long seekTimeUs;

  public boolean flushing;

  public boolean waiting;

  public boolean frameAvailable;

  public final synchronized void awaitFrame() {
    if (!trackSelected) {
      return;
    }
    // waiting is set before the frame check and is not cleared here, so it stays true after the
    // wait returns.
    waiting = true;
    if (!frameAvailable) {
      try {
        // wait() releases this monitor while blocked. An interrupt only ends the wait and prints
        // the stack trace.
        wait();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  public BaseDecoder(String filePath) {
    logger = new TagLogger(this.getClass().getSimpleName());
    tag = "MediaDecoder";
    trackSelected = false;
    selectedTrack = -1;
    inputEos = false;
    outputEos = false;
    timeStartUs = -1L;
    timeLastUs = -1L;
    seekTimeUs = -1L;
    flushing = false;
    waiting = false;
    frameAvailable = false;
    extractor = new MediaExtractor();
    try {
      extractor.setDataSource(filePath);
    } catch (IOException e) {
      // A failed setDataSource is only printed, so the constructor still completes.
      e.printStackTrace();
    }
  }
}
