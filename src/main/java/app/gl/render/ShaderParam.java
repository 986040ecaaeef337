package app.gl.render;

/**
 * One named input of a shader program (uniform or attribute). The filter sets value; bind() hands
 * it to GL before a draw and unbind() undoes what bind() enabled.
 */
public abstract class ShaderParam {

    public enum ParamType {
        FLOAT_BUFFER,
        FLOAT1,
        FLOAT2,
        FLOAT3,
        FLOAT4,
        POINT_F,
        MATRIX4,
        TEXTURE
    }

    public ParamType type;
    public int location;
    public Object value;

    public abstract void bind();

    public abstract void unbind();
}
