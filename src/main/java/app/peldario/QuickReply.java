/*
 * A reply as stored with Gson; ReplyItemAdapter shows status -1 or 0 as rejected, 1 as under
 * review and 2 as approved.
 */
package app.peldario;

import com.google.gson.annotations.SerializedName;

public final class QuickReply {
    @SerializedName("text")
    public String text = null;
    @SerializedName("id")
    public String id = null;
    @SerializedName("status")
    public int status = 0;

    public QuickReply() {
    }
}
