package app.api.defaults;

import OooOO0.OooO0O0.Oooo000.OooO0oO_2;

/**
 * Declares no members of its own; all behaviour comes from the implemented interface.
 */
public class NoOpFunction<T, R> implements OooO0oO_2<T, R> {
}
