/*
 * Chooses the delegate that renders a chat item: the model must be a Payload, and
 * ViolationMessageDelegate is always returned.
 */
package app.chat.binding;

import app.chat.call.violation.ViolationMessageDelegate;
import app.chat.message.model2.Payload;
import adapter.TypeSelector;

public class SystemViewTypeResolver implements TypeSelector {
    public SystemViewTypeResolver(ChatAdapter self) {
    }

    @Override
    public Class resolveViewType(Object model) {
        Payload payload = (Payload) model;
        return ViolationMessageDelegate.class;
    }
}
