package listeners;

/** Told by the player dispatchers (MultiHandler, ConfigHandler, MultiTaskHandler) of an event or a reset. */
public interface PlayerListener {
    void onEvent();

    void onReset();
}
