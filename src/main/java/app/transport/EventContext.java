/*
 * AutoValue-generated value type carrying a code, a payload of type T and a priority.
 */
package app.transport;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventContext<T> {
    public abstract Integer getCode();
    public abstract T getPayload();
    public abstract Priority getPriority();
}
