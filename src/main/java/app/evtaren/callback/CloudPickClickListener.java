/*
 * A shared, stateless click listener that accepts clicks and does nothing, reached through the
 * single INSTANCE field.
 */
package app.evtaren.callback;

import android.view.View;

public final class CloudPickClickListener implements View.OnClickListener {
    public static final CloudPickClickListener INSTANCE =
            new CloudPickClickListener();

    @Override
    public void onClick(View v) {
        // Consumes the click without any action.
    }
}
