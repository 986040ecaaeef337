package ui.state;

/**
 * Holds a Snapshot in a public field that callers read or assign directly.
 */
public class StateHolder {

    public Snapshot snapshot;

    public void clear() {
        throw null;
    }

    public void set(Snapshot s) {
        throw null;
    }

    public void update() {
        throw null;
    }
}
