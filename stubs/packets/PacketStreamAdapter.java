package packets;

import media.FormatAdapter;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the MPEG program-stream reader (plain: reads nothing).
public class PacketStreamAdapter implements FormatAdapter {
    public PacketStreamAdapter() {
    }
}
