package events;

/**
 * States and event kinds the chat connection and its listeners report.
 */
public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    COMPLETED,
    FAILED,
    ERROR,
    STOP,
    UNAVAILABLE,
    Connected,
    Disconnected,
    Reconnecting,
    Authenticated,
    ReconnectNotAuthorized,
    ConnectConflict,
    connectionClosed,
    MessageAdded,
    DiscardMessage,
    PrivateThreadAdded,
    ThreadDetailsUpdated,
    TypingStateChanged,
    AnchorStatusNotify,
    MatchResult,
    PopManagerMessageDialog,
    RankingNotify,
    ReCharge,
    VideoConversation
}
