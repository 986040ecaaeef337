/*
 * Empty class with no fields or methods, holding no state.
 */
package app.chatentry;

public class ProfileEditPresenter {
}
