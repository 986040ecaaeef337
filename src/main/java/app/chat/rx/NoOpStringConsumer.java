/*
 * Consumer that casts its value to String and does nothing else.
 */
package app.chat.rx;

import functions.ResultConsumer;

public final class NoOpStringConsumer implements ResultConsumer {
    @Override public final void accept(Object object) throws Exception {
        String string = (String) object;
    }
}
