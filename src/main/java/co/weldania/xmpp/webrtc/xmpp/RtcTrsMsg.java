/*
 * Carries one RTC transport message: a peer id, a session id, a text body, a sequence number that
 * stays -1 until assigned, and a public retry counter. The copy constructor keeps the number but
 * restarts retries at zero.
 */
package co.weldania.xmpp.webrtc.xmpp;

public class RtcTrsMsg {
    private String sid;
    private String message;
    private String peerid;
    private int  mMsgNo;
    public int mRetryCount;

    /**
     * The parameter order is peerid, sid, message, which differs from the field order.
     */
    public RtcTrsMsg(String peerid, String sid, String message)
    {
        this.sid = sid;
        this.peerid = peerid;
        this.message = message;
        this.mMsgNo=-1;
        this.mRetryCount=0;
    }

    public RtcTrsMsg(RtcTrsMsg rh){

        // If any source field is null, new String throws; the exception is caught and printed, and
        // the remaining fields keep their defaults.
        try {
            this.sid = new String(rh.getSid());
            this.peerid = new String(rh.getPeerid());
            this.message = new String(rh.getMessage());
            this.mMsgNo = rh.getmMsgNo();
            this.mRetryCount = 0;
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public String getMessage() {
        return message;
    }

    public String getPeerid() {
        return peerid;
    }

    public String getSid() {
        return sid;
    }

    public int getmMsgNo() {
        return mMsgNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPeerid(String peerid) {
        this.peerid = peerid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setmMsgNo(int mMsgNo) {
        this.mMsgNo = mMsgNo;
    }
}
