package app.glide.okhttp;

import OooO0o.OooO0oO.OooO00o.OooOOOo.OooO0oo_2;
import OooO0o.OooO0oO.OooO00o.OooOOOo.OooOO0o_2;
import OooO0o.OooO0oO.OooO00o.OooOOOo.OooOOO.OooOO0O_2;
import OooO0o.OooO0oO.OooO00o.OooOOOo.OooOOOo.OooO0O0.OooOO0_2;
import OooO0o.OooO0oO.OooO00o.OooO_2;
import OooO0o.OooO0oO.OooO00o.OooOo00.OooO0oO_2;

import android.graphics.drawable.Drawable;

/**
 * Every override calls super and casts the result. The cast throws ClassCastException if super
 * ever returns an instance of another class.
 */
public final class GlideRequestOptions extends OooO0oO_2 implements Cloneable {

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o clone() {
        // Relies on super.clone() keeping the runtime class, or the cast fails.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ˆ() {
        // Unlike its siblings, this sets ᵢ directly and returns this without calling super.
        ᵢ = true;
        return this;
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooOO0O_2 override) {
        return (GlideRequestOptions) super.ʻ(override);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʼ(boolean isLocked) {
        return (GlideRequestOptions) super.ʼ(isLocked);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʽ() {
        return (GlideRequestOptions) super.ʽ();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʿ() {
        return (GlideRequestOptions) super.ʿ();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ˈ() {
        return (GlideRequestOptions) super.ˈ();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ˉ() {
        return (GlideRequestOptions) super.ˉ();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ˊ() {
        return (GlideRequestOptions) super.ˊ();
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO_2 key) {
        return (GlideRequestOptions) super.ʻ(key);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʼ(int theme) {
        return (GlideRequestOptions) super.ʼ(theme);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(Drawable theme) {
        return (GlideRequestOptions) super.ʻ(theme);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(int value) {
        return (GlideRequestOptions) super.ʻ(value);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(boolean value) {
        return (GlideRequestOptions) super.ʻ(value);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.ʻ(overrideWidth, overrideHeight);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO0o.OooO0oO.OooO00o.OooOOOo.OooO0o_2 transformation) {
        return (GlideRequestOptions) super.ʻ(transformation);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO0oo_2 option, Object value) {
        return (GlideRequestOptions) super.ʻ(option, value);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(Class clazz) {
        return (GlideRequestOptions) super.ʻ(clazz);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooO0o.OooO0oO.OooO00o.OooOOOo.OooO0O0 option) {
        return (GlideRequestOptions) super.ʻ(option);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooOO0_2 cacheControl) {
        return (GlideRequestOptions) super.ʻ(cacheControl);
    }

    /**
     * Not an override. Unlike the others, it is declared to return GlideRequestOptions.
     */
    public GlideRequestOptions ʻ(OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o<?> options) {
        return (GlideRequestOptions) super.ʻ(options);
    }

    @Override
    public OooO0o.OooO0oO.OooO00o.OooOo00.OooO00o ʻ(OooOO0o_2 priority) {
        // Goes through the two-argument ʻ on this object rather than super, passing true.
        return (GlideRequestOptions) ʻ(priority, true);
    }
}
