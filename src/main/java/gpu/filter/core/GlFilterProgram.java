/*
 * Runs one GLES 2.0 draw pass in which a pass-through shader pair samples an input texture and
 * writes it over a quad into a FramebufferTarget. Callers set the input with setTextureInput and
 * the output with applyMatrixToVertices, call initProgram on the GL thread, then call draw. The
 * uniforms and attributes maps hold the values sent on every draw, keyed by shader name, and the
 * inner input classes register their defaults there. A change of input texture target makes the
 * next draw release and rebuild the program, rewriting the sampler declaration for external
 * textures.
 */
package gpu.filter.core;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.common.text.StringHelper;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GlFilterProgram {

    /**
     * Passes each vertex position through and hands the xy of its texture coordinate to the
     * fragment stage.
     */
    public final String vertexShader = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    /**
     * Outputs the colour sampled from inputImageTexture; initProgram may rewrite this sampler
     * declaration for external textures.
     */
    public final String fragmentShader = "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    /**
     * Set by initProgram and cleared by release; draw does nothing while it is false.
     */
    public boolean initialized;
    public int programId;
    public TextureInput[] textureInputs =null;
    /**
     * Parallel to textureInputs: the GL target each input was last given, which initProgram uses
     * to decide which samplers become samplerExternalOES.
     */
    public int[] textureTargets;
    public boolean texturesChanged;
    public VertexInput vertexInput =null;
    public Map<String, UniformParam> uniforms = new HashMap<>();
    public Map<String, VertexAttribute> attributes = new HashMap<>();
    /**
     * Set by setTextureInput when input 0 has a new size; draw then copies that size into
     * inputWidth and inputHeight.
     */
    public boolean sizeChanged;
    public int inputWidth;
    public int inputHeight;

    /**
     * The uniforms and attributes maps already exist from their field initialisers here, which the
     * inner TextureInput and VertexInput constructors rely on when they write into them.
     */
    public GlFilterProgram() {

        int textureCount = 1 ;
        textureInputs = new TextureInput[textureCount];
        textureTargets = new int[textureCount];
        for (int i = 0; i < textureTargets.length; ++i) {
            textureTargets[i] = GLES20.GL_TEXTURE_2D;
        }
        texturesChanged = false;

        textureInputs[0] = new TextureInput( "inputImageTexture",  "inputTextureCoordinate", 0);
        vertexInput = new VertexInput("position");
    }

    /**
     * Deletes the program and marks every location unresolved, so draw looks names up again in
     * whatever program is linked next; stored values and buffers are kept.
     */
    public void release()
    {
        initialized = false;
        GLES20.glDeleteProgram(programId);
        for (Map.Entry<String, UniformParam> entry : uniforms.entrySet()) {
            entry.getValue().locationResolved = false;
        }
        for (Map.Entry<String, VertexAttribute> entry : attributes.entrySet()) {
            entry.getValue().locationResolved = false;
        }
    }

    public final void draw() {
        boolean drawable = initialized;
        if (drawable) {
            for (int i = 0; i < textureInputs.length; ++i) {
                if (textureInputs[i].texture == null) {
                    drawable = false;
                    break;
                }
            }
            // 2. Must have the vertex input source texture
            if (vertexInput.source == null) {
                drawable = false;
            }
        }

        // 若无法绘制，退回到绘制空
        if (!drawable) {
            return;
        }

        if (texturesChanged) {
            texturesChanged = false;
            // Rebuilding before glUseProgram makes the shader that matches the new targets the one
            // used, and initProgram resolves locations against it.
            release();
            initProgram();
        }
        if (sizeChanged) {
            sizeChanged = false;
            // Only input 0 defines the recorded input size.
            inputWidth = textureInputs[0].texture.getWidth();
            inputHeight = textureInputs[0].texture.getHeight();
        }


        // 1. Enable the program to render
        GLES20.glUseProgram(programId);

        // 2. Bind textures
        for (int i = 0; i < textureInputs.length; ++i) {
            TextureInput p = textureInputs[i];
            // Activate the unit and bind texture
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + p.unit);

            // The sampler uniform set up by TextureInput holds this same unit number, which ties
            // the shader variable to this binding.
            GLES20.glBindTexture(p.texture.getTarget(), p.texture.getTextureId());
        }

        // 3. Bind framebuffer
        FramebufferTarget t = (FramebufferTarget) vertexInput.source;
        // The output source must be a FramebufferTarget; any other ScaledTexture makes the cast
        // above throw ClassCastException.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, t.framebufferId);

        // Set view point in the output buffer
        GLES20.glViewport(0, 0,t.width,t.height);

        // 4. Apply values for uniform variable
        for (Map.Entry<String, UniformParam> entry : uniforms.entrySet()) {
            // A lookup happens at most once per program: locate marks the entry resolved even when
            // the name is missing, and only release clears the mark.
            if (!entry.getValue().locationResolved) {
                entry.getValue().locate(programId, entry.getKey());
            }
            UniformParam p = entry.getValue();
            if (p.location < 0) continue;

            // The value's Java type must match type and count: a boxed Integer for one integer and
            // an int[] for 2 to 4, and likewise Float or float[] for FLOAT, otherwise the cast
            // throws.
            if (p.type == UniformParam.UniformType.INTEGER) {
                if (p.count==1)   GLES20.glUniform1i(p.location, (int)p.value);
                if (p.count==2)   GLES20.glUniform2iv(p.location, 1, (int[])p.value, 0);
                if (p.count==3)   GLES20.glUniform3iv(p.location, 1, (int[])p.value, 0);
                if (p.count==4)   GLES20.glUniform4iv(p.location, 1, (int[])p.value, 0);
                continue;
            }
            if (p.type == UniformParam.UniformType.FLOAT) {
                if (p.count==1)   GLES20.glUniform1f(p.location, (float)p.value);
                if (p.count==2)   GLES20.glUniform2fv(p.location, 1, (float[])p.value, 0);
                if (p.count==3)   GLES20.glUniform3fv(p.location, 1, (float[])p.value, 0);
                if (p.count==4)   GLES20.glUniform4fv(p.location, 1, (float[])p.value, 0);
                continue;
            }

            // Any other type is sent as a square matrix of side count, e.g. count 4 expects 16
            // floats in column-major order; count 1 sends nothing.
            if (p.count==2)   GLES20.glUniformMatrix2fv(p.location, 1,  false,(float[])p.value, 0);
            if (p.count==3)   GLES20.glUniformMatrix3fv(p.location, 1,  false,(float[])p.value, 0);
            if (p.count==4)   GLES20.glUniformMatrix4fv(p.location, 1,  false,(float[])p.value, 0);
        }

        // 5. Apply vertex buffer
        for (Map.Entry<String, VertexAttribute> entry : attributes.entrySet()) {
            if (!entry.getValue().locationResolved) {
                entry.getValue().locate(programId, entry.getKey());
            }
            VertexAttribute p = entry.getValue();
            if (p.location < 0) continue;
            // put leaves the position at the end of the data and glVertexAttribPointer reads from
            // the current position, so the buffer is rewound first.
            p.buffer.position(0);
            GLES20.glVertexAttribPointer(p.location, p.size, p.type, p.normalized, p.stride, p.buffer);
            GLES20.glEnableVertexAttribArray(p.location);
        }

        // 6. Draw ////////////////////////////////////////////////////////////////////////////
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 7. Cleanup /////////////////////////////////////////////////////////////////////////////

        // Disable arrays
        for (Map.Entry<String, VertexAttribute> entry : attributes.entrySet()) {

            int location = entry.getValue().location;
            // Skip attributes that were not found in the program
            if (location < 0) continue;
            GLES20.glDisableVertexAttribArray(location);
        }

        // Unbind the used textures
        for (int i = 0; i < textureInputs.length; ++i) {
            TextureInput p = textureInputs[i];
            // Activate the texture unit and unbind texture
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + p.unit);
            GLES20.glBindTexture(p.texture.getTarget(), 0);
        }
    }

    /**
     * Compiles both shaders with compileShader, treating a 0 result as failure, links them and
     * resolves every uniform and attribute location against the result. Each failure path deletes
     * the shader or program objects it created.
     */
    public void initProgram() {

        int vshader = ImageBindingAdapter.compileShader(vertexShader, GLES20.GL_VERTEX_SHADER);
        String fragmentShader = this.fragmentShader;
        int fshader = 0;
        int program = 0;
        if (vshader != 0) {
            // If there is an external texture as input, extension should be declared in fragment shader
                String extensionStr = "#extension GL_OES_EGL_image_external : require\n";
            boolean isSupportShader = false;
            // Update the fragment shader source with support extension
                for (int i = 0; i < this.textureTargets.length; ++i) {
                    // Only inputs with GL_TEXTURE_EXTERNAL_OES are rewritten, and the extension
                    // line is added once however many there are.
                    if (this.textureTargets[i] == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
                        // Add extension at beginning of the source
                        if (!isSupportShader) {
                            isSupportShader = true;
                            fragmentShader = StringHelper.addParam(extensionStr, fragmentShader);
                        }
                        // Replace variable declarations
                        String s =i <= 0 ? "uniform sampler2D inputImageTexture"
                                : StringHelper.newBuilder("uniform sampler2D inputImageTexture")
                                .append(Integer.toString(i + 1)).toString();
                        // Input 0 uses the bare name and input i above 0 appends i + 1, so input 1
                        // maps to inputImageTexture2; only the sampler type in that declaration
                        // changes.
                        String target =i <= 0 ? "uniform samplerExternalOES inputImageTexture"
                                : StringHelper.newBuilder("uniform samplerExternalOES inputImageTexture")
                                .append(Integer.toString(i + 1)).toString();
                        String oldStr = StringHelper.addParam(s, ";");
                        String newStr = StringHelper.addParam(target, ";");
                    // A missing declaration is only logged, and replace then leaves the source
                    // unchanged.
                    if (!fragmentShader.contains(oldStr)) Log.w("GIFilter", "fragment shader has no declaration " + oldStr);
                    fragmentShader = fragmentShader.replace(oldStr, newStr);
                }
            }
            fshader = ImageBindingAdapter.compileShader(fragmentShader, GLES20.GL_FRAGMENT_SHADER);
            if (fshader != 0) {
                // Shaders are compiled. Link them
                int prog = GLES20.glCreateProgram();
                GLES20.glAttachShader(prog, vshader);
                GLES20.glAttachShader(prog, fshader);
                GLES20.glLinkProgram(prog);
                // Check link status
                int[] param = new int[1];
                // A nonzero status means the link succeeded; otherwise the program object is
                // deleted and program stays 0.
                GLES20.glGetProgramiv(prog, GLES20.GL_LINK_STATUS, param, 0);
                // The shaders can be deleted after linking; GL keeps them alive while they stay
                // attached.
                GLES20.glDeleteShader(vshader);
                GLES20.glDeleteShader(fshader);
                if (param[0] > 0) {
                    program = prog;
                } else {
                    GLES20.glDeleteProgram(prog);
                }
            } else {
                GLES20.glDeleteShader(vshader);
            }
        }
        // A failed compile or link leaves the program id at 0
        programId = program;
        // Resolving locations here means the first draw need not query them.
        for (Map.Entry<String, UniformParam> entry : uniforms.entrySet()) {
            entry.getValue().locate(programId, entry.getKey());
        }
        for (Map.Entry<String, VertexAttribute> entry : attributes.entrySet()) {
            entry.getValue().locate(programId, entry.getKey());
        }
        initialized = true;
    }

    /**
     * Attaches tex as input number, which must index textureInputs (only 0 exists), and copies its
     * coordinates into that input's coordinate attribute. GL-side work is only flagged here and
     * done by the next draw.
     */
    public void setTextureInput(int number, final TextureSource tex) {
        TextureInput p = textureInputs[number];
        p.texture = tex;

                setAttributeData(p.coordName, 2, tex.getTextureCoords());

        // A new target, e.g. GL_TEXTURE_2D replaced by GL_TEXTURE_EXTERNAL_OES, needs another
        // sampler type, so the program must be rebuilt.
        if (textureTargets[number] != tex.getTarget()) {
            textureTargets[number] = tex.getTarget();
            texturesChanged = true;
        }

        // e.g. a 1280x720 texture arriving after a 640x480 one sets sizeChanged.
        if (number == 0) {
            if (inputWidth != tex.getWidth() || inputHeight != tex.getHeight()) {
                sizeChanged = true;
            }
        }
    }

    /**
     * Makes tex the output of draw and maps the default vertex positions through tex.matrix into
     * vertexInput.coords, which are then uploaded as the position attribute.
     */
    public void applyMatrixToVertices(ScaledTexture tex) {
        VertexInput p = vertexInput;
        p.source = tex;

        float[] vin = app.gl.render.GlUtils.VERTEX_COORDS;
                final float[] vout = vertexInput.coords;
                // mapPoints reads x,y pairs from vin and writes the mapped pairs into vout,
                // reusing one array instead of allocating on each call.
                tex.matrix.mapPoints(vout, vin);

                setAttributeData(p.name, 2, vertexInput.coords);
    }


    /**
     * Copies data into the named attribute, creating it on first use; size only counts then, so
     * later calls keep the original component count. The buffer is reallocated only when the float
     * count changes, otherwise it is overwritten from position 0.
     */
    public void setAttributeData(String name, final int size, float[] data) {
        VertexAttribute a = attributes.get(name);
        if (a != null) {
            if (data.length != a.buffer.capacity()) {
                // GL reads the raw bytes, so the buffer is direct and in native order; 32 / 8
                // gives 4 bytes per float, e.g. 8 floats take 32 bytes.
                a.buffer = ByteBuffer.allocateDirect(data.length * 32 / 8)
                        .order(ByteOrder.nativeOrder()).asFloatBuffer();
                a.buffer.put(data);
            } else {
                a.buffer.position(0);
                a.buffer.put(data);
            }
        } else {
            a = new VertexAttribute(size, data);
            attributes.put(name, a);
        }
    }

    //  VertexArray
    public static class VertexAttribute {

        /**
         * Components per vertex, 2 for the x,y data used here.
         */
        public int size;
        /**
         * Stays -1 until located, and after that if the name is not an active attribute; draw
         * skips such attributes.
         */
        public int location = -1;
        public boolean locationResolved;
        public int type;
        public boolean normalized;
        /**
         * 0 means the values are tightly packed.
         */
        public int stride;
        public FloatBuffer buffer;

        public VertexAttribute(int size, float[] data) {
            this.size = size;
            this.type = GLES20.GL_FLOAT;
            this.normalized = false;
            this.stride = 0;
            buffer = ByteBuffer.allocateDirect(data.length * 32 / 8)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            buffer.put(data);
        }

        @Override
        public String toString() {
            // Absolute get leaves the buffer position that draw relies on untouched.
            int n = buffer.capacity();
            float[] array = new float[n];
            for (int i = 0; i < n; ++i) {
                array[i] = buffer.get(i);
            }
            return Arrays.toString(array);
        }

        public void locate(int prog, String key) {
            // Marked resolved whatever the result, so a missing name is not looked up again on
            // every draw.
            locationResolved = true;
            location = GLES20.glGetAttribLocation(prog, key);
            if (location < 0) {
                Log.w("GIFilter", "attribute "+key+" can not be found");
            }
        }
    }

    /**
     * Holds the output target for draw and the position attribute that places the quad; as an
     * inner class its constructor can register that attribute with the enclosing program.
     */
    public class VertexInput {
        public ScaledTexture source;
        public float[] coords;
        public String name;

        public VertexInput(String n) {
            name = n;
            // Scratch space for four x,y vertices filled by applyMatrixToVertices.
            coords = new float[8];

            setAttributeData(n, 2, app.gl.render.GlUtils.VERTEX_COORDS);
        }
    }

    /**
     * Links one sampler uniform, one texture coordinate attribute and one texture unit; the
     * sampler's value is the unit that draw activates for this input's texture.
     */
    public class TextureInput {
        public int unit;
        public String coordName;
        public TextureSource texture;

        public TextureInput(String s, String t, int n) {
            coordName = t;
            unit = n;
            // Apply the texture unit
            UniformParam p = uniforms.get(s);
            if (p != null) {
                // An existing uniform is only updated when it holds a boxed Integer; a value of
                // another type is left alone.
                if (Integer.class.equals(p.value.getClass())) {
                    p.value = Integer.valueOf(unit);
                }
            } else {
                uniforms.put(s, new UniformParam(unit));
            }
            // Default texture coordinate input
            setAttributeData(t, 2, app.gl.render.GlUtils.TEXTURE_COORDS_0);
        }

    }

    /**
     * A uniform value with its cached location; type and count choose the glUniform call in draw
     * and the Java type value must hold. The int constructor keeps INTEGER and 1, which draw sends
     * with glUniform1i, as sampler units need.
     */
    public static class UniformParam {
        public enum UniformType {
            INTEGER,
            FLOAT,
            MATRIX,
        }

        public Object value;
        public int location = -1;
        public UniformType type = UniformType.INTEGER;
        public int count = 1;
        public boolean locationResolved;

        public UniformParam(int val) {
            value = Integer.valueOf(val);
        }

        @Override
        public String toString() {
            if (value instanceof int[]) {
                return Arrays.toString((int[]) value);
            } else if (value instanceof float[]) {
                return Arrays.toString((float[]) value);
            } else {
                return value ==null ?"null": value.toString();
            }
        }

        public void locate(int prog, String key) {
            locationResolved = true;
            // Returns -1 when the name is not an active uniform of prog, and draw then skips it.
            location = GLES20.glGetUniformLocation(prog, key);
            if (location < 0) Log.w("GIFilter", "uniform "+key+" can not be found");
            }
    }
}
