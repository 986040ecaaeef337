package app.billing.callback;

/**
 * Has no members; implementing it only tags a type.
 */
public interface Identifier {
}
