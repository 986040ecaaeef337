/*
 * Builds a two-stage filter group in which beautyGroup is fed a lookup texture loaded from an app
 * asset and given a framebuffer, and that framebuffer becomes the second input of colorFilter, the
 * only filter this class adds to the group. Setup is lazy: the first draw runs init, which loads
 * the bitmap, creates the framebuffer and texture and wires the inputs. A beauty level change
 * marks the wiring dirty, so the next draw re-runs updateFilterInputs before the group draws.
 */
package app.filter.gpu;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.chat.util.AppContext;
import gpu.filter.framebuffer.Bindable;
import gpu.filter.framebuffer.Framebuffer;
import gpu.filter.framebuffer.GlTarget;
import gpu.filter.framebuffer.TextureHandle;
import app.gl.render.GlUtils;
import app.gl.render.ShaderParam;

import java.io.IOException;
import java.io.InputStream;

public class BeautyFilter extends FilterGroup {
    public SkinToneFilter beautyGroup = new SkinToneFilter();

    public ColorFilter2 colorFilter = new ColorFilter2();
    /**
     * Starts true; init clears it through updateFilterInputs, and setBeautyLevel sets it again.
     */
    public boolean dirty = true;
    public GlTarget lutTexture = null;
    public Framebuffer sourceTexture = null;

    public BeautyFilter() {
        beautyGroup.label = "LutGenerator";
        colorFilter.label = "ColorFilter";
        colorFilter.enabled = true;
        // Only colorFilter joins the group's list, so beautyGroup is initialised and destroyed
        // here by hand.
        addFilter(colorFilter);
    }

    @Override
    public boolean isEnable() {
        // Disabling beautyGroup turns off the whole filter, not just its stage.
        return super.isEnable() && beautyGroup.isEnable();
    }

    @Override
    public void draw(Bindable source) {
        if (!initialized) {
            init();
        }

        if (dirty) {
            updateFilterInputs();
        }

        super.draw(source);
    }

    @Override
    public void init() {
        super.init();

        beautyGroup.init();

        AssetManager assetManager = AppContext.instance.getResources().getAssets();
        Bitmap lutBitmap = null;
        InputStream lutInputStream = null;
        try {
            lutInputStream = assetManager.open("beauty/beauty");
            lutBitmap = BitmapFactory.decodeStream(lutInputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            AppContext.closeQuietly(lutInputStream);
        }

        // The framebuffer takes the lookup bitmap's dimensions.
        sourceTexture = new Framebuffer(lutBitmap.getWidth(), lutBitmap.getHeight());
        lutTexture = new TextureHandle(GlUtils.loadTexture(lutBitmap));
        updateFilterInputs();
    }

    @Override
    public void destroy() {
        super.destroy();

        beautyGroup.destroy();
        if (lutTexture != null) {
            lutTexture.release();
            lutTexture = null;
        }
        if (sourceTexture != null) {
            sourceTexture.release();
            sourceTexture = null;
        }
    }

    public final void updateFilterInputs() {
        beautyGroup.setInputTexture(0, lutTexture);
        beautyGroup.setInputFramebuffer(sourceTexture);
        // Slot 1 of colorFilter takes the same framebuffer beautyGroup was given, which links the
        // two stages.
        colorFilter.setInputTexture(1, sourceTexture);
        dirty = false;
    }

    /**
     * Only beauty values 1, 4 and 8 do anything, setting redden, whitening or pinking; any other
     * value is ignored and leaves dirty unchanged. The shader parameter is written only if
     * beautyGroup already holds it in variables; otherwise just the field changes.
     */
    public void setBeautyLevel(int beauty, float value) {
        switch (beauty) {
            case 1: {
                beautyGroup.redden = value;
                ShaderParam reddenParam = beautyGroup.variables.get("redden");
                if (reddenParam != null) {
                    reddenParam.value = value;
                }
                dirty = true;
                break;
            }
            case 4: {
                beautyGroup.whitening = value;
                ShaderParam whiteningParam = beautyGroup.variables.get("whitening");
                if (whiteningParam != null) {
                    whiteningParam.value = value;
                }
                dirty = true;
                break;
            }
            case 8: {
                beautyGroup.pinking = value;
                ShaderParam pinkingParam = beautyGroup.variables.get("pinking");
                if (pinkingParam != null) {
                    pinkingParam.value = value;
                }
                dirty = true;
                break;
            }
        }
    }
}
