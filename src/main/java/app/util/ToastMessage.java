/*
 * Holds a message text and shows it as a short toast through the application context.
 */
package app.util;

import android.widget.Toast;

import com.live.videochat.App;

public class ToastMessage {
    public String message;

    public ToastMessage(String message) {
        this.message = message;
    }

    public void show() {
        // The application object serves as the context, so no activity reference is held.
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
    }
}
