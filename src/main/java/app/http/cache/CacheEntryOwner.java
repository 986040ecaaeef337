/*
 * Declares an empty class that only implements CacheContract.Callback.
 */
package app.http.cache;

public class CacheEntryOwner implements CacheContract.Callback {}
