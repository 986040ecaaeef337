/*
 * Pair of untyped slots; by default, an empty AtomicReference and an empty BaseParamMap.
 */
package chat.model;

import java.util.concurrent.atomic.AtomicReference;

import collection.BaseParamMap;

public final class TaskSource {
	public Object result;
	public Object waiters;

	public TaskSource(Object result, Object waiters) {
		this.result = result;
		this.waiters = waiters;
	}

	public TaskSource() {
		this.result = new AtomicReference();
		this.waiters = new BaseParamMap<>();
	}
}
