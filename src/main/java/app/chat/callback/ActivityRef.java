package app.chat.callback;

/** Holds the screen the help chat reports back to (the home screen's holder). */
public interface ActivityRef {
}
