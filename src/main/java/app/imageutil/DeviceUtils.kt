package app.imageutil

import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceUtils {
    /** A device ID from ANDROID_ID, or a random one when the device has none. */
    fun generate(context: Context): UUID {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty()) UUID.randomUUID() else UUID.nameUUIDFromBytes(androidId.toByteArray())
    }
}
