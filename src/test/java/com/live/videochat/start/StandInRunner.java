package com.live.videochat.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner with the stand-in servers (stubs/servers: API and XMPP) started first,
 * before Robolectric creates App, so the system properties api.url, xmpp.host and xmpp.port that
 * point the app at them are set when App reads them (-Dstart.servers=false leaves them down).
 * The servers run outside the sandbox (package standin is not acquired by it), so a test reaches
 * the same running servers through standin.StandIns.
 */
public class StandInRunner extends RobolectricTestRunner {

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // The help desk (FAQ API and MQTT chat server, stand-ins in StandIns) is reached on this machine.
        System.setProperty("helpdesk.host", System.getProperty("helpdesk.host", "127.0.0.1"));
        if (Boolean.parseBoolean(System.getProperty("start.servers", "true"))) {
            standin.StandIns.start();
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.")
                .build();
    }
}
