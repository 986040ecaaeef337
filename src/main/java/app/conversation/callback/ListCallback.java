package app.conversation.callback;

import java.util.List;

/** Takes the new list of conversations when the conversation store changes. */
public interface ListCallback<T> {
    void submitItems(List<T> items);
}
