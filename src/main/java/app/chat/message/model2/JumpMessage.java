package app.chat.message.model2;

import org.json.JSONObject;

import app.chat.message.model.BaseMessage;

public class JumpMessage extends BaseMessage {
    /** The text in the reader's language, once translated (shown in place of text). */
    public String translatedText = null;

    /**
     * 显示文字
     */
    public String text = null;

    /**
     * 图标路径
     */
    public String iconUrl = null;

    /**
     * 扩展字段
     */
    public JSONObject extra;

    /**
     * 获取跳转Id
     */

    public String getJumpTo() {
        // Returns "" when extra is null or lacks "jumpto", so callers never get null.
        if (extra == null) {
            return "";
        } else {
            return extra.optString("jumpto", "");
        }
    }
}
