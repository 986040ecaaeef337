// Stand-in for Firebase Instance ID's RequestDeduplicator (com.google.firebase:firebase-iid), which
// no registry serves: the token requests in flight, by (authorized entity, scope); a finished
// request is removed from the map under the instance's lock.
package com.google.firebase.iid;

import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class RequestDeduplicator {
    public final Map<Pair<String, String>, Task<?>> getTokenRequests = new HashMap<>();
}
