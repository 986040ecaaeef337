/*
 * Receives a result Bundle through handleResult.
 */
package app.upi.result;

import android.os.Bundle;

public interface UpiResultCallback {
    void handleResult(Bundle result);
}
