/*
 * Hands a service binder from the connection callback to a waiting thread through a one-slot
 * blocking queue.
 */
package app.sensor;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public boolean bound = false;

    public BinderConnection(byte tag) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // put blocks while an earlier binder is still queued and not yet taken; if the thread
            // is interrupted, this binder is dropped without being queued.
            binderQueue.put(iBinder);
        } catch (InterruptedException unused) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    /**
     * Only one call is allowed per instance, and a second call throws IllegalStateException; take
     * blocks until onServiceConnected has queued a binder.
     */
    public final IBinder getBinder() throws InterruptedException {
        if (bound) {
            throw new IllegalStateException();
        }
        bound = true;
        return binderQueue.take();
    }
}
