package priority;

import app.transport.Priority;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: maps a stored priority code back to its Priority (DataTransport's priority mapping).
public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static Priority fromValue(int value) {
        Priority[] values = Priority.values();
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values[value];
    }

    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
