/*
 * Process-wide holder for one payment status code and a list of string-message listeners. Status
 * writes are dropped unless CountDownManager's timer is running, and isSuccess and isReady compare
 * the stored code with 258. setState and notifyChanged route to setStatus, and notifyPage routes
 * to notifyListeners.
 */
package app.payment.paytm;

import java.util.ArrayList;
import java.util.List;

public class PaymentStatusHolder {

    public List<StatusListener> listeners = new ArrayList<>();

    public int status;

    public static PaymentStatusHolder instance;

    public static PaymentStatusHolder getInstance() {
        if (instance == null) {
            synchronized (PaymentStatusHolder.class) {
                if (instance == null) {
                    instance = new PaymentStatusHolder();
                }
            }
        }

        return instance;
    }

    public void setStatus(int status) {
        // While no countdown runs, the old status is kept, so isSuccess keeps its previous answer.
        if (!CountDownManager.getInstance().isTimerRunning()) {
            return;
        }
        this.status = status;
    }

    public boolean isSuccess() {
        return status == 258;
    }

    // The names the chat screens call (MessageChatFragment, MessageGiftsView).
    public boolean isReady() {
        return isSuccess();
    }

    public void setState(int status) {
        setStatus(status);
    }

    public void notifyChanged(int status) {
        setStatus(status);
    }

    public void notifyPage(String msg) {
        notifyListeners(msg);
    }

    public void addListener(StatusListener listener) {
        // Duplicates are ignored, so a listener is called only once per message, in the order it
        // was added.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyListeners(String msg) {
        if (listeners.isEmpty()) {
            return;
        }

        for (StatusListener listener : listeners) {
            listener.onStatusChanged(msg);
        }
    }


    public void removeListener(StatusListener listener) {
        if (listeners.indexOf(listener) != -1) {
            listeners.remove(listener);
        }
    }

    public interface StatusListener {
        void onStatusChanged(String msg);
    }
}
