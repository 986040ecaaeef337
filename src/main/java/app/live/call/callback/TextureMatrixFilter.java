/*
 * Image filter whose vertex shader multiplies each input texture coordinate by a 4x4 textureMatrix
 * uniform before the fragment shader samples the texture, so positions pass through unchanged. The
 * matrix starts as the identity, which leaves coordinates as they are.
 */
package app.live.call.callback;

import app.filter.gpu.ImageFilter;
import app.gl.render.ShaderParam;

import android.opengl.Matrix;

public class TextureMatrixFilter extends ImageFilter {
    public float[] matrix;

    public TextureMatrixFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\n\nuniform mat4 textureMatrix;\n\nvoid main() {\n    gl_Position = position;\n    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n}\n", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
        this.matrix = new float[16];
        Matrix.setIdentityM(this.matrix, 0);
    }

    @Override
    public void init() {
        super.init();
        // The uniform is registered only once init runs, so the textureMatrix parameter does not
        // exist before then.
        this.variables.put("textureMatrix", new MatrixUniform(this.program, "textureMatrix"));
        ShaderParam param = this.variables.get("textureMatrix");
        if (param != null) {
            // param.value refers to the same array object as matrix, so changing matrix's elements
            // later changes what param.value holds; assigning a new array to matrix after init
            // does not.
            param.value = this.matrix;
        }
    }
}
