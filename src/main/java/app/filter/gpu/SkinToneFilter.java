/*
 * Adjusts skin colour in one fragment pass with three separately weighted steps in a fixed order:
 * whitening, then reddening, then pinking. Each step's result is clamped to [0,1], and alpha is
 * forced to 1. The shader skips a step when its uniform is exactly 0, and isEnable() reports false
 * when no strength is positive. init() registers the three uniforms and copies the current field
 * values into them.
 */
package app.filter.gpu;

import app.gl.render.ShaderParam;
import app.gl.render.ShaderUniform;

public class SkinToneFilter extends ImageFilter {
    /**
     * Strengths for the three steps. In the shader, each final mix is also scaled by the pixel's
     * gray level, so darker pixels change less. A change made after init() does not reach the
     * uniform by itself, because init() stored the float value, not the field.
     */
    public float whitening = 0.0f;
    public float redden = 0.0f;
    public float pinking = 0.0f;
    /**
     * The framebuffer this pass renders into: BeautyFilter's lookup table, which its colour
     * filter reads as input 1. Null until BeautyFilter sets it.
     */
    public gpu.filter.framebuffer.Framebuffer outputFramebuffer;

    /**
     * Only stores the reference in outputFramebuffer; nothing is bound or drawn here.
     */
    public void setInputFramebuffer(gpu.filter.framebuffer.Framebuffer framebuffer) {
        this.outputFramebuffer = framebuffer;
    }

    public SkinToneFilter() {
        // Whitening screens the colour with itself, 1-(1-c)^2, and mixes by whitening*gray: c =
        // 0.5 screens to 0.75, and with whitening 1 and gray 0.5 the result is 0.625. Reddening
        // screens lightly with weight 0.2*redden and pushes saturation away from gray by mixing
        // with weight 1+redden. It then soft-lights against white a copy whose blue is moved
        // halfway to green. Pinking soft-lights with a fixed pale colour.
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", "precision highp float;\n" +
                "varying mediump vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "uniform float redden;\n" +
                "uniform float whitening;\n" +
                "uniform float pinking;\n" +
                "const vec3 lumCoeff = vec3(0.2125, 0.7154, 0.0721);\n" +
                "const vec3 rgbCoeff = vec3(0.299, 0.587, 0.114);\n" +
                "\n" +
                "float BlendSoftLightf(float base, float blend) {\n" +
                "    return ((blend < 0.5) ? (2.0 * base * blend + base * base * (1.0 - 2.0 * blend)) : (sqrt(base) * (2.0 * blend - 1.0) + 2.0 * base * (1.0 - blend)));\n" +
                "}\n" +
                "\n" +
                "float BlendScreenf(float base, float blend) {\n" +
                "    return (1.0 - ((1.0 - base) * (1.0 - blend)));\n" +
                "}\n" +
                "\n" +
                "vec3 BlendSoftLight(vec3 base, vec3 blend) {\n" +
                "    return vec3(BlendSoftLightf(base.r, blend.r), BlendSoftLightf(base.g, blend.g), BlendSoftLightf(base.b, blend.b));\n" +
                "}\n" +
                "\n" +
                "vec3 BlendScreen(vec3 base, vec3 blend) {\n" +
                "    return vec3(BlendScreenf(base.r, blend.r), BlendScreenf(base.g, blend.g), BlendScreenf(base.b, blend.b));\n" +
                "}\n" +
                "vec3 SkinWhitening(vec3 inputColor)\n" +
                "{\n" +
                "    vec3 outputColor = inputColor.rgb;\n" +
                "    outputColor = BlendScreen(outputColor, inputColor.rgb);\n" +
                "    float gray = dot(rgbCoeff, inputColor.rgb);\n" +
                "    outputColor = mix(inputColor.rgb, outputColor, whitening * gray);\n" +
                "    return outputColor;\n" +
                "}\n" +
                "\n" +
                "vec3 SkinPinking(vec3 inputColor)\n" +
                "{\n" +
                "    vec3 pinkColor = vec3(0.705, 0.784, 0.882);\n" +
                "    vec3 outputColor = inputColor.rgb;\n" +
                "    outputColor = BlendSoftLight(outputColor, pinkColor);\n" +
                "    float gray = dot(rgbCoeff, inputColor.rgb);\n" +
                "    outputColor = mix(inputColor.rgb, outputColor, pinking * gray);\n" +
                "    return outputColor;\n" +
                "}\n" +
                "\n" +
                "vec3 SkinRedden(vec3 inputColor)\n" +
                "{\n" +
                "    vec3 outputColor;\n" +
                "    outputColor = BlendScreen(inputColor, inputColor.rgb);\n" +
                "    outputColor = mix(inputColor, outputColor, 0.2 * redden);\n" +
                "    float gray = dot(outputColor, rgbCoeff);\n" +
                "    outputColor = mix(vec3(gray), outputColor, 1.0 + redden);\n" +
                "\n" +
                "    inputColor = outputColor;\n" +
                "\n" +
                "    vec3 clearColor = mix(inputColor.rgg, inputColor, 0.5);\n" +
                "    gray = dot(clearColor, rgbCoeff);\n" +
                "    outputColor = BlendSoftLight(clearColor, vec3(1.0));\n" +
                "    outputColor = mix(clearColor, outputColor, gray);\n" +
                "    outputColor = mix(inputColor.rgb, outputColor, redden * gray);\n" +
                "    return outputColor;\n" +
                "}\n" +
                "\n" +
                "void main(void)\n" +
                "{\n" +
                "\n" +
                "    vec4 vImageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    \n" +
                "    vec4 vSoftColor = vImageColor;\n" +
                "    vSoftColor.a = 1.0;\n" +
                "\n" +
                "    if(whitening != 0.0)\n" +
                "    {\n" +
                "        vSoftColor.rgb = SkinWhitening(vSoftColor.rgb);\n" +
                "        vSoftColor.rgb = clamp(vSoftColor.rgb, 0.0, 1.0);\n" +
                "    }\n" +
                "\n" +
                "    if (redden != 0.0)\n" +
                "    {\n" +
                "        vSoftColor.rgb = SkinRedden(vSoftColor.rgb);\n" +
                "        vSoftColor.rgb = clamp(vSoftColor.rgb, 0.0, 1.0);\n" +
                "    }\n" +
                "\n" +
                "    if (pinking != 0.0)\n" +
                "    {\n" +
                "        vSoftColor.rgb = SkinPinking(vSoftColor.rgb);\n" +
                "        vSoftColor.rgb = clamp(vSoftColor.rgb, 0.0, 1.0);\n" +
                "    }\n" +
                "\n" +
                "    gl_FragColor = vSoftColor;\n" +
                "}");
    }


    @Override
    public boolean isEnable() {
        // When all three are zero, the shader would return the input unchanged except for alpha 1.
        return this.enabled && (whitening > 0 || redden > 0 || pinking > 0);
    }

    @Override
    public void init() {
        // The uniforms below are built from program, so they must come after super.init().
        super.init();
        // Each uniform starts with the field's current value, so strengths set before init() apply
        // on the first draw.
        variables.put("pinking", new ShaderUniform(program, "pinking", ShaderParam.ParamType.FLOAT1));
        ShaderParam pinkingParam = variables.get("pinking");
        if (pinkingParam != null) {
            pinkingParam.value = pinking;
        }
        variables.put("whitening", new ShaderUniform(program, "whitening", ShaderParam.ParamType.FLOAT1));
        ShaderParam whiteningParam = variables.get("whitening");
        if (whiteningParam != null) {
            whiteningParam.value = whitening;
        }
        variables.put("redden", new ShaderUniform(program, "redden", ShaderParam.ParamType.FLOAT1));
        ShaderParam reddenParam = variables.get("redden");
        if (reddenParam != null) {
            reddenParam.value = redden;
        }
    }


}
