/*
 * Abstract value pairing a numeric event id with its FrameSize payload and TransportContext;
 * AutoValue generates the implementing class.
 */
package app.callbacks;

import com.google.auto.value.AutoValue;

import transport.FrameSize;
import transport.TransportContext;

@AutoValue
public abstract class PersistedEvent {
  public abstract long getEventId();

  public abstract FrameSize getEvent();

  public abstract TransportContext getContext();
}
