package eventparams;

import params.EventParams;

/** The parameters of an analytics event, under the name the payment, camera and dialog code uses. */
public interface ParamMap<K, V> extends EventParams<K, V> {
}
