/* Stand-in for the in-app customer-support SDK (net.garrimex, a renamed help-desk SDK), which no registry
 * serves: written from the app's callers. The push service a push token belongs to. */
package net.garrimex.config.enums;

public enum PushPlatform {
    FIREBASE
}
