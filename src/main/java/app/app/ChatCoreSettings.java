package app.app;

import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Settings of the chat core, filled by App.onCreate: the context, the configuration bundle (the
 * stored chat-core preferences when there are two or more, else the manifest meta-data), whether
 * the core is enabled, and the app's name, package and version code.
 */
public final class ChatCoreSettings {

    public static final ChatCoreSettings shared = new ChatCoreSettings();

    public WeakReference<Context> context;
    public Bundle config;
    public boolean enabled;
    public String appName;
    public String packageName;
    public int versionCode;

}
