/*
 * Mutable pair of floats, with origin starting at zero.
 */
package app.anim;

public final class AnimatorValues {
    public float origin = 0.0F;
    public float value;
}
