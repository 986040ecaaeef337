/*
 * Empty class that declares no fields and no methods.
 */
package app.chatentry;

public class PageBase {
}
