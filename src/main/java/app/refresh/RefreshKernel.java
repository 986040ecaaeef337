/*
 * Declares an empty interface, which components receive through RefreshComponent.onInitialized.
 */
package app.refresh;

public interface RefreshKernel {
}
