package com.miraro.chatbot.db.model;

/**
 * One question of the help chat's FAQ, as stored in the faqs table: ids, section, title, the
 * answer page (HTML) and whether the user found it helpful (1 yes, -1 no, 0 not rated).
 * The screens name the answer {@link #body} or {@link #content} and the rating
 * {@link #feedbackState} or {@link #mark}; a stored row fills both names.
 */
public class Faq extends AbstractFaq {
    public long id;
    public String faqId;
    public String publishId;
    public String sectionPublishId;
    public String body;
    public String content;
    public int isValid;
    public int feedbackState;
    public int mark;
    /** Of the list FAQ: when the question was last changed (time and date as stored) and its image. */
    public String lastUpdateTime = "";
    public String date = "";
    public String imageUrl = "";

    public Faq() {
    }

    public Faq(long id, String faqId, String publishId, String sectionPublishId, String title, String body,
               int isValid, int helpful) {
        this.id = id;
        this.faqId = faqId;
        this.publishId = publishId;
        this.sectionPublishId = sectionPublishId;
        this.title = title;
        this.body = body;
        this.content = body;
        this.isValid = isValid;
        this.feedbackState = helpful;
        this.mark = helpful;
    }

    public Faq(long id, String faqId, String publishId, String sectionPublishId, String title, String body,
               int isValid, int helpful, String lastUpdateTime, String lastUpdateDate, String imageUrl) {
        this(id, faqId, publishId, sectionPublishId, title, body, isValid, helpful);
        this.lastUpdateTime = lastUpdateTime != null ? lastUpdateTime : "";
        this.date = lastUpdateDate != null ? lastUpdateDate : "";
        this.imageUrl = imageUrl != null ? imageUrl : "";
    }

    public String getBody() {
        return body;
    }
}
