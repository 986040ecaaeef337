/*
 * Something that can become the current draw destination by setting a viewport and binding a
 * framebuffer.
 */
package app.gl.target;

public interface Bindable {
	void bind();
}
