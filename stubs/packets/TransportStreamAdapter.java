package packets;

import media.FormatAdapter;
import mediautil.TimeAdjuster;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the MPEG transport-stream reader (plain: reads nothing).
public class TransportStreamAdapter implements FormatAdapter {
    public final int mode;
    public final TimeAdjuster timeAdjuster;
    public final Frame payloadFactory;

    public TransportStreamAdapter(int mode, TimeAdjuster timeAdjuster, Frame payloadFactory) {
        this.mode = mode;
        this.timeAdjuster = timeAdjuster;
        this.payloadFactory = payloadFactory;
    }
}
