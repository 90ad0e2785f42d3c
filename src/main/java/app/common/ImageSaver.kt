/*
 * Saves a bitmap as a JPEG where the gallery can show it. saveImage first tries a MediaStore
 * insert, and falls back to writing a file under the app's external pictures directory and
 * registering that file with the gallery. The fallback runs when the insert yields no usable
 * entry, when compression fails, or when the insert throws. Each path reports its result with a
 * toast, and saveImage turns any throwable that escapes both paths into a failure toast.
 */
package app.common

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ImageSaver {


    /**
     * The display name and the date taken each come from a separate currentTimeMillis call, so two
     * saves made in the same millisecond get the same name.
     */
    private fun saveViaMediaStore(activity: Activity, bitmap: Bitmap,
        fallback: () -> Unit) {
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis())
            values.put(MediaStore.Images.Media.TITLE, "示例应用")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            // RELATIVE_PATH exists only from API 29 (Q), so older releases skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val insertUri =
                    activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            if (TextUtils.isEmpty(insertUri.toString())) {
                fallback()
                return
            }
            val outputStream = insertUri?.let { activity.contentResolver.openOutputStream(it) }
            // Quality 100 is the highest JPEG quality; a false result from compress sends the save
            // to the fallback.
            val isSaved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream?.close()
            if (isSaved) {
                Toast.makeText(activity, "保存成功，请您到 相册/图库 中查看", Toast.LENGTH_SHORT)
                        .show()
            } else {
                fallback()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            fallback()
        }
    }

    /**
     * The name is IMG, then the current millis, then .jpg, so a time of 123 ms gives IMG123.jpg.
     * Write errors are only logged, so the gallery insert below still runs against a file that may
     * be missing or partly written.
     */
    private fun saveToExternalFiles(context: Context, bitmap: Bitmap) {
        val filename = "IMG" + System.currentTimeMillis() + ".jpg"
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.path + "/" + filename)
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // insertImage copies the file into MediaStore; a FileNotFoundException here shows the
        // failure toast instead of the success one, and the scan broadcast is sent either way.
        try {
            //把刚生成的图片插入到相册
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, filename, null)
            Toast.makeText(context, "保存成功，请到 相册/图库 中查看", Toast.LENGTH_SHORT).show()
        } catch (ex: FileNotFoundException) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            ex.printStackTrace()
        }

        // 通知图库更新
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(file.path))))
    }

    fun saveImage(activity: Activity, bitmap: Bitmap) {
        try {
            saveViaMediaStore(activity, bitmap) {
                saveToExternalFiles(activity, bitmap)
            }
        } catch (e: Throwable) {
            "保存失败！".showLongToast(activity)
        }
    }
}
