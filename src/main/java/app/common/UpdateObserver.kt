package app.common

import app.imageutil.AppContextHolder
import app.imageutil.VersionHelper
import com.garlenia.kmbaselib.business.bean.UpdataInfoBean
import io.reactivex.observers.DisposableObserver
import okhttp3.ResponseBody
import org.json.JSONObject

class UpdateObserver(val block: (updataInfoBean: UpdataInfoBean) -> Unit) : DisposableObserver<ResponseBody>() {
    override fun onComplete() {
    }

    /**
     * Missing keys read as 0 or "", so a response without versionCode never reaches the callback.
     * Parse failures are swallowed and nothing is shown.
     */
    override fun onNext(t: ResponseBody) {
        try {
            JSONObject(t.string()).optJSONObject("data")?.run {
                if (VersionHelper.getVersionCode(AppContextHolder.context) < optInt("versionCode")) {
                    block(UpdataInfoBean().apply {
                        setUrl(optString("url"))
                        setVersionCode(optInt("versionCode"))
                        setVersionName(optString("versionName"))
                        setForceUpdate(optInt("is_must"))
                        setDescription(optString("desc"))
                    })
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
