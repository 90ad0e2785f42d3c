/*
 * Checks runtime permissions against their granted state and asks the system for permissions in
 * one request.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 权限检查/请求。
 */
object PermissionHelper {

    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasAllPermissions(activity: Activity, permissions: Array<String>): Boolean {
        // An empty array gives true.
        return permissions.all { hasPermission(activity, it) }
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        // Below API 23 permissions are granted at install time, so no request is made and no
        // result for requestCode ever arrives.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
