/*
 * Blurs the outer part of an image while leaving a central region sharp, using a fixed nine-tap
 * kernel whose tap spacing scales with blurStrength and the output resolution. Both values reach
 * the shader as uniforms registered in init, and later size changes go through setOutputSize2,
 * which updates resolution and, once init has run, its uniform.
 */
package app.filter.gpu;

import android.graphics.PointF;

import app.gl.render.ShaderParam;
import app.gl.render.ShaderUniform;

public class CenterBlurFilter extends ImageFilter {
    /**
     * Default used until setOutputSize2 supplies the real size; the shader divides by both
     * components, so neither may be zero.
     */
    public PointF resolution = new PointF(720, 1280);
    /**
     * Copied into the blur_strength uniform only in init, so assigning it afterwards does not
     * reach the shader through this class.
     */
    public float blurStrength = 0.4f;

    public CenterBlurFilter() {
        // Fragments closer than 0.35 to the centre in texture coordinates are copied unchanged;
        // since the distance is not corrected for aspect, on a 720x1280 output the sharp area is
        // an ellipse with radii of about 252 pixels across and 448 down. Outside it, nine taps one
        // step apart are summed with weights adding up to about 1.0, so brightness is kept; with
        // the defaults the step is 0.4 * 10 / 720, about 0.0056, which is four pixels across.
        super("" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "" +
                "precision highp float;\n" +
                "\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "uniform vec2 resolution;\n" +
                "uniform float blur_strength;\n" +
                "\n" +
                "const vec2 texture_center = vec2(0.5, 0.5);\n" +
                "const float blur_start = 0.35;\n" +
                "\n" +
                "void main() {\n" +
                "    if(distance(textureCoordinate, texture_center) < blur_start) {\n" +
                "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "        return;\n" +
                "    }\n" +
                "\n" +
                "    float step_w = blur_strength * 10.0 / resolution.x;\n" +
                "    float step_h = blur_strength * 10.0 / resolution.y;\n" +
                "\n" +
                "    vec2 offset[9];\n" +
                "    float weight[9];\n" +
                "\n" +
                "    offset[0] = vec2(-step_w, -step_h);\n" +
                "    offset[1] = vec2(0.0, -step_h);\n" +
                "    offset[2] = vec2(step_w, -step_h);\n" +
                "\n" +
                "    offset[3] = vec2(-step_w, 0.0);\n" +
                "    offset[4] = vec2(0.0, 0.0);\n" +
                "    offset[5] = vec2(step_w, 0.0);\n" +
                "\n" +
                "    offset[6] = vec2(-step_w, step_h);\n" +
                "    offset[7] = vec2(0.0, step_h);\n" +
                "    offset[8] = vec2(step_w, step_h);\n" +
                "\n" +
                "    weight[0] = 0.0947416;\n" +
                "    weight[1] = 0.118318;\n" +
                "    weight[2] = 0.0947416;\n" +
                "\n" +
                "    weight[3] = 0.118318;\n" +
                "    weight[4] = 0.147761;\n" +
                "    weight[5] = 0.118318;\n" +
                "\n" +
                "    weight[6] = 0.0947416;\n" +
                "    weight[7] = 0.118318;\n" +
                "    weight[8] = 0.0947416;\n" +
                "    \n" +
                "    vec4 fragColor = vec4(0.0, 0.0, 0.0, 0.0);\n" +
                "\n" +
                "    for(int i = 0; i < 9; i++){\n" +
                "        vec2 coord = textureCoordinate + offset[i];\n" +
                "        fragColor += texture2D(inputImageTexture, coord) * weight[i];\n" +
                "    }\n" +
                "\n" +
                "    gl_FragColor = fragColor;\n" +
                "}");
    }

    @Override
    public void setOutputSize2(int width, int height) {
        int tracerHeight = tracer.logLevel;
        outputWidth = width;
        outputHeight = height;
        // Before init there is no resolution entry in variables, so only the field changes; init
        // then pushes this stored value.
        resolution = new PointF(width, height);

        ShaderParam resolutionParam = variables.get("resolution");
        if (resolutionParam != null) {
            resolutionParam.value = resolution;
        }
    }

    @Override
    public void init() {
        super.init();

        // Registered after super.init and seeded from the fields, so a size given before init is
        // not lost.
        variables.put("resolution", new ShaderUniform(program, "resolution", ShaderParam.ParamType.POINT_F));
        PointF resolutionValue = resolution;
        ShaderParam blurStartParam = variables.get("resolution");
        if (blurStartParam != null) {
            blurStartParam.value = resolutionValue;
        }

        variables.put("blur_strength", new ShaderUniform(program, "blur_strength", ShaderParam.ParamType.FLOAT1));
        Float blurStrengthValue = blurStrength;
        ShaderParam blurStrengthParam = variables.get("blur_strength");
        if (blurStrengthParam != null) {
            blurStrengthParam.value = blurStrengthValue;
        }
    }
}
