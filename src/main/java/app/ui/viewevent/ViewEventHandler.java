/*
 * Callback with sixteen ordinal view actions, first through sixteenth, each receiving the view
 * involved. Implementers must provide all sixteen, and the invoking code decides which view maps
 * to which ordinal.
 */
package app.ui.viewevent;

import android.view.View;

public interface ViewEventHandler {
    void onFirstViewAction(View view);
    void onSecondViewAction(View view);
    void onThirdViewAction(View view);
    void onFourthViewAction(View view);
    void onFifthViewAction(View view);
    void onSixthViewAction(View view);
    void onSeventhViewAction(View view);
    void onEighthViewAction(View view);
    void onNinthViewAction(View view);
    void onTenthViewAction(View view);
    void onEleventhViewAction(View view);
    void onTwelfthViewAction(View view);
    void onThirteenthViewAction(View view);
    void onFourteenthViewAction(View view);
    void onFifteenthViewAction(View view);
    void onSixteenthViewAction(View view);
}
