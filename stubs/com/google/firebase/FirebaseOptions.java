// Stand-in for Firebase (com.google.firebase:firebase-common), which no registry serves: the
// options of the app (its application id).
package com.google.firebase;

public final class FirebaseOptions {

    private final String applicationId;

    public FirebaseOptions(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
