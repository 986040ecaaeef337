/*
 * Model class that only declares Cloneable, with no fields or methods.
 */
package app.model;

public final class CloneableModel implements Cloneable {
}
