/*
 * Reply list saved through Gson with the jid it was fetched for. ReplyInfoConsumer fills it and
 * ReplyEditDialog edits it.
 */
package app.peldario.reply.dialog;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 *	搭讪配置
 */
public class ReplyListInfo {
    @SerializedName(value = "jid")
    public String jid;

    @SerializedName(value = "replyList")
    public List<ReplyItem> replyList = new ArrayList<>();
}
