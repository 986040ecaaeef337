package app.material.model;

/** A short video sent in the chat (type 6). */
public class AlphaUpdateListener extends MaterialItem {
    public AlphaUpdateListener() {
        type = 6;
    }
}
