/*
 * Declares an empty class with no fields or methods.
 */
package app.http.request;

public class RequestMarker {}
