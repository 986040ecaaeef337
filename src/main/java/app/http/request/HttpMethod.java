/*
 * Lists the four methods HttpCall sends; each constant's name is the HTTP verb.
 */
package app.http.request;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
