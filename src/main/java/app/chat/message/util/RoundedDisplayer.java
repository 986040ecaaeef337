package app.chat.message.util;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/** Shows a picture of the help chat with rounded corners of the given radius (px). */
public class RoundedDisplayer extends RoundedBitmapDisplayer {
    public RoundedDisplayer(int cornerRadius) {
        super(cornerRadius);
    }
}
