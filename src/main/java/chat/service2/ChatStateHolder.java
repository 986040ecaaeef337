/*
 * Nests a five-value chat-state enum and declares no methods.
 */
package chat.service2;

public interface ChatStateHolder {

    enum ChatState {

        active,
        composing,
        paused,
        inactive,
        gone,
    }
}
