/*
 * Binder that acts as its own interface, so asBinder returns this very object to local callers.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class IpcBinderStub extends Binder implements IInterface {
    public IpcBinderStub() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
