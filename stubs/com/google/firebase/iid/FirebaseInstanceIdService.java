// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no registry serves:
// a plain service whose onTokenRefresh is called by whoever hands out a new token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
