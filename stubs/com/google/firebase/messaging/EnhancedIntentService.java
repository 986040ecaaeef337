// Stand-in for Firebase Cloud Messaging's EnhancedIntentService (com.google.firebase:firebase-messaging),
// which no registry serves: the base service that handles each intent on a background task and
// is told through the task's completion when the intent is done.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.tasks.Task;

public abstract class EnhancedIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The intent's task finished: the service has no more work and stops. */
    public void _lambda$onStartCommand$1$EnhancedIntentService(Intent intent, Task task) {
        stopSelf();
    }
}
