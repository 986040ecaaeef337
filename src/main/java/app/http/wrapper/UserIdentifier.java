/*
 * Represents a user by one identifier string; equals and hashCode depend only on that string.
 */
package app.http.wrapper;

public final class UserIdentifier extends AccountModels.Entities.User {

    public final String identifier;

    public UserIdentifier(String identifier, UserIdentifier$Access wrapper) {
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof AccountModels.Entities.User) {
                AccountModels.Entities.User user =  ((AccountModels.Entities.User) obj);
                // Identifiers are compared with String.equals, so a null identifier here throws
                // NullPointerException.
                return this.identifier.equals(((UserIdentifier) user).identifier);
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equal identifiers give equal hashes, which keeps hashCode consistent with equals.
        return this.identifier.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        // E.g. identifier abc gives User{identifier=abc}.
        StringBuilder DREPORTE = new StringBuilder("User{identifier=");
        DREPORTE.append(this.identifier);
        DREPORTE.append("}");
        return DREPORTE.toString();
    }
}
