/*
 * Resolves a cache directory path, preferring the app's external cache directory and falling back
 * to the internal one when that lookup throws or gives an empty path.
 */
package app.imageutil;

import android.content.Context;
import android.text.TextUtils;

public class CacheDirs {
    public static String getCachePath(Context context) {
        String cachePath;
        try {
            // getExternalCacheDir() can return null when shared storage is unavailable, and the
            // resulting exception sends control to the catch.
            cachePath = context.getExternalCacheDir().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        if (TextUtils.isEmpty(cachePath)) {
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }
}
