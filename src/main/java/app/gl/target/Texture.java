/*
 * A GL texture name plus the target it must be bound to.
 */
package app.gl.target;

public interface Texture {
	int getType();

	int getTextureId();
}
