/*
 * The stored quick reply list with the jid it was saved for, written as JSON by ReplyRepository.
 */
package app.peldario;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class QuickReplyData {
    @SerializedName("jid")
    public String jid;
    @SerializedName("replyList")
    public ArrayList<QuickReply> replyList = new ArrayList<>();

    public QuickReplyData() {
    }
}
