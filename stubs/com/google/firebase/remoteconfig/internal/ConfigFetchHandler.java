package com.google.firebase.remoteconfig.internal;

// Stand-in for Firebase Remote Config's fetch handler, which no registry serves: only the fetch
// response type the app's merged dispatchers name.
public class ConfigFetchHandler {
    public static final class FetchResponse {
        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int BACKEND_HAS_NO_UPDATES = 1;
        public static final int LOCAL_STORAGE_USED = 2;

        public final int status;

        public FetchResponse(int status) {
            this.status = status;
        }
    }
}
