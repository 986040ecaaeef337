/*
 * Draws the input texture with its coordinates multiplied by a 4x4 texture matrix in the vertex
 * shader, starting from the identity.
 */
package app.filter;

import android.opengl.Matrix;

public final class TextureMatrixProgram extends ShaderProgram {

  public float[] textureMatrix;

  public TextureMatrixProgram() {
    super(""
            + "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform mat4 textureMatrix;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n"
            + "}\n"
            , "" +
            "varying highp vec2 textureCoordinate;\n"
            + " \n" +
            "uniform sampler2D inputImageTexture;\n" +
            " \n"
            + "void main()\n"
            + "{\n"
            +  "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            +  "}");
    // The uniform holds this same array, not a copy, and android.opengl.Matrix treats it as
    // column-major.
    textureMatrix = new float[16];
    Matrix.setIdentityM(textureMatrix, 0);
  }

  @Override
  public final void init() {
    super.init();
    // Added after super.init() because every relink clears variables; without this the matrix
    // uniform would not be bound.
    addUniformValue("textureMatrix", 7, textureMatrix);
  }
}
