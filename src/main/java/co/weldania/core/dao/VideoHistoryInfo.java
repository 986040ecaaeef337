/*
 * Holds one call history record: a user id, a jId string, start and end times, a video type code
 * and a call type code. VideoHistoryInfoDao maps each field to a column of VIDEO_HISTORY_INFO. It
 * fills instances through the seven-argument constructor or the setters, and writes the Long id
 * back after an insert. New records are assembled with Builder, which never sets id, so the id
 * stays null until the DAO stores the row. getUser resolves userId against the User table of the
 * session held in DaoCore.
 */
package co.weldania.core.dao;

public class VideoHistoryInfo implements CoreEntity {

    //通话类型 私密
    public static final int CALL_TYPE_PRIVATE = 1;

    //闪拍
    public static final int CALL_TYPE_FLASH = 2;

    //随机匹配
    public static final int CALL_TYPE_MATCH = 3;

    /**
     * Default call type for both Builder and new instances; it is distinct from the three named
     * kinds 1 to 3.
     */
    public static final int CALL_TYPE_NONE = 0;

    /**
     * The VIDEO_TYPE codes 1 to 6 are stored in videoType; the DAO writes whatever int is set
     * without checking it against this set.
     */
    public static final int VIDEO_TYPE_CALL_CONNECTED = 1;

    public static final int VIDEO_TYPE_ANSWER = 2;

    public static final int VIDEO_TYPE_UN_ANSWER = 3;

    public static final int VIDEO_TYPE_CANCEL = 4;

    public static final int VIDEO_TYPE_ACTIVE_REJECT = 5;

    public static final int VIDEO_TYPE_MISS = 6;

    /**
     * VideoHistoryInfoDao.readEntity passes columns to this constructor in this same order; id is
     * null when the _id column is NULL.
     */
    public VideoHistoryInfo( Long id, long userId, String jId, long videoStartTime, long videoEndTime, int videoType,
            int callType ) {
        this.id = id;
        this.userId = userId;
        this.jId = jId;
        this.videoStartTime = videoStartTime;
        this.videoEndTime = videoEndTime;
        this.videoType = videoType;
        this.callType = callType;
    }

    /**
     * Loads the User whose key equals userId through DaoCore.daoSession, so that session must
     * exist before this is called. No reference is kept here, so each call goes back to the DAO.
     */
    public User getUser() {
        return DaoCore.daoSession.getUserDao().load(userId);
    }

    @Override
    public String toString() {
        return "VideoHistoryInfo{" + "id=" + id + ", userId=" + userId + ", jId='" + jId + '\'' + ", videoStartTime="
                + videoStartTime + ", videoEndTime=" + videoEndTime + ", videoType=" + videoType + '}';
    }

    /**
     * Assembles a record fluently, e.g.
     * Builder.newBuilder().withUserId(7).withCallType(CALL_TYPE_MATCH).build(). Unset fields keep
     * the defaults below, and id is never set, so an insert leaves _id for SQLite to choose.
     */
    public static final class Builder {
        private long userId;

        private String jId;

        //视频开始的时间
        private long videoStartTime = 0;

        //视频结束时间
        private long videoEndTime = 0;

        /**
         * 0 matches none of the VIDEO_TYPE constants 1 to 6, so a record built without
         * withVideoType carries no named video type.
         */
        private int videoType = 0;

        private int callType = CALL_TYPE_NONE;

        /**
         * Private, so instances come only from newBuilder.
         */
        private Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public VideoHistoryInfo build() {
            return new VideoHistoryInfo( this );
        }

        public Builder withUserId( long userId ) {
            this.userId = userId;
            return this;
        }

        public Builder withJId( String jId ) {
            this.jId = jId;
            return this;
        }

        public Builder withVideoStartTime( long videoStartTime ) {
            this.videoStartTime = videoStartTime;
            return this;
        }

        public Builder withVideoEndTime( long videoEndTime ) {
            this.videoEndTime = videoEndTime;
            return this;
        }

        public Builder withVideoType( int videoType ) {
            this.videoType = videoType;
            return this;
        }

        public Builder withCallType( int callType ) {
            this.callType = callType;
            return this;
        }
    }

    public String getEntityID() {
        return null;
    }

    @Override
    public void setEntityID( String entityID ) {

    }

    /**
     * Copies every builder field except id, which stays null.
     */
    public VideoHistoryInfo( Builder builder ) {
        userId = builder.userId;
        jId = builder.jId;
        videoStartTime = builder.videoStartTime;
        videoEndTime = builder.videoEndTime;
        videoType = builder.videoType;
        callType = builder.callType;
    }

    /**
     * Leaves id null and every other field at its declared default.
     */
    public VideoHistoryInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId( Long id ) {
        this.id = id;
    }

    /**
     * Nullable primary key mapped to _id; null means the row has not been stored yet.
     */
    private Long id;

    private long userId;

    private String jId;

    private long videoStartTime = 0;

    private long videoEndTime = 0;

    private int videoType = 0;

    private int callType = CALL_TYPE_NONE;

    public int getCallType() {
        return this.callType;
    }

    public void setCallType( int callType ) {
        this.callType = callType;
    }

    public int getVideoType() {
        return this.videoType;
    }

    public void setVideoType( int videoType ) {
        this.videoType = videoType;
    }

    public long getVideoEndTime() {
        return this.videoEndTime;
    }

    public void setVideoEndTime( long videoEndTime ) {
        this.videoEndTime = videoEndTime;
    }

    public long getVideoStartTime() {
        return this.videoStartTime;
    }

    public void setVideoStartTime( long videoStartTime ) {
        this.videoStartTime = videoStartTime;
    }

    public String getJId() {
        return this.jId;
    }

    public void setJId( String jId ) {
        this.jId = jId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId( long userId ) {
        this.userId = userId;
    }
}
