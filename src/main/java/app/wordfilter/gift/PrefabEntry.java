/*
 * Holds no state; its constructor ignores the asset name it receives.
 */
package app.wordfilter.gift;

public class PrefabEntry {
    public PrefabEntry(String name) {
    }
}
