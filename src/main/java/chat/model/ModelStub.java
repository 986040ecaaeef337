/*
 * Declares an empty class with no fields or methods.
 */
package chat.model;

public class ModelStub {
}
