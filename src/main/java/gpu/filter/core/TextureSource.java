package gpu.filter.core;

/**
 * The interface should be implemented to all texture source classes.
 */
public interface TextureSource {

    /**
     * Two floats per vertex, read as xy pairs.
     */
    public float[] getTextureCoords();
    public int getWidth();
    public int getHeight();
    public int getTextureId();
    public int getTarget();

}
