/*
 * Reads the installed package's integer version code through the deprecated PackageInfo field.
 */
package app.imageutil

import android.content.Context

object VersionHelper {
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context) =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
