/*
 * Declares a single no-argument method that returns a boolean flag.
 */
package app.ui.dialog2;

public interface BackInterceptor {
    boolean getInstance();
}
