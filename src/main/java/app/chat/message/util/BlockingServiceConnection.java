/*
 * Turns an asynchronous Android service bind into a blocking call. onServiceConnected puts the
 * binder into a queue, and waitForBinder blocks on take until the binder arrives. The connected
 * flag makes any second wait throw IllegalStateException.
 */
package app.chat.message.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BlockingServiceConnection implements ServiceConnection {

    public boolean connected = false;
    /**
     * The queue holds one binder, so a second onServiceConnected before the take blocks in put
     * until the first binder is taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    public BlockingServiceConnection(UpgradeTask upgradeTask) {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            binderQueue.put(iBinder);
        } catch (InterruptedException e) {
        }
    }

    @Override public void onServiceDisconnected(ComponentName componentName) {
    }

    // The binder may be taken only once.
    public IBinder waitForBinder() throws InterruptedException {
        if(connected) {
            throw new IllegalStateException();
        } else {
            connected = true;
            return binderQueue.take();
        }
    }
}
