/*
 * Memberless interface returned by ConnectionManager.getDataStore for its lazily created store.
 */
package app.download.service;

public interface DatabaseStub {
}
