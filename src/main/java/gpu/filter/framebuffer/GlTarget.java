/*
 * A GL texture source that reports its texture target and id and can delete its GL resources.
 */
package gpu.filter.framebuffer;

public interface GlTarget {
    int getType();
    void release();
    int getTextureId();
}
