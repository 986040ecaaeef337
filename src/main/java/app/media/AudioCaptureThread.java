package app.media;

/** Runs the microphone capture of a TimestampClock until its recording flag is cleared. */
public final class AudioCaptureThread extends Thread {
  public final TimestampClock clock;

  public AudioCaptureThread(TimestampClock clock) {
    this.clock = clock;
  }

  @Override
  public void run() {
    clock.recordLoop();
  }
}
