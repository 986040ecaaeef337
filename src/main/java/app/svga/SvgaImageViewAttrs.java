/*
 * A fixed lookup table with six named positions, 0 through 5, one for each entry of the six-value
 * SVGAImageView array.
 */
package app.svga;

public final class SvgaImageViewAttrs {
    // Indices into the SVGAImageView attribute array
    public static final int SVGAImageView_antiAlias = 0;
    public static final int SVGAImageView_autoPlay = 1;
    public static final int SVGAImageView_clearsAfterStop = 2;
    public static final int SVGAImageView_fillMode = 3;
    public static final int SVGAImageView_loopCount = 4;
    public static final int SVGAImageView_source = 5;
    /**
     * SVGAImageView[SVGAImageView_loopCount] picks position 4, the fifth value, so reordering the
     * entries would remap the names.
     */
    public static final int[] SVGAImageView = new int[]{2130968632, 2130968641, 2130968825, 2130969130, 2130969431, 2130969787};
}
