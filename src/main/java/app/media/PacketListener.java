package app.media;

/** Takes the encoded samples a decoder or encoder hands on. */
public interface PacketListener {
    void onPacket(EncodedSample sample);
}
