package app.chat.binding;

import app.chat.message.model2.Payload;
import app.chat.call.violation.ViolationMessageDelegate;
import adapter.TypeSelector;

/**
 * Every violation notice is shown by ViolationMessageDelegate; the cast throws ClassCastException for anything else.
 */
public class PayloadHolderMapper implements TypeSelector {

    public PayloadHolderMapper(ChatAdapter adapter) {
    }

    @Override
    public Class resolveClass(Object item) {
        Payload message = (Payload) item;
        return ViolationMessageDelegate.class;
    }
}
