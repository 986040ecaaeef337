/*
 * Resolves an http(s) URL that DownloadCache already holds to its cached path. Any other value is
 * returned unchanged, including null and empty strings.
 */
package app.format;

import android.text.TextUtils;

import com.live.videochat.india.R;

import app.download.service.DownloadCache;

public final class UrlUtils {
   public static String resolveUrl(String url) {
      return TextUtils.isEmpty(url) || !url.startsWith("http") || !DownloadCache.getInstance().isCached(url) ? url : DownloadCache.getInstance().getCachedPath(url);
   }

   /**
    * True only when url is the ic_none drawable's resource id written as decimal text.
    */
   public static boolean isNoneIcon(String url) {
      return TextUtils.equals(url, String.valueOf(R.drawable.ic_none));
   }
}
