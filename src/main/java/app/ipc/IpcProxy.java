/*
 * Wraps a remote binder handle as an interface and returns that same handle from asBinder.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;

public class IpcProxy implements IInterface {
    public final IBinder remote;
    public IpcProxy(IBinder remote) {
        this.remote = remote;
    }
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
