package com.miraro.chatbot.db.model;

/**
 * A section of the help chat's FAQ (the sections table): its ids and title, and whether it sits
 * at the top of the list and holds sections of its own.
 */
public class Section extends AbstractFaq {
    public long id;
    public String sectionId;
    public String publishId;
    public String name;
    public boolean topLevel;
    public boolean hasSubSections;
    public int isValid;

    public Section() {
    }

    public Section(long id, String sectionId, String title, int isValid) {
        this.id = id;
        this.sectionId = sectionId;
        this.publishId = sectionId;
        this.title = title;
        this.name = sectionId;
        this.isValid = isValid;
    }
}
