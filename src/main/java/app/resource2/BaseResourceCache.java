package app.resource2;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the latest load result (a Resource: status, data, message) for its observers. Each result
 * carries the id of the request that produced it.
 */
public class BaseResourceCache<T> extends MutableLiveData<Resource<T>> {

    /** The id of the request whose result was posted last. */
    public int lastRequestId;

    /** Posts the result (from any thread) to the observers. */
    public void postResult(Resource<T> resource, int requestId) {
        lastRequestId = requestId;
        postValue(resource);
    }
}
