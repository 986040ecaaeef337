package co.weldania.core.dao;

/**
 * Row type of the LinkedAccount table (see LinkedAccountDao).
 */
public class LinkedAccount {

    private Long id;
    private Integer type;
    private String token;
    private Long userId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
