/*
 * Extends ChatEvent with a free-form extra string and FilterResult options.
 */
package chat.event;

import app.chat.filter.FilterResult;

public class DataEvent extends ChatEvent {
    public String extra;
    public FilterResult options;


    public DataEvent(EventType type) {
        super(type);
    }
}
