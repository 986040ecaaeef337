/*
 * Holds a list of labelled entries, each with a selected flag, plus truncated and limit fields,
 * which default to false and -1.
 */
package app.chat.model;

import java.util.ArrayList;
import java.util.List;

public class EntryCollection {
    /**
     * Starts empty rather than null, so callers can add entries directly.
     */
    public List<Entry> entries = new ArrayList<>();
    public boolean truncated = false;
    public int limit = -1;

    public static class Entry {
        public String label;
        public boolean selected = false;

        public Entry(String label, boolean selected) {
            this.label = label;
            this.selected = selected;
        }
    }


}
