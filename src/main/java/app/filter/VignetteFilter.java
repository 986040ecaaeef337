/*
 * Shader filter that darkens pixels more than 0.25 from the image centre while keeping their
 * alpha.
 */
package app.filter;

public final class VignetteFilter extends ShaderProgram {

    public VignetteFilter() {
        // Intensity is smoothstep(0, 0.75, 1 − distance). It is 1.0 at distance 0.25, so the edge
        // of the dark region is seamless, and about 0.34 at a corner (distance ≈ 0.707).
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "precision highp float;\nvarying vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nconst vec2 textureCenter = vec2(0.5, 0.5);const float darkStart = 0.25;const float darkEnd = 1.0; \nvoid main()\n{\n    vec4 imageColor = texture2D(inputImageTexture, textureCoordinate);\n    float dis_center = distance(textureCoordinate, textureCenter);\n    if(dis_center > darkStart) {\n        float intensity = smoothstep(0.0, darkEnd - darkStart, darkEnd - dis_center);\n        gl_FragColor = vec4(imageColor.rgb * intensity, imageColor.a);\n    } else {\n        gl_FragColor = imageColor;\n    }}");
    }
}
