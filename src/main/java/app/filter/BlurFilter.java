/*
 * Shader filter that keeps a central disc of radius 0.35, in texture coordinates, sharp and blurs
 * the rest with a 3×3 weighted kernel. The sample spacing is blurStrength × 10 pixels, turned into
 * texture units through resolution. init uploads resolution, and setSize keeps it equal to the
 * output size.
 */
package app.filter;

import android.graphics.PointF;

public final class BlurFilter extends ShaderProgram {

    public PointF resolution;
    public float blurStrength;

    public BlurFilter() {
        // The nine weights sum to about 1.0 (4 × 0.0947416 + 4 × 0.118318 + 0.147761), so the blur
        // keeps brightness. With the defaults, step_w = 0.4 × 10 / 720 ≈ 0.0056 and step_h = 4 /
        // 1280 ≈ 0.0031, which is a 4-pixel spacing.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "precision highp float;\n\nvarying vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n\nuniform vec2 resolution;\nuniform float blur_strength;\n\nconst vec2 texture_center = vec2(0.5, 0.5);\nconst float blur_start = 0.35;\n\nvoid main() {\n    if(distance(textureCoordinate, texture_center) < blur_start) {\n        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n        return;\n    }\n\n    float step_w = blur_strength * 10.0 / resolution.x;\n    float step_h = blur_strength * 10.0 / resolution.y;\n\n    vec2 offset[9];\n    float weight[9];\n\n    offset[0] = vec2(-step_w, -step_h);\n    offset[1] = vec2(0.0, -step_h);\n    offset[2] = vec2(step_w, -step_h);\n\n    offset[3] = vec2(-step_w, 0.0);\n    offset[4] = vec2(0.0, 0.0);\n    offset[5] = vec2(step_w, 0.0);\n\n    offset[6] = vec2(-step_w, step_h);\n    offset[7] = vec2(0.0, step_h);\n    offset[8] = vec2(step_w, step_h);\n\n    weight[0] = 0.0947416;\n    weight[1] = 0.118318;\n    weight[2] = 0.0947416;\n\n    weight[3] = 0.118318;\n    weight[4] = 0.147761;\n    weight[5] = 0.118318;\n\n    weight[6] = 0.0947416;\n    weight[7] = 0.118318;\n    weight[8] = 0.0947416;\n    \n    vec4 fragColor = vec4(0.0, 0.0, 0.0, 0.0);\n\n    for(int i = 0; i < 9; i++){\n        vec2 coord = textureCoordinate + offset[i];\n        fragColor += texture2D(inputImageTexture, coord) * weight[i];\n    }\n\n    gl_FragColor = fragColor;\n}");
        // These defaults hold until setSize supplies the real output size.
        resolution = new PointF(720f, 1280f);
        blurStrength = 0.4f;
    }

    public void init() {
        super.init();
        // Uniforms are registered only after super.init, and each gets its starting value
        // immediately.
        addUniform("resolution", 6);
        setValue("resolution", resolution);
        addUniform("blur_strength", 2);
        setValue("blur_strength", blurStrength);
    }

    public void setSize(int width, int height) {
        super.setSize(width, height);
        resolution = new PointF(width, height);
        setValue("resolution", resolution);
    }
}
