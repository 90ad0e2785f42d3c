/*
 * Attaches one throwable as suppressed by another, calling addSuppressed directly when the
 * reflectively read SDK level is at least 19, else delegating to the base class.
 */
package app.compat

import platform.SuppressionBase

internal open class SuppressionCompat : SuppressionBase() {

  private fun isSdkAtLeast(sdkVersion: Int): Boolean {
    val sdkInt = SdkVersionHolder.sdkInt
    return sdkInt == null || sdkInt >= sdkVersion
  }

  override fun suppress(cause: Throwable, exception: Throwable) {
    if (isSdkAtLeast(19)) {
      cause.addSuppressed(exception)
    } else {
      super.suppress(cause, exception)
    }
  }

  private object SdkVersionHolder {
    val sdkInt: Int?

    init {
      val value = try {
        Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null)
      } catch (_: Throwable) {
        null
      }
      // A missing field, a non-Int value or a value of zero or less leaves null, which
      // isSdkAtLeast treats as new enough.
      sdkInt = (value as? Int)?.takeIf { it > 0 }
    }
  }
}
