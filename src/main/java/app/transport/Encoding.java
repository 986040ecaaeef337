/*
 * Value type naming an encoding by a string. Two instances are equal exactly when their names are
 * equal, and the hash and text form come from the name alone.
 */
package app.transport;



public final class Encoding {
    public final String name;
    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) o).name);
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }

    @Override
    public final int hashCode() {
        // The hash depends only on name, so equal encodings hash alike; a null name throws here
        // and in equals.
        return this.name.hashCode() ^ 1000003;
    }
}
