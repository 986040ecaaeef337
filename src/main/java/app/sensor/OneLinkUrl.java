/*
 * Reads template and link IDs from a URI whose host contains onelink.me and whose path has exactly
 * two segments.
 */
package app.sensor;

import android.net.Uri;
import android.text.TextUtils;

public final class OneLinkUrl extends RetryingLoader {
    public String linkId;
    public Callback callback;

    public interface Callback {

    }

    public OneLinkUrl(Uri uri, AppConfig appConfig) {
        super(appConfig);
        if (!TextUtils.isEmpty(uri.getHost()) && !TextUtils.isEmpty(uri.getPath())) {
            // A path like "/abc/xyz" splits into ["", "abc", "xyz"], because the leading slash
            // yields an empty first element, so length 3 means two segments; otherwise linkId
            // stays null.
            String[] path = uri.getPath().split("/");
            if (uri.getHost().contains("onelink.me") && path.length == 3) {
                this.templateId = path[1];
                this.linkId = path[2];
            }
        }
    }
}
