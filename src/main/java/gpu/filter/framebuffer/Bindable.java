/*
 * Something that can be made the current render destination; both Framebuffer and Viewport
 * implement it.
 */
package gpu.filter.framebuffer;

public interface Bindable {
    void bind();
}
