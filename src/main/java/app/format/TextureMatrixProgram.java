/*
 * Shader program whose vertex stage multiplies each texture coordinate by the uniform
 * textureMatrix. Its fragment stage samples inputImageTexture at the result, and position passes
 * through unchanged.
 */
package app.format;

import android.opengl.Matrix;

import app.filter.ShaderProgram;

public final class TextureMatrixProgram extends ShaderProgram {

    /**
     * a texture matrix instance
     */
    public float[] textureMatrix;

    public TextureMatrixProgram() {
        super(
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "\n" +
                "uniform mat4 textureMatrix;\n" +
                "\n" +
                "void main() {\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                "}\n",
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}");

        // The matrix starts as identity, so coordinates pass through unchanged until a caller
        // replaces it.
        textureMatrix = new float[16];

        Matrix.setIdentityM(textureMatrix, 0);

    }

    @Override
    public final void init() {
        super.init();

        // Registers the array textureMatrix refers to when init runs, under the uniform name
        // textureMatrix.
        addUniformValue("textureMatrix", 7, textureMatrix);

    }

}
