package app.chat.message.view2;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Press feedback on an option of a bot message: the option's text is lighter while pressed. The
 * touch is not consumed, so the tap still reaches the click listener.
 */
public class OptionTouchListener implements View.OnTouchListener {
    public final LeftMessageHolder holder;

    public OptionTouchListener(LeftMessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v instanceof TextView) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                ((TextView) v).setTextColor(Color.parseColor("#8aa6e8"));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                ((TextView) v).setTextColor(Color.parseColor("#2960d9"));
            }
        }
        return false;
    }
}
