/*
 * Release details. The code string is parsed by Integer.valueOf, so non-numeric or null input
 * throws NumberFormatException.
 */
package chat.model;

public final class VersionInfo {
	public String url;
	public String notes;
	public String name;
	public int code;

	public VersionInfo(String name, String url, String code, String notes) {
		this.name = name;
		this.url = url;
		this.code = Integer.valueOf(code);
		this.notes = notes;
	}
}
