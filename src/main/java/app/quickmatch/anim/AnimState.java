/*
 * Holds a base and a current float value; base starts at zero.
 */
package app.quickmatch.anim;

public class AnimState {
    public float base;
    public float value;

    public AnimState() {
        this.base = 0.0f;
    }
}
