/*
 * Integer attribute identifiers, one final field per name. All fields except drawerLayoutStyle are
 * compile-time constants that get copied into callers when they compile. drawerLayoutStyle is set
 * in the static block, so callers read it from this class at run time.
 */
package app.resource;

public final class AttrIds {
    public static final int alpha = 2130968624;
    public static final int drawerLayoutStyle;
    public static final int elevation = 2130969075;
    public static final int font = 2130969165;
    public static final int fontProviderAuthority = 2130969167;
    public static final int fontProviderCerts = 2130969168;
    public static final int fontProviderFetchStrategy = 2130969169;
    public static final int fontProviderFetchTimeout = 2130969170;
    public static final int fontProviderPackage = 2130969171;
    public static final int fontProviderQuery = 2130969172;
    public static final int fontStyle = 2130969174;
    public static final int fontVariationSettings = 2130969175;
    public static final int fontWeight = 2130969176;
    public static final int ttcIndex = 2130970049;
    static {
        drawerLayoutStyle = 2130969065;
    }
}
