package packets;

import media.FormatAdapter;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the ADTS (AAC) reader (plain: reads nothing).
public class PacketAdapter implements FormatAdapter {
    public PacketAdapter() {
    }
}
