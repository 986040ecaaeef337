/*
 * Adapts Play services task callbacks to two targets, acting as both a Continuation and an
 * OnCompleteListener. The target and argument are untyped and are cast in each callback; kind is
 * only read by toString. A callback used with the wrong types fails with a ClassCastException.
 */
package chat.model;

import android.content.Intent;
import android.util.Pair;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import tasks.TaskOwner;

public final class TaskCallback
		implements Continuation,
		OnCompleteListener {
	public final int kind;
	public Object target;
	public Object argument;

	public TaskCallback(Object target, Object argument, int kind) {
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	public TaskCallback() {
		this.kind = 0;
		this.target = new ArrayList();
		this.argument = new ArrayList();
	}

	/**
	 * Kind 4 pairs an owner with a synchronized map.
	 */
	public TaskCallback(TaskOwner owner) {
		this.kind = 4;
		this.argument = Collections.synchronizedMap(new HashMap());
		this.target = owner;
	}

	/**
	 * Forwards the finished task and the stored Intent to the target service.
	 */
	@Override
	public final void onComplete(Task task) {
		((com.google.firebase.messaging.EnhancedIntentService) this.target)
				._lambda$onStartCommand$1$EnhancedIntentService((Intent) this.argument, task);
	}

	@Override
	public final Object then(Task task) {
		// The pending request for this pair is removed while holding the target's lock, and the
		// task is returned unchanged.
		com.google.firebase.iid.RequestDeduplicator instanceId = (com.google.firebase.iid.RequestDeduplicator) this.target;
		Pair pair = (Pair) this.argument;
		synchronized (instanceId) {
			instanceId.getTokenRequests.remove(pair);
		}
		return task;
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 1:
				// Kind 1 shows both fields, for example "a, b".
				return (String) this.target + ", " + ((String) this.argument);
			default:
				return super.toString();
		}
	}
}
