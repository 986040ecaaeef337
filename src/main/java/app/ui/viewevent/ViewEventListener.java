package app.ui.viewevent;

import android.view.View;

/**
 * Eight separate event callbacks, each receiving the view that raised it.
 */
public interface ViewEventListener {
    void onFirstViewEvent(View view);
    void onSecondViewEvent(View view);
    void onThirdViewEvent(View view);
    void onFourthViewEvent(View view);
    void onFifthViewEvent(View view);
    void onSixthViewEvent(View view);
    void onSeventhViewEvent(View view);
    void onEighthViewEvent(View view);
}
