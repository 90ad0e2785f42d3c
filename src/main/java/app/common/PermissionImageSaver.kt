/*
 * Loads an image from a path with Glide and saves the resulting bitmap through ImageSaver, asking
 * for storage permissions first on older releases. Above API 29 the load starts at once. Otherwise
 * RxPermissions requests both storage permissions, and PermissionResultHandler starts the load
 * only if all are granted, or shows a toast asking for them.
 */
package app.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlenia.kmbaselib.base.BaseApplication
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionImageSaver {

    private class BitmapLoadTarget(private val activity: Activity) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            ImageSaver.saveImage(activity, resource)
        }
    }

    @SuppressLint("CheckResult")
    fun saveImageWithPermission(fragmentActivity: FragmentActivity, path: String) {
        // The check is strictly greater than Q, so Android 10 itself still goes through the
        // permission request.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            loadBitmap(fragmentActivity, path)
            return
        }
        RxPermissions(fragmentActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
            .READ_EXTERNAL_STORAGE)
            .subscribe(PermissionResultHandler(fragmentActivity, path))
    }

    private class PermissionResultHandler(
        private val activity: FragmentActivity, private val path: String
    ) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                // Any throwable from starting the load is swallowed, so the user sees nothing in
                // that case.
                try {
                    loadBitmap(activity, path)
                } catch (e: Throwable) {
                }
            } else {
                "请先打开应用的存储权限~".showShortToast(BaseApplication.baseApplication)
            }
        }
    }

    fun loadBitmap(activity: Activity, path: String) {
        // A blank or whitespace-only path returns without loading and without any feedback.
        if (path.isBlank()) return
        Glide.with(activity).asBitmap().load(path).into(BitmapLoadTarget(activity))
    }

}
