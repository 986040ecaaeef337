/*
 * Has an empty body, so all behaviour comes from the InstanceID listener service it extends.
 */
package app.sensor;

import com.google.android.gms.iid.InstanceIDListenerService;

public class TokenRefreshService extends InstanceIDListenerService {
}
