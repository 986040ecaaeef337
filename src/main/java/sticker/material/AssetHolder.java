/*
 * Holds one static, publicly settable AssetHolder instance; the class carries no other state.
 */
package sticker.material;

public final class AssetHolder {

    public static AssetHolder instance;
}
