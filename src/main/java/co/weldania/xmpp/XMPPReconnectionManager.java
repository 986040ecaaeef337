/*
 * Keeps the XMPPManager connection connected and logged in by running a single background retry
 * loop with a growing delay. Retries start through reconnect, which the network broadcast
 * receiver, forceDoReconnect and serviceDoReconnect call, and they run only while enableReconnect
 * is set and done is not. Each round waits, connects if needed and logs in if needed. On failure
 * it tells Smack's reconnection listeners and asks XMPPManager for a fresh connection with the
 * same credentials. It stops early when the network is gone or the server keeps rejecting the
 * password.
 */
package co.weldania.xmpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.chat.data.ServiceConfig;

import chat.event.ChatEvent;
import chat.event.EventType;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.util3.ChatUtils;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.sasl.SASLError;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.sasl.packet.SaslStreamElements;
import org.jivesoftware.smack.util.Async;

public class XMPPReconnectionManager {

    private NetworkReceiver networkReceiver;
    /**
     * Created when the class loads, and the constructor registers the network receiver, so
     * ServiceConfig.shared.contextRef must already hold a context by then.
     */
    public static XMPPReconnectionManager instance = new XMPPReconnectionManager();
    private Thread reconnectionThread;
    /**
     * Picked once per instance as 1 or 2 and multiplied into every delay tier, so each tier yields
     * one of two fixed values.
     */
    private final int randomBase = new Random().nextInt(2) + 1;

    /**
     * Countdown of the current wait, decremented each second by the loop, so setting it to 0 from
     * another thread ends a wait in progress.
     */
    private int remainingSeconds = 0;
    private boolean showToast = false;

    /**
     * Retries since the last success, which choose the delay tier; reset on success, by the
     * receiver and by forceDoReconnect.
     */
    private int attempts = 0;
    /**
     * Consecutive login attempts that have not yet succeeded; the bad-password stop needs it to
     * reach 2.
     */
    private int loginReconnectCount = 0;
    private volatile boolean enableReconnect = false;
    public volatile boolean done = false;

    private XMPPReconnectionManager() {
        configConnectionReceiver();
    }

    /**
     * Returns true when the active network is connected or connecting; a null context or a missing
     * ConnectivityManager counts as offline.
     */
    public static boolean checkConnectivity(Context context) {
        if (null == context) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            return false;
        }

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    private void configConnectionReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
        }
        ServiceConfig.shared.contextRef.get().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (enableReconnect) {
                ConnectivityManager cm = (ConnectivityManager) ServiceConfig.shared.contextRef.get().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();

                // An available network resets the countdown and the delay tier, so a retry starts
                // at once or a running wait ends early.
                if (info != null && info.isAvailable()) {
                    remainingSeconds = 0;
                    attempts = 0;
                    reconnect();
                }
            }
        }
    }

    /**
     * Reads Smack's private listener set by reflection and returns that set itself. A null
     * connection or a reflection failure yields an empty set, so callers then notify no one.
     */
    private Set<ConnectionListener> getConnectionListeners(AbstractXMPPConnection connection) {
        Set<ConnectionListener> listeners = new CopyOnWriteArraySet<>();
        if (connection != null) {
            try {
                // Smack keeps the listeners private, read them by reflection
                Field connectionListenerField = AbstractXMPPConnection.class.getDeclaredField("connectionListeners");
                connectionListenerField.setAccessible(true);
                listeners = (Set<ConnectionListener>) connectionListenerField.get(connection);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return listeners;
    }

    /**
     * Allows connect only for an unconnected connection, while isReconnectionPossible also keeps
     * the loop going when connected but not yet authenticated.
     */
    private boolean isConnectionPossible() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        if (null == connection) {
            return false;
        }

        boolean ans = !done;
        ans = ans && !connection.isConnected() && enableReconnect;
        return ans;
    }

    private boolean isReconnectionPossible() {
        AbstractXMPPConnection connection = XMPPManager.shared().getConnection();
        if (null == connection) {
            return false;
        }

        boolean ans = !done;
        ans = ans && (!connection.isConnected() || !connection.isAuthenticated()) && enableReconnect;
        return ans;
    }

    /**
     * Recreates the singleton only if the public instance field has been set to null.
     */
    public static XMPPReconnectionManager share() {
        if (instance == null) {
            instance = new XMPPReconnectionManager();
        }
        return instance;
    }

    /**
     * Unlike serviceDoReconnect, this also resets the delay tier and asks for a toast. Zeroing
     * remainingSeconds cuts short the wait of a loop that is already running, since reconnect then
     * returns without starting a new thread.
     */
    public void forceDoReconnect() {
        remainingSeconds = 0;
        attempts = 0;
        showToast = true;
        reconnect();
    }

    /**
     * Synchronized so two callers cannot both see no live thread and start two loops. Async.go
     * runs the loop on a new thread named with the connection counter.
     */
    public synchronized void reconnect() {
        if (!enableReconnect) {
            return;
        }

        XMPPConnection connection = XMPPManager.shared().getConnection();
        if (connection == null) {
            return;
        }
        if (reconnectionThread != null && reconnectionThread.isAlive()) {
            return;
        }
        reconnectionThread = Async.go(reconnectionRunnable, "XMPP Reconnection Manager (" + connection.getConnectionCounter() + ")");
    }

    public void serviceDoReconnect() {
        remainingSeconds = 0;
        showToast = false;
        reconnect();
    }

    /**
     * Handed to Async.go only as a Runnable.
     */
    private final Runnable reconnectionRunnable = new Thread() {

        // Increments attempts and maps the count to a delay in seconds. Attempts 1 to 7 wait
        // randomBase, 8 to 13 wait ten times that, and 14 onward wait ninety times that; with
        // randomBase 2, the ninth attempt waits 20 seconds.
        private int timeDelay() {
            attempts++;

            if (attempts > 13) {
                return randomBase * 6 * 5 * 3;    // between 90 and 180 seconds
            }

            else if (attempts > 7) {
                return randomBase * 10;           // between 10 and 20 seconds
            }

            else {
                return randomBase;                // 1 or 2 seconds
            }
        }

        @Override
        public void run() {
            while (isReconnectionPossible()) {
                // Without a network the loop ends; the broadcast receiver starts it again when a
                // network becomes available.
                if (!checkConnectivity(ServiceConfig.shared.contextRef.get())) {
                    return;
                }
                remainingSeconds = timeDelay();
                int seconds = remainingSeconds;

                // The condition is rechecked each second, so disabling, setDone or an outside
                // connect stops the wait. An interrupt ends the wait and goes straight to the
                // attempt.
                while (isReconnectionPossible() && remainingSeconds > 0) {
                    try {
                        Thread.sleep(1000);
                        remainingSeconds--;
                    } catch (InterruptedException e) {
                        e.toString();
                        break;
                    }
                }

                AbstractXMPPConnection connection = XMPPManager.shared().getConnection();

                // reconnectingIn(0) tells each ReconnectionListener that the attempt starts now.
                Set<ConnectionListener> connectionListeners = getConnectionListeners(connection);
                Iterator<ConnectionListener> listenerIterator = connectionListeners.iterator();
                while (listenerIterator.hasNext()) {
                    ConnectionListener listener = listenerIterator.next();
                    if (listener instanceof ReconnectionListener) {
                        ((ReconnectionListener) listener).reconnectingIn(0);
                    }
                }

                try {
                    if (isConnectionPossible()) {
                        try {
                            connection.connect();
                        } catch (SmackException.AlreadyConnectedException e) {
                            e.toString();
                        }
                    }

                    if (!connection.isAuthenticated()) {
                        // The counter rises before login and returns to 0 only after login
                        // returns, so it counts consecutive failed logins.
                        loginReconnectCount++;
                        connection.login();
                        loginReconnectCount = 0;
                    }

                    // A full success resets the tier to the shortest delay, and the loop condition
                    // then ends the loop once connected and authenticated.
                    attempts = 0;
                } catch (SmackException.AlreadyLoggedInException e) {
                    e.toString();
                } catch (Exception e) {
                    e.toString();

                    if (e instanceof SmackException || e instanceof IOException ||
                            e instanceof XMPPException || e instanceof InterruptedException) {
                        listenerIterator = getConnectionListeners(connection).iterator();
                        while (listenerIterator.hasNext()) {
                            ConnectionListener listener = listenerIterator.next();
                            if (listener instanceof ReconnectionListener) {
                                ((ReconnectionListener) listener).reconnectionFailed(e);
                            }
                        }
                    }

                    if (e instanceof SASLErrorException) {
                        SaslStreamElements.SASLFailure failure = ((SASLErrorException) e).getSASLFailure();
                        // Only a not_authorized failure whose text names a bad username or
                        // password, on at least the second consecutive failed login, ends the loop
                        // with a ReconnectNotAuthorized event instead of retrying.
                        if (failure != null && failure.getSASLError() == SASLError.not_authorized && failure.toString().contains("Invalid username or password")) {
                            if (loginReconnectCount >= 2) {
                                ChatUtils.getEvents().source().onNext(new ChatEvent(EventType.ReconnectNotAuthorized));
                                return;
                            }
                        }
                    }

                    // Any other failure replaces the connection through XMPPManager with the same
                    // username, password and domain, and the next round reads the connection from
                    // XMPPManager again.
                    XMPPManager.shared().reconnectOpenNewConnection(connection.getConfiguration().getUsername().toString(), connection.getConfiguration().getPassword(), connection.getConfiguration().getXMPPServiceDomain().toString());
                }
            }
        }

    };

    /**
     * Also clears the failed-login count, so a new enable starts the bad-password check afresh.
     */
    public void setEnableReconnect(boolean enable) {
        enableReconnect = enable;
        loginReconnectCount = 0;
    }


    public boolean isEnableReconnect() {
        return enableReconnect;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public void setDone(boolean d) {
        done = d;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }
}
