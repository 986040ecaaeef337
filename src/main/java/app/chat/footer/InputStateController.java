package app.chat.footer;

/** The chat screen's input state as the footer drives it: the gift panel opens above the footer. */
public interface InputStateController {
    void onPressStart();
}
