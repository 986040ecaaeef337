package app.format;

/** Told by the call screen when the call starts ringing out, connects and stops (its host activity). */
public interface ActionListener {
    void onCallStarting();

    void onCallConnected();

    void onCallStopped();
}
