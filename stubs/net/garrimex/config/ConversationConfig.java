/* Stand-in for the in-app customer-support SDK (net.garrimex, a renamed help-desk SDK), which no registry
 * serves: written from the app's callers. There is no support desk behind it; it keeps what it is
 * given so a caller (or a test) can see it, and opens nothing. */
package net.garrimex.config;

import net.garrimex.config.enums.ConversationIntent;

public final class ConversationConfig {
    private final ConversationIntent conversationIntent;
    private final String welcomeMessage;

    private ConversationConfig(Builder builder) {
        this.conversationIntent = builder.conversationIntent;
        this.welcomeMessage = builder.welcomeMessage;
    }

    public ConversationIntent getConversationIntent() {
        return conversationIntent;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public static final class Builder {
        private ConversationIntent conversationIntent = ConversationIntent.BOT_SUPPORT;
        private String welcomeMessage = "";

        public Builder setConversationIntent(ConversationIntent intent) {
            this.conversationIntent = intent;
            return this;
        }

        public Builder setWelcomeMessage(String message) {
            this.welcomeMessage = message;
            return this;
        }

        public ConversationConfig build() {
            return new ConversationConfig(this);
        }
    }
}
