package co.weldania.core.dao;

import org.joda.time.DateTime;

import java.util.Map;

/**
 * A chat message (row of MESSAGE). TEXT holds the message's values as a JSON object (read with
 * valueForKey, written with setValueForKey); the body text is its "text" value. SENDER_ID and
 * THREAD_ID are the row ids of the sender (USER) and of the thread (THREAD).
 */
public class Message implements CoreEntity {

    public Message() {
    }

    public Object valueForKey(String key) {
        return JsonHelper.toMap(text).get(key);
    }

    /** A null value removes the key. */
    public void setValueForKey(Object value, String key) {
        Map<String, Object> map = JsonHelper.toMap(text);
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
        text = JsonHelper.toJson(map);
    }

    public String getTextString() {
        Object value = valueForKey("text");
        return value != null ? value.toString() : null;
    }

    public void setTextString(String textString) {
        setValueForKey(textString, "text");
    }

    /** The sender row, or null while SENDER_ID is unset. */
    public User getSender() {
        return senderId != null && DaoCore.daoSession != null ? DaoCore.daoSession.getUserDao().load(senderId) : null;
    }

    /** The sender must be stored (have a row id); a null sender clears SENDER_ID. */
    public void setSender(User sender) {
        senderId = sender != null ? sender.getId() : null;
    }

    public Thread getThread() {
        return threadId != null && DaoCore.daoSession != null ? DaoCore.daoSession.getThreadDao().load(threadId) : null;
    }

    public void setThread(Thread thread) {
        threadId = thread != null ? thread.getId() : null;
    }

    /** The send status, or null when none was set. */
    public Integer getStatusOrNull() {
        return status;
    }

    public boolean wasPlayed_sns() {
        return isPlayed_sns != null && isPlayed_sns;
    }

    public boolean isNeedPay() {
        return needPay != null && needPay;
    }

    public void update() {
        DaoCore.updateEntity(this);
    }

    private Long id;
    private String entityID;
    private org.joda.time.DateTime date;
    private Boolean isRead;
    private String resourcesPath;
    private String thumbnailResourcesPath;
    private String text;
    private Integer type;
    private Integer status;
    private Integer delivered;
    private Long senderId;
    private Long threadId;
    private Integer categoryID;
    private Boolean needPay;
    private String translateText_sns;
    private Boolean isPlayed_sns;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public org.joda.time.DateTime getDate() {
        return date;
    }

    public void setDate(org.joda.time.DateTime date) {
        this.date = date;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getResourcesPath() {
        return resourcesPath;
    }

    public void setResourcesPath(String resourcesPath) {
        this.resourcesPath = resourcesPath;
    }

    public String getThumbnailResourcesPath() {
        return thumbnailResourcesPath;
    }

    public void setThumbnailResourcesPath(String thumbnailResourcesPath) {
        this.thumbnailResourcesPath = thumbnailResourcesPath;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public Integer getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public Boolean getNeedPay() {
        return needPay;
    }

    public void setNeedPay(Boolean needPay) {
        this.needPay = needPay;
    }

    public String getTranslateText_sns() {
        return translateText_sns;
    }

    public void setTranslateText_sns(String translateText_sns) {
        this.translateText_sns = translateText_sns;
    }

    public Boolean getIsPlayed_sns() {
        return isPlayed_sns;
    }

    public void setIsPlayed_sns(Boolean isPlayed_sns) {
        this.isPlayed_sns = isPlayed_sns;
    }
}
