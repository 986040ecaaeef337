/*
 * Bundles an AnchorItem with source and detail strings so they travel together as one value.
 */
package app.discovery.model;

public class AnchorPayload {

    public AnchorItem anchor;
    public String source;
    public String detail;

    public AnchorPayload(AnchorItem anchor, String source, String detail) {
        this.anchor = anchor;
        this.source = source;
        this.detail = detail;
    }
}
