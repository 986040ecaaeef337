package app.live.call.core.chat.emoji;

/** A tab of the emoji panel; AppUtils.EmojiTabComparator orders tabs by index. */
public class EmojiTab {

    public int index;

    public EmojiTab() {
    }

    public EmojiTab(int index) {
        this.index = index;
    }
}
