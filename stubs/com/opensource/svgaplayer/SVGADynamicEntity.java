/*
 * Stand-in for com.opensource.svgaplayer.SVGADynamicEntity (SVGAPlayer-Android), which no registry
 * serves: replacement images and texts for named layers of an animation.
 */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {

    public final Map<String, Bitmap> dynamicImage = new HashMap<>();
    public final Map<String, String> dynamicText = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }

    public void setDynamicText(String text, String forKey) {
        dynamicText.put(forKey, text);
    }
}
