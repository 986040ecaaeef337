/*
 * Empty marker interface with no members.
 */
package app.activitypage.dialog;

public interface DialogMarker {

}
