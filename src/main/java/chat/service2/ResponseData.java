/*
 * Declares nothing, so any type may implement it freely.
 */
package chat.service2;

public interface ResponseData {
}
