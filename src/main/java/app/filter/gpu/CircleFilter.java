package app.filter.gpu;

import app.gl.render.ShaderParam;

/**
 * Shows the image inside the largest circle that fits the output (centre at the middle); outside
 * it the output is transparent. Used for the round camera frame.
 */
public class CircleFilter extends ImageFilter {

    public float aspectRatio = 1f;

    public CircleFilter() {
        super("attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main()\n"
                + "{\n"
                + "    gl_Position = position;\n"
                + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                + "}",
                "precision highp float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform float aspectRatio;\n"
                + "void main()\n"
                + "{\n"
                + "    vec2 p = textureCoordinate - vec2(0.5);\n"
                + "    p.y = p.y / aspectRatio;\n"
                + "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    gl_FragColor = length(p) <= 0.5 ? color : vec4(0.0);\n"
                + "}");
    }

    @Override
    public void init() {
        super.init();
        addAttribute("aspectRatio", ShaderParam.ParamType.FLOAT1, aspectRatio);
    }

    @Override
    public void setOutputSize2(int width, int height) {
        super.setOutputSize2(width, height);
        if (width > 0 && height > 0) {
            aspectRatio = (float) width / height;
            ShaderParam param = variables.get("aspectRatio");
            if (param != null) {
                param.value = aspectRatio;
            }
        }
    }
}
