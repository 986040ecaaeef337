package com.miraro.chatbot.db.model;

/** An entry of the help chat's FAQ list: a section or a question, shown by its title. */
public abstract class AbstractFaq {
    public String title;
}
