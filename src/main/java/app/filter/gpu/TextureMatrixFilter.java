/*
 * Draws the input texture with each texture coordinate first multiplied by textureMatrix in the
 * vertex shader, so the matrix can flip, rotate or crop the sampled image.
 */
package app.filter.gpu;

import android.opengl.Matrix;

import app.gl.render.ShaderParam;

public class TextureMatrixFilter extends ImageFilter {
    public float[] textureMatrix ;
    public TextureMatrixFilter() {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform mat4 textureMatrix;\n" +
                "void main() {\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                "}\n", "varying highp vec2 textureCoordinate;\n" +
                " \n" +
                "uniform sampler2D inputImageTexture;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "}");
        // Starts as identity, so coordinates pass through unchanged until the matrix is written;
        // android.opengl.Matrix uses column-major order.
        textureMatrix = new float[16];
        Matrix.setIdentityM(textureMatrix,0);
    }

    @Override
    public void init() {
        super.init();
        this.addAttribute("textureMatrix", ShaderParam.ParamType.MATRIX4,textureMatrix);
    }
}
