package media.sink;

import app.util2.TagLogger;

import app.media.PacketListener;

/**
 * a packet consumer
 */
public abstract class BaseSink implements PacketListener {

  public TagLogger logger = new TagLogger(this.getClass().getSimpleName());

  // presentation time of the first packet
  public long firstPresentationTimeUs = -1L;

  // system time at which the first packet was handled
  public long firstSystemTimeUs = -1L;

  /**
   * While above 0, AudioTrackSink.onPacket waits on this sink's monitor before handling a packet.
   */
  public long pendingWaitUs = -1L;

}
