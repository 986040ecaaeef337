/*
 * A user's role and level, defaulting to Role.unknown and level 0.
 */
package app.chat.model;

public class Persona {
    public Role role = Role.unknown;
    public int level = 0;

    public enum Role {
        giver,
        charming,
        unknown
    }
}
