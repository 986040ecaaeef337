package co.weldania.core.dao;

/**
 * Row type of the ContactLink table (see ContactLinkDao).
 */
public class ContactLink {

    private Long id;
    private Long userId;
    private Long linkOwnerUserDaoId;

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

    public Long getLinkOwnerUserDaoId() {
        return linkOwnerUserDaoId;
    }

    public void setLinkOwnerUserDaoId(Long linkOwnerUserDaoId) {
        this.linkOwnerUserDaoId = linkOwnerUserDaoId;
    }
}
