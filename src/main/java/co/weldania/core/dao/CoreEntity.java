package co.weldania.core.dao;

/**
 * A stored entity of the chat database: a row id given by the table and a string entity id (a
 * jid or a stanza id) that the rest of the app looks it up by.
 */
public interface CoreEntity {

    Long getId();

    String getEntityID();

    void setEntityID(String entityID);
}
