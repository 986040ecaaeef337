/*
 * Plain holder for one mutable name string, with no behavior.
 */
package app.chatentry;

public class PrivateVideoPicker {

    public String name;
}
