package app.filter.gpu;

import app.gl.render.ShaderParam;

/** Adds brightness (-1 .. 1, 0 leaves the image unchanged) to each pixel of the video frame. */
public class RequestHolder extends ImageFilter {

    public float brightness = 0.0f;

    public RequestHolder() {
        super("attribute vec4 position;\n"
                + "attribute vec4 inputTextureCoordinate;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main()\n"
                + "{\n"
                + "    gl_Position = position;\n"
                + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                + "}",
                "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform lowp float brightness;\n"
                + "void main()\n"
                + "{\n"
                + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    gl_FragColor = vec4(clamp(color.rgb + vec3(brightness), 0.0, 1.0), color.a);\n"
                + "}");
    }

    @Override
    public void init() {
        super.init();
        addAttribute("brightness", ShaderParam.ParamType.FLOAT1, brightness);
    }

    public void setBrightness(float value) {
        brightness = value;
        ShaderParam param = variables.get("brightness");
        if (param != null) {
            param.value = value;
        }
    }
}
