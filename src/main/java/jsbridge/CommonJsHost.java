package jsbridge;

/**
 * The page that hosts {@link CommonJsInterface}: the web content may ask it to close or to go
 * back.
 */
public interface CommonJsHost {
    void onCloseRequested();

    void onBackAction();
}
