package app.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import app.imageutil.AppConfig
import app.imageutil.LogUtils
import app.imageutil.PrefsHelper
import app.request.ToastUtil
import com.garlenia.concentration.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class WeChatShare {
    private var lastShareTime = 0L

    private var wxApi: IWXAPI? = null

    /**
     * Created and registered once per instance. Later calls reuse it whatever context they pass.
     */
    private fun ensureRegistered(context: Context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
            wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    /**
     * 拉起小程序
     * @param path 小程序路径
     */
    fun launchMiniProgram(context: Context, path: String? = "pages/addKefu/addKefu") {
        // Calls within 1000 ms of the last accepted one are ignored. The timestamp is updated even
        // when the app is not installed.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastShareTime < 1000) return
        lastShareTime = currentTimeMillis

        ensureRegistered(context)
        if (wxApi?.isWXAppInstalled != true) {
            ToastUtil.showToast("设备未安装微信")
            return
        }
        val req = WXLaunchMiniProgram.Req().apply {
            userName = "YOUR_MINI_PROGRAM_ID" // 原始ID
            // A null or blank path falls back to the customer-service page.
            val p = if (path.isNullOrBlank()) {
                "pages/addKefu/addKefu"
            } else path
            // Only the customer-service page gets extra parameters. For example,
            // "pages/addKefu/addKefu" becomes
            // "pages/addKefu/addKefu?new-client=3&new-platform=5&new-channel=27" when no channel
            // is stored. A path already containing "?a=1" gets "&" first.
            this.path = if (p.contains("pages/addKefu/addKefu")) {
                val sb = StringBuilder(p)
                if (!p.contains("?")) {
                    sb.append("?")
                }
                if (!sb.toString().endsWith("?")) {
                    sb.append("&")
                }
                // Falls back to "27" only when the stored value is null.
                val channel = PrefsHelper.getString(AppConfig.getChannelKey()) ?: "27"

                sb.append("new-client=3")
                sb.append("&new-platform=5")
                sb.append("&new-channel=$channel")
                // A kefu_id already in the path is kept. Otherwise one is added only if the model
                // has a non-blank id.
                if (!p.contains("kefu_id=")) {
                    KeFuManager.getInstance().keFuModel?.id?.takeIf {
                        it.isNotBlank()
                    }?.let {
                        sb.append("&kefu_id=$it")
                    }
                }
                // uid is appended only for a logged-in user.
                if (UserPrefs.instance.isLoggedIn()) {
                    sb.append("&uid=${UserPrefs.instance.getUserId()}")
                }
                sb.toString()
            } else p
            LogUtils.logInfo("req.path=========>${this.path}")
            miniprogramType = 0
        }
        wxApi?.sendReq(req)
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. When needRecycle is true the bitmap
     * is recycled after compressing and must not be used again.
     */
    fun bitmapToBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun sendPayRequest(context: AppCompatActivity, data: JSONObject) {
        ensureRegistered(context)
        if (wxApi?.isWXAppInstalled != true) {
            ToastUtil.showToast("设备未安装微信")
            return
        }
        val request = PayReq().apply {
            appId = "YOUR_WECHAT_APP_ID"
            partnerId = data.optString("partnerid")
            prepayId = data.optString("prepayid")
            // Package defaults to "Sign=WXPay" when absent. Other missing fields become "".
            packageValue = data.optString("package", "Sign=WXPay")
            nonceStr = data.optString("noncestr")
            timeStamp = data.optString("timestamp")
            sign = data.optString("sign")
            LogUtils.logInfoWithTag(this@WeChatShare.javaClass.simpleName, "appId:$appId;partnerId:$partnerId;prepayId:$prepayId;packageValue:$packageValue;nonceStr:$nonceStr;timeStamp:$timeStamp;sign:$sign")
        }
        wxApi?.sendReq(request)
    }

    /**
     * Home's advisor button for a logged-in user without an advisor: the add-advisor page of the
     * mini program.
     */
    fun openAdviserPage(context: Context) {
        EventReporter.reportEvent(context, "UM_Home_Adviser")
        launchMiniProgram(context)
    }

    /**
     * The intro page's advisor button: the same add-advisor page in WeChat.
     */
    fun openWeChat(context: Context) {
        launchMiniProgram(context)
    }

    /**
     * The VIP page's "查看支付结果": WeChat keeps the payment's receipt, so this opens WeChat.
     */
    fun showPaySuccess(context: Context) {
        ensureRegistered(context)
        if (wxApi?.isWXAppInstalled != true) {
            ToastUtil.showToast("设备未安装微信")
            return
        }
        wxApi?.openWXApp()
    }

    fun shareWebPage(context: Context, scene: Int) {
        ensureRegistered(context)
        if (wxApi?.isWXAppInstalled != true) {
            ToastUtil.showToast("设备未安装微信")
            return
        }
        val webpage = WXWebpageObject().apply {
            // 要分享的网页URL
            webpageUrl = "https://download.example/#/download"
        }

        val msg = WXMediaMessage(webpage).apply {
            title = "专注力测评"
            description = "权威性专注力水平测试系统"
            // The decoded logo is only used for these bytes, so it is recycled right after
            // encoding.
            thumbData = bitmapToBytes(BitmapFactory.decodeResource(context.resources, R.mipmap.icon_app_logo_round), true)
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "webapp"
            message = msg
            // Scene 1 posts to the timeline. Any other value sends to a chat session.
            this.scene = if (scene == 1) {//朋友圈
                SendMessageToWX.Req.WXSceneTimeline
            } else {//好友
                SendMessageToWX.Req.WXSceneSession
            }
        }
        wxApi?.sendReq(req)
    }

    companion object {
        /**
         * Lazy singleton, so the throttle timestamp and the registered api are shared by all
         * callers.
         */
        val instance by lazy { WeChatShare() }
    }
}
