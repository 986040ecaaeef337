/*
 * Applies a generated colour lookup table. lutFilter, a SkinToneFilter outside the group's graph,
 * renders the asset's lookup texture into framebuffer. colorFilter, the group's only root, is
 * handed that result on channel 1. setParameter changes redden, whitening or pinking and marks the
 * table stale. draw regenerates it lazily before running the group, so several parameter changes
 * cost one regeneration.
 */
package app.filter;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import app.common.chat.util.AppContext;

import app.util2.AssetUtils;

import app.gl.GlUtils;
import app.gl.target.Bindable;
import app.gl.target.RenderTarget;
import app.gl.target.TextureHandle;

public final class LutColorFilter extends FilterGroup {
    public LutFilter colorFilter;
    public SkinToneFilter lutFilter;
    public RenderTarget framebuffer;
    public TextureHandle lutTexture;
    /**
     * Set by setParameter and cleared by applyLut.
     */
    public boolean dirty2;

    public LutColorFilter() {
        lutFilter = new SkinToneFilter();
        lutFilter.label = "LutGenerator";

        colorFilter = new LutFilter();
        colorFilter.label = "ColorFilter";

        framebuffer = null;
        lutTexture = null;
        dirty2 = true;

        colorFilter.enabled = true;
        addFilter(colorFilter);
    }

    @Override
    public void draw(Bindable target) {
        if (!this.linked) {
            init();
        }
        if (this.dirty2) {
            applyLut();
        }
        super.draw(target);
    }

    public void init() {
        super.init();

        // lutFilter is not reachable from the group's roots, so super.init does not initialise it.
        lutFilter.init();

        Resources resources = AppContext.context.getResources();
        AssetManager am = resources.getAssets();

        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            inputStream = am.open("beauty/beauty");
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            AssetUtils.closeQuietly(inputStream);
        }

        // The framebuffer matches the bitmap's size, so the generated table keeps the asset's
        // resolution.
        this.framebuffer = new RenderTarget(bitmap.getWidth(), bitmap.getHeight());
        this.lutTexture = new TextureHandle(GlUtils.loadTexture(bitmap));

        applyLut();
    }

    public void destroy() {
        super.destroy();

        lutFilter.destroy();

        if (lutTexture != null) {
            lutTexture.deleteTexture();
            lutTexture = null;
        }

        if (framebuffer != null) {
            framebuffer.deleteFramebuffer();
            framebuffer = null;
        }
    }

    /**
     * Only ids 1, 4 and 8 are handled. Any other id is ignored and leaves the table unchanged.
     */
    public void setParameter(int id, float value) {
        switch (id) {
            case 1:
                lutFilter.redden = value;
                lutFilter.setValue("redden", value);
                dirty2 = true;
                break;
            case 4:
                lutFilter.whitening = value;
                lutFilter.setValue("whitening", value);
                dirty2 = true;
                break;
            case 8:
                lutFilter.pinking = value;
                lutFilter.setValue("pinking", value);
                dirty2 = true;
                break;
        }

    }

    /**
     * Order matters: lutFilter must draw into framebuffer before colorFilter is handed framebuffer
     * as channel 1.
     */
    public final void applyLut() {
        lutFilter.setTexture(0, lutTexture);
        lutFilter.draw(framebuffer);
        colorFilter.setTexture(1, framebuffer);
        dirty2 = false;
    }

    /**
     * Both the group's filters and lutFilter must be enabled.
     */
    public boolean isEnable() {
        return super.isEnable() && lutFilter.isEnable();
    }

}
