/*
 * Subclasses the Firebase instance ID service without adding or overriding any behaviour.
 */
package app.sensor;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class InstanceIdService extends FirebaseInstanceIdService {
}
