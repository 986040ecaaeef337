/*
 * The two animated image formats the app distinguishes: WEBP and SVGA.
 */
package app.image.type;

public enum ImageType {

    WEBP,
    SVGA;

    ImageType() {
    }
}
