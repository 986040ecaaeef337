/*
 * Holds string constants for push-service registration: its XML namespace and the names used for
 * token, OS, OS type, version, language and package name.
 */
package co.weldania.xmpp.iq;

public class PushIQ {

    public static final String NAMESPACE = "urn:xmpp:push:0";

    public static final String PUSH_SERVICE = "push-service";

    public static final String TOKEN = "token";

    public static final String OS_TYPE = "os-type";

    public static final String OS = "os";

    public static final String VERSION = "version";

    public static final String LANG = "lang";

    public static final String PACKAGE_NAME = "pkgName";
}
