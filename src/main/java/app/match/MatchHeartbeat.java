/*
 * Repeating match timer: each message 1 reschedules itself 15 s later and calls startMatching on
 * its MatchManager. It keeps running until the handler's messages are removed.
 */
package app.match;

import android.os.Handler;
import android.os.Message;

public final class MatchHeartbeat implements MatchManager.MatchHost, Handler.Callback {
  public HeartbeatListener listener;

  /**
   * Handler(Callback) binds to the constructing thread's Looper, so this must be built on a looper
   * thread.
   */
  public Handler handler = new Handler(this);

  public MatchManager tracker;

  public interface HeartbeatListener {
  }

  public MatchHeartbeat(HeartbeatListener listener) {
    this.listener = listener;
    tracker = new MatchManager(this);
  }

  @Override
  public final boolean handleMessage(Message msg) {
    if (msg.what == 1) {
      // 每 15 秒重新发起一次匹配
      handler.sendEmptyMessageDelayed(1, 15000L);
      tracker.startMatching();
    }
    // Every message is reported handled, including ones other than 1, which do nothing.
    return true;
  }
}
