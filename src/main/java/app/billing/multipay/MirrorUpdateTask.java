/*
 * Callbacks for a payment flow's lifecycle, its outcome and its loaded payment options.
 */
package app.billing.multipay;

import java.util.List;

public interface MirrorUpdateTask {
        void onStart();

        void onFinish();

        void onSuccess();

        void onError(String error);

        void onCancel();

        void onOptionsLoaded(List<PaymentOption> options);
    }
