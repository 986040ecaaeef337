/*
 * Logs a received Throwable's full stack trace at error level under the StackTraceLogger tag.
 */
package app.account;

import android.util.Log;

import functions.ResultConsumer;
public final class StackTraceLogger implements ResultConsumer {
    @Override
    public final void accept(Object o) throws Exception {
        Throwable e = (Throwable) o;
        Log.e("StackTraceLogger", Log.getStackTraceString(e));
    }
}
