package co.weldania.core.dao;

/**
 * Row type of the UserThreadLink table (see UserThreadLinkDao).
 */
public class UserThreadLink {

    private Long id;
    private Long userId;
    private Long threadId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }
}
