/*
 * Declares no members and only marks itself Cloneable; StateHolder keeps one in a public field.
 */
package ui.state;

public class Snapshot implements Cloneable {
}
