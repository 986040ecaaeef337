package app.chat.message.model;

import android.view.MenuItem;

/**
 * One row of the help chat (a bot, agent or user message, or an entry of the menu): its text,
 * the sender, the links, actions and quick replies it carries, and the state of its rating.
 * Flags are 1 when set; {@link #state} is 1 while a rating is open, 2 or 3 once answered.
 */
public class ChatMenuItem {
    public int itemId;
    public String id;
    public String messageId;
    public int messageType;
    public String senderName;
    public String extra;
    public String avatar;
    public String timeStamp;
    public String sortTime;
    public boolean hasTimeText;
    public int hasTime;
    public String timeText;

    public String message;
    public int showType;

    public int imageFlag;
    public String drawableName;
    public boolean progressing;

    public int startFlag;
    public String startStr;
    public int urlFlag;
    public String urlTitle;
    public String urlContent;
    public int hasUrl;
    public String url;
    public String urlText;
    public int url2Flag;
    public String url2Title;
    public String url2Content;
    public String url2Id;
    public String url2Type;
    public int hasOption;
    public String optionText;
    public int actionFlag;
    public String actionStr;
    public String action;
    public String replyStr;
    public int hasList;
    public String listLeft;
    public String listRight;

    public String faqId;
    public String faqType;
    public String faqTitle;

    public int commentStatus;
    public int state;
    public int hasCritic;
    public String criticResult;
    public int feedbackFlag;
    public String feedback;
    public String rateStore;
    /** The rating the user gave (stars; 0 while not rated), the reason picked and the critic flag. */
    public int rating;
    public int selectedOption;
    public int criticFlag;
    public String storeReviewText;

    /** The menu entry this row stands for, when it is one. */
    public MenuItem menuItem;

    public int getItemId() {
        return menuItem != null ? menuItem.getItemId() : itemId;
    }
}
