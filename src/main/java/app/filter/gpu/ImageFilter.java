/*
 * Wraps one GLES20 shader program that draws a quad from one or more input textures into a
 * Bindable target. The constructor fills the vertex and texture-coordinate buffers. init compiles
 * and links the shaders, rewriting sampler declarations for external OES inputs, and registers the
 * attribute and uniform parameters in variables. draw binds the target and every parameter, then
 * issues a four-vertex triangle strip. Inputs arrive through setInputTexture, and a change of
 * texture type marks the program dirty so the next draw rebuilds it; nextFilters records where
 * output goes, for a graph driver such as FilterGroup.
 */
package app.filter.gpu;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.SparseArray;

import gpu.filter.framebuffer.Bindable;
import gpu.filter.framebuffer.Framebuffer;
import gpu.filter.framebuffer.FramebufferPool;
import gpu.filter.framebuffer.GlTarget;
import app.gl.render.GlUtils;
import app.gl.render.ShaderAttribute;
import app.gl.render.ShaderParam;
import app.gl.render.ShaderUniform;
import app.gl.render.TextureUniform;
import app.log.TagLogger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class for image filters.
 */
public class ImageFilter {

    public final String vertexShader;
    public final String fragmentShader;
//    配合textureIndex 共同组成inputTextures， 为了保证fragment shader 对应的textureTarget不错乱
    public int[] textureTargets;
    /**
     * Stays 0 when compiling or linking fails in init.
     */
    public int program;

    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;

    public FramebufferPool renderer;
    public TagLogger tracer = new TagLogger(getClass().getSimpleName());
    public String label = "unknown";
    public boolean enabled = true;

    public int outputWidth;
    public int outputHeight;

    public boolean programDirty = false;
    public boolean initialized = false;

    //    存放用于glUniform的数据
    public Map<String, ShaderParam> variables = new HashMap<String, ShaderParam>();

    //    存放用于纹理输入的数据，inputTexture[textureIndex]
    public SparseArray<GlTarget> texturesByIndex = new SparseArray<>();
    /**
     * Texture-coordinate buffers per input index; only index 0 feeds the inputTextureCoordinate
     * attribute, in init and in setTextureBuffer.
     */
    public SparseArray<FloatBuffer> bufferByIndex = new SparseArray<>();
    //  保存下一个filter及texture index
    public Map<ImageFilter, Integer> nextFilters = new HashMap<>();

    public ImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public ImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;

        // getTextureCount sets the number of input slots, and every slot starts as GL_TEXTURE_2D,
        // matching the sampler2D declarations the shaders are written with.
        textureTargets = new int[getTextureCount()];
        for (int i = 0; i < textureTargets.length; i++) {
            textureTargets[i] = GLES20.GL_TEXTURE_2D;
        }

        // Four bytes per float, in a direct native-order buffer as GL needs for client-side vertex
        // arrays.
        vertexBuffer = ByteBuffer.allocateDirect(GlUtils.VERTEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(GlUtils.VERTEX_COORDS);

        textureBuffer = ByteBuffer.allocateDirect(GlUtils.TEXTURE_COORDS_0.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(GlUtils.TEXTURE_COORDS_0);
        bufferByIndex.put(0, textureBuffer);
    }

    public int getTextureCount() {
        return 1;
    }

    public boolean isEnable() {
        return enabled;
    }

    public String toString() {
        return label;
    }

    public void setRenderer(FramebufferPool renderer) {
        this.renderer = renderer;
    }

    public void setOutputSize2(int outputWidth, int outputHeight) {
        TagLogger logger = tracer;
        toString();
        int logLevel = logger.logLevel;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    public void addAttribute(String name, ShaderParam.ParamType type, Object value) {
        // The uniform is tied to whatever program handle the filter holds at the time of this
        // call.
        ShaderParam v = new ShaderUniform(program, name, type);
        variables.put(name, v);

        setUniformValue(name, value);
    }

    public void setUniformValue(String name, Object value) {
        // Names not yet registered are ignored, so a value set before its parameter exists is
        // dropped.
        ShaderParam v = variables.get(name);
        if (v != null)
            v.value = value;
    }

    public final String getTextureUniformName(int index) {
        // Index 0 maps to inputImageTexture, index 1 to inputImageTexture2 and index 2 to
        // inputImageTexture3, the same naming init uses when it rewrites OES samplers.
        return index == 0 ? "inputImageTexture" : "inputImageTexture" + Integer.toString(index + 1);
    }

    public void setInputTexture(int textureIndex, GlTarget texture) {
        // A change such as GL_TEXTURE_2D to GL_TEXTURE_EXTERNAL_OES needs a different sampler type
        // in the shader, so the program is rebuilt on the next draw; textureIndex must be below
        // getTextureCount or the array access throws.
        if (textureTargets[textureIndex] != texture.getType()) {
            textureTargets[textureIndex] = texture.getType();
            programDirty = true;
        }
        setUniformValue(getTextureUniformName(textureIndex), texture);
        texturesByIndex.put(textureIndex, texture);
        if (texture instanceof Framebuffer)
            ((Framebuffer) texture).consumers.add(this);
    }

    public void setTextureBuffer(int textureIndex, FloatBuffer textureBuffer) {
        bufferByIndex.put(textureIndex, textureBuffer);
        // Only index 0 updates the live attribute; buffers for other indices are only stored.
        if (textureIndex == 0) {
            ShaderParam v = variables.get("inputTextureCoordinate");
            if (v != null)
                v.value = textureBuffer;
        }
    }

    public void setTextureType(int textureIndex, int type) {
        if (textureTargets[textureIndex] != type) {
            textureTargets[textureIndex] = type;
            programDirty = true;
        }
    }

    public void draw(Bindable outputTexture) {

        if (!initialized) init();
        // Destroying and re-running init recompiles the shaders against the current
        // textureTargets; destroy also clears variables, so every parameter is recreated for the
        // new program.
        if (programDirty) {
            programDirty = false;
            destroy();
            init();
        }

        GLES20.glUseProgram(program);

        // With a null target, the draw goes to whatever framebuffer is currently bound.
        if (outputTexture != null) outputTexture.bind();

        for (ShaderParam v : variables.values()) {
            v.bind();
        }

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        for (ShaderParam v : variables.values()) {
            v.unbind();
        }

        // Releases this filter's hold on the input framebuffers it was registered on in
        // setInputTexture.
        renderer.removeConsumer(this);

        GlUtils.checkGlError(getClass().getSimpleName() + " draw");
    }

    public void init() {
        if (initialized) {
            return;
        }

        if (renderer == null) {
            renderer = FramebufferPool.getInstance();
        }

        int program = 0;

        String fragmentShader = this.fragmentShader;
        int textureTypeLengh = textureTargets.length;

        int[] status = new int[1];
        int vertexShader = GlUtils.compileShader(GLES20.GL_VERTEX_SHADER, this.vertexShader);

        if (vertexShader != 0) {

            boolean extImp = false;
//            将texture2D变为textureOES
            for (int i = 0; i < textureTypeLengh; i++) {

                // For each external input, the extension directive is prepended once and that
                // input's sampler declaration is swapped. For example, an external input 1 turns
                // "uniform sampler2D inputImageTexture2;" into "uniform samplerExternalOES
                // inputImageTexture2;". The trailing semicolon keeps index 0's pattern from also
                // matching inputImageTexture2.
                if (textureTargets[i] == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
                    if (!extImp) {
                        fragmentShader = "#extension GL_OES_EGL_image_external : require\n" + fragmentShader;
                        extImp = true;
                    }

                    String standartUniFormDecration = "uniform sampler2D inputImageTexture";
                    String OESUniFormDecration = "uniform samplerExternalOES inputImageTexture";
                    if (i > 0) {
                        standartUniFormDecration = standartUniFormDecration + Integer.toString(i + 1);
                        OESUniFormDecration = OESUniFormDecration + Integer.toString(i + 1);
                    }

                    standartUniFormDecration = standartUniFormDecration + ";";
                    OESUniFormDecration = OESUniFormDecration + ";";

                    // A missing declaration is only logged; replace then changes nothing and the
                    // shader is compiled as it is.
                    if (!fragmentShader.contains(standartUniFormDecration)) {
                        tracer.log("fragment shader has no declaration " + standartUniFormDecration);
                    }

                    fragmentShader = fragmentShader.replace(standartUniFormDecration, OESUniFormDecration);
                }
            }

            int fragmentShader2 = GlUtils.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
            if (fragmentShader2 != 0) {
                program = GLES20.glCreateProgram();
                GLES20.glAttachShader(program, vertexShader);
                GLES20.glAttachShader(program, fragmentShader2);
                GLES20.glLinkProgram(program);

                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
                // The shaders are deleted after linking. Once attached, GL defers
                // the actual deletion until the program itself is deleted.
                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(fragmentShader2);
                // A failed link leaves program at 0.
                if (status[0] <= 0) {
                    GLES20.glDeleteProgram(program);
                    program = 0;
                }
            } else {
                GLES20.glDeleteShader(vertexShader);
            }

        }

        this.program = program;
        variables.put("position", new ShaderAttribute(program, "position", ShaderParam.ParamType.FLOAT_BUFFER));
        variables.put("inputTextureCoordinate", new ShaderAttribute(this.program, "inputTextureCoordinate", ShaderParam.ParamType.FLOAT_BUFFER));
        // Texture uniform i uses texture unit i and is given any texture already set for that
        // index, so inputs fed before init are kept.
        for (int i = 0; i < getTextureCount(); i++) {
            String name = getTextureUniformName(i);
            variables.put(name, new TextureUniform(this.program, name, i));
            setUniformValue(name, texturesByIndex.get(i));
        }

        setUniformValue("position", vertexBuffer);
        setUniformValue("inputTextureCoordinate", bufferByIndex.get(0));

        initialized = true;
        programDirty = false;

    }

    public boolean hasInputTexture() {
        // Only index 0 decides readiness, so FilterGroup starts a filter once its first input is
        // set, even if its other inputs are still empty.
        return texturesByIndex.get(0) != null;
    }

    public void destroy() {
        TagLogger logger = tracer;
        toString();
        int logLevel = logger.logLevel;
        // Does nothing unless init has run, so calling it twice is harmless.
        if (!initialized) {
            int skippedLogLevel = tracer.logLevel;
            return;
        }
        variables.clear();
        renderer.removeConsumer(this);
        GlUtils.deleteProgram(program);
        initialized = false;
    }


    /**
     * The pass-through shader pair used by the no-argument constructor copies the input texture to
     * the output unchanged.
     */
    private static final String NO_FILTER_VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";
    private static final String NO_FILTER_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            " \n" +
            "uniform sampler2D inputImageTexture;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";


}
