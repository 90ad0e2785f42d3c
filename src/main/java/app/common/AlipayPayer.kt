/*
 * Runs an Alipay payment on a worker thread and reports the outcome on the main thread through one
 * stored callback. pay saves the callback and starts a thread that calls PayTask.payV2. The thread
 * sends the result map to a main-looper handler, which reports an event, calls the callback with a
 * success flag and then drops it. The shared instance holds only one callback slot, so a second
 * pay call made before the first result arrives replaces the first callback.
 */
package app.common

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import app.concentration.PayResult
import app.imageutil.LogUtils
import com.alipay.sdk.app.PayTask
import com.garlenia.kmbaselib.base.BaseApplication

class AlipayPayer {
     private var resultCallback: ((Boolean, String) -> Unit)? = null
     private val handler: Handler = object : Handler(Looper.getMainLooper()) {
          override fun handleMessage(msg: Message) {
               @Suppress("UNCHECKED_CAST")
               val payResult =
                    PayResult(msg.obj as MutableMap<String, String>)
               // Only status 9000 counts as success and 6001 as a cancel. Any other status is
               // reported as a failure with a message.
               when (payResult.resultStatus) {
                    "9000" -> {
                         EventReporter.reportPayEvent(BaseApplication.baseApplication, "UM_Pay_Success")
                         resultCallback?.invoke(true, "")
                    }
                    "6001" -> {
                         EventReporter.reportPayEvent(BaseApplication.baseApplication, "UM_Pay_Cancel")
                         resultCallback?.invoke(false, "支付取消")
                    }
                    else -> {
                         EventReporter.reportPayEvent(BaseApplication.baseApplication, "UM_Pay_Failed")
                         resultCallback?.invoke(false, "支付失败")
                    }
               }
               // Clearing the slot stops a finished payment's callback from being kept or invoked
               // again.
               resultCallback = null
          }
     }

     fun pay(
          activity: AppCompatActivity,
          info:
          String,
          mResult: (success: Boolean, msg: String) -> Unit
     ) {
          LogUtils.logInfoWithTag("alipay", "payInfo=========>" + info)
          resultCallback = mResult
          val alipay = Runnable {
               val payTask = PayTask(activity)
               val result = payTask.payV2(info, true)
               val msg = Message()
               msg.what = 0
               msg.obj = result
               handler.sendMessage(msg)
          }
          val thread = Thread(alipay)
          thread.start()
     }
     companion object {
          val instance  by  lazy {
               AlipayPayer()
          }
     }
}
