/*
 * Deprecated share destinations whose toString returns the lowercase name given in their
 * constructor.
 */
package app.share.model;

@Deprecated
public enum ShareTarget {
    FACEBOOK("facebook"),
    MESSENGER("messenger");

    public final String name;

    ShareTarget(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
