/*
 * One reply as stored through Gson and shown in the reply lists: its text, server id and review
 * status.
 */
package app.peldario.reply.dialog;

import com.google.gson.annotations.SerializedName;

public class ReplyItem {
    @SerializedName(value = "text")
    public String text = null;

    @SerializedName(value = "id")
    public String replyId = null;

    @SerializedName(value = "status")
    public int status = 0;
}
