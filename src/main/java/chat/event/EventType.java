package chat.event;

/**
 * Type to differentiate different event types
 */
public enum EventType {

    /**
     * Private thread added
     */
    PrivateThreadAdded,


    /**
     * Removed Private Thread
     */
    PrivateThreadRemoved,

    /**
     * Public Thread Added
     */
    PublicThreadAdded,

    /**
     * Public Thread Removed
     */
    PublicThreadRemoved,

    /**
     * Follower Added
     */
    FollowerAdded,

    /**
     * Follower Removed
     */
    FollowerRemoved,


    /**
     * Following Added
     */
    FollowingAdded,

    /**
     * Following Removed
     */
    FollowingRemoved,
    /**
     * Thread details updated
     */
    ThreadDetailsUpdated,

    /**
     * Message added
     */
    MessageAdded,

    /**
     * The filters compare these constants with ==, so each constant is one distinct event kind.
     */
    ThreadUsersChanged,

    UserMetaUpdated,

    /**
     * Contact changes, each with its own constant so listeners can subscribe selectively.
     */
    ContactAdded,
    ContactDeleted,
    ContactAccept,
    ContactReject,
    ContactUpdate,


    TypingStateChanged,


    MatchResult,

    FriendsRequest,

    Logout,

    /**
     * Connection state
     */

    Connected,

    /**
     * Connection lifecycle states. A ThreadTypeFilter never matches these events unless a thread
     * is attached.
     */
    Authenticated,
    Disconnected,
    connectionClosed,
    Reconnecting,
    ConnectConflict,
    FirstLogin,
    ReconnectNotAuthorized,

    AnchorStatusNotify,
    RankingNotify,
    ReCharge,
    ObtainMainInfo,
    Trumpet,
    PopManagerMessageDialog,

    VideoConversation,
    /**
     * Of these constants, ChatEvent factories only use PrivateThreadAdded, ThreadDetailsUpdated,
     * MessageAdded, FirstLogin and UserMetaUpdated.
     */
    DiscardMessage
}
