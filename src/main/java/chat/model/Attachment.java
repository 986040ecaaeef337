/*
 * Plain holder for an attachment's URL, MIME type and file name.
 */
package chat.model;

public final class Attachment {
	public String url;
	public String mimeType;
	public String fileName;
}
