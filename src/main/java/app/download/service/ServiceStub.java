/*
 * Memberless interface returned by ConnectionManager.getFileStore for its lazily created stub.
 */
package app.download.service;

public interface ServiceStub {
}
