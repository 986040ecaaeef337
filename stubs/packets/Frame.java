package packets;

// Stand-in for a library internal that R8 merged into the app's dispatchers (app.callbacks.*), which no registry serves: the payload-reader factory of a transport-stream reader (plain).
public class Frame {
    public Frame() {
    }
}
