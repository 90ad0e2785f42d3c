/*
 * Drives a profile settings screen: each click command posts a tag on pickEvent for the view to
 * act on, and updateUser sends the fields held in userInfo to the repository and copies the
 * changed ones into the LiveData fields. Changing the avatar takes three steps in order.
 * fetchQcloudSts requests temporary storage credentials for the picked file and stores them in the
 * fields, uploadReadyEvent signals that they are set, and startUpload sends the file to a COS
 * bucket with them. When the upload succeeds, userInfo is rebuilt with only the avatar and
 * updateUser runs. Both requests share one pattern of builder callbacks and coroutine exception
 * handling.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.business.bean.QCDoudStsBean
import com.garlenia.kmbaselib.business.bean.UpDataUserBean
import com.garlenia.kmbaselib.business.network.AppDataRepository
import com.garlenia.kmbaselib.business.network.AppInjection
import com.garlenia.kmbaselib.rxbus.event.SingleLiveEvent
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import app.request.NetworkRequestBuilder
import app.request.ApiCodes
import app.request.ToastUtil
import app.imageutil.AppConfig
import app.imageutil.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.channels.FileChannel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest

class SettingVM(application: Application) : KmBaseViewModel(application) {
    /**
     * Start and expiry of the temporary credentials, copied from the STS response in
     * fetchQcloudSts and handed to SessionQCloudCredentials in startUpload.
     */
    var startTime: Long=0
    var expiredTime: Long =0
    var context: Context? = null// 上下文对象，需指定使用
    /**
     * Set to true on every updateUser call and never cleared in this class, so it records whether
     * any update was attempted.
     */
    var userChanged = false
    /**
     * The fields the next updateUser call sends. A null field is passed as null to upDataAuthUser,
     * and the success step skips its LiveData.
     */
    var userInfo: UpDataUserBean? = null
    val avatarLive = MutableLiveData<String>()
    val nicknameLive = MutableLiveData<String>()
    val sexLive = MutableLiveData<String>()
    val ageLive = MutableLiveData<String>()
    val eduLive = MutableLiveData<String>()
    var eduIndex= 1
    val childNameLive = MutableLiveData<String>()
    val mobileLive = MutableLiveData<String>()
    val userJsonEvent = SingleLiveEvent<String>()
    val userLive=MutableLiveData<UpDataUserBean>()
    val avatarPathEvent = SingleLiveEvent<String>()
    private val repository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }


    /**
     * Carries a tag naming the field the user tapped: "headImg", "nickName", "sex", "age", "edu"
     * or "name", each posted by the matching command below.
     */
    val pickEvent = SingleLiveEvent<String>()
    val headImgCommand = BindingCommand<Boolean>(BindingAction {
        //处理与ＵＩ交互,选择头像逻辑，写在这里
        pickEvent.value= "headImg"
    })

    val nickNameCommand = BindingCommand<Boolean>(BindingAction {
        //处理与ＵＩ交互,选择昵称逻辑，写在这里
        pickEvent.value= "nickName"
    })

    val logoutEvent = SingleLiveEvent<Boolean>()
    /**
     * Only signals the view through logoutEvent; no logout work happens in this class.
     */
    val dialogCommand = BindingCommand<Boolean>(BindingAction {
        logoutEvent.value = true
    })

    val sexCommand = BindingCommand<Boolean>(BindingAction {
        //处理与ＵＩ交互,选择性别逻辑，写在这里
        pickEvent.value= "sex"
    })
    val ageCommand = BindingCommand<Boolean>(BindingAction {
        pickEvent.value= "age"
    })
    val eduCommand = BindingCommand<Boolean>(BindingAction {
        pickEvent.value= "edu"

    })
    val nameCommand = BindingCommand<Boolean>(BindingAction {
        pickEvent.value= "name"
    })
    private var uploadTask: COSXMLUploadTask? = null
    /**
     * region through filePath are written together by fetchQcloudSts's success step and read by
     * startUpload, so startUpload depends on a successful STS request first.
     */
    var region = ""

    // 设置时丢弃传入值，读取时返回 key
    var appId: String
        get() {
            return key
        }
        set(value) {
        }

    var tmpSecretId = ""
    var tmpSecretKey = ""
    var sessionToken = ""
    var bucket = ""
    var key = ""
    var filePath = ""
    /**
     * Set from the upload result and shown in avatarLive once updateUser succeeds; it becomes an
     * empty string when the result has no URL.
     */
    var accessUrl: String=""
    val uploadResultEvent = SingleLiveEvent<String>()
    private var cosXmlService: CosXmlService? = null
    private var transferManager: TransferManager? = null
    private var transferConfig: TransferConfig? = null
    /**
     * Fires after the STS request succeeds, telling observers that the credential and target
     * fields are ready for startUpload.
     */
    val uploadReadyEvent = SingleLiveEvent<Boolean>()

    /**
     * 开始上传
     */
    fun startUpload() {
        // 1024 * 1024 * 5 = 5,242,880 bytes is the file size threshold at which the transfer
        // manager splits an upload into parts.
        transferConfig =
            TransferConfig.Builder().setDivisionForUpload(1024 * 1024 * 5).build()
        val cosXmlServiceConfig = CosXmlServiceConfig.Builder()
            .setRegion(region)
            .isHttps(true)
            .builder()

        // context must be set before this call, because the service is built with it.
        cosXmlService = CosXmlService(
            context, cosXmlServiceConfig,
            object : BasicLifecycleCredentialProvider() {
                // The fields are read when the provider asks for credentials, not when startUpload
                // runs, so values written later by another fetchQcloudSts would be used then.
                override fun fetchNewCredentials(): QCloudLifecycleCredentials {
                    return SessionQCloudCredentials(
                        tmpSecretId,
                        tmpSecretKey,
                        sessionToken,
                        startTime,
                        expiredTime
                    )
                }
            })

        transferManager = TransferManager(cosXmlService, transferConfig)

        uploadTask = transferManager!!.upload(bucket, key, filePath, null)

        uploadTask?.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onFail(
                request: CosXmlRequest?,
                exception: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                // A failed upload only closes the dialog. No toast is shown and updateUser is not
                // called.
                Log.e("aaaaaaaaaaonFail", "$exception -$serviceException")

                dismissDialog()
            }

            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                this@SettingVM.accessUrl = result?.accessUrl ?: ""
                // appId returns key, so the server receives the object key as the avatar, while
                // avatarLive later shows accessUrl.
                userInfo = UpDataUserBean(
                    nickname = null,
                    avatar = appId,
                    age = null,
                    sex = null,
                    mobile = null,
                    child_name = null,
                    edu = null,
                    code = null
                )
                // Only avatar is non-null here, so the success step of updateUser updates
                // avatarLive and skips every other field.
                updateUser()
            }
        })
    }

    fun updateUser(
    ) {
        userChanged = true
        // A fresh builder per call keeps callbacks from separate updates apart.
        val requestDataBuilder = NetworkRequestBuilder<UpDataUserBean>()
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            LogUtils.logErrorWithTag("异常处理", "Caught\u00a0${exception}")
            // Network exceptions report code -1 through loadFailure and also call
            // loadFailureDefault with -520 when it is set. Other exceptions go to the else branch.
            when (exception) {
                is UnknownHostException -> {
                    requestDataBuilder.loadFailure(null, -1, "网络异常")
                    requestDataBuilder.loadFailureDefault?.invoke(
                        null, -520,
                        "网络异常"
                    )
                }
                is ConnectException -> {
                    requestDataBuilder.loadFailure(null, -1, "网络连接异常")
                    requestDataBuilder.loadFailureDefault?.invoke(
                        null, -520,
                        "网络连接异常"
                    )
                }
                is SocketTimeoutException -> {
                    requestDataBuilder.loadFailure(null, -1, "连接超时")
                    requestDataBuilder.loadFailureDefault?.invoke(
                        null, -520,
                        "连接超时"
                    )
                }
                else -> {
                    val message = exception.message
                    Log.e("========", message.toString())
                    var isTokenException = false
                    // An exception message containing "Authorization" is reported with code -200
                    // and a re-login message. Any other message, or a null one, gives a generic
                    // server error.
                    if (message?.contains("Authorization") == true) {
                        isTokenException = true
                    }
                    if (isTokenException) {
                        requestDataBuilder.loadFailure(
                            null, -200,
                            "请重新登录"
                        )
                    } else {
                        requestDataBuilder.loadFailure(null, -1, "服务器异常")
                    }
                }
            }
            // The end step still runs after a caught exception, so updateUser's dialog is dismissed
            // on every path.
            requestDataBuilder.endNetworkRequest()
        }

        /**
         * 第一步：给出自动请求api
         */
        requestDataBuilder.setSendRequestApi {
            // The fields are passed in this fixed order, which differs from the constructor order
            // used in startUpload, so any new field must be matched by position.
            repository.upDataAuthUser(
                userInfo?.nickname,
                userInfo?.avatar,
                userInfo?.sex,
                userInfo?.mobile,
                userInfo?.edu,
                userInfo?.child_name,
                userInfo?.code,
                userInfo?.age
            )
        }
        /**
         * 第二步：如果需要开启UI，需要监听开启网络请求
         */
        requestDataBuilder.setStartNetworkRequestDirect {

        }

        /**
         * 第三步：处理成功
         */
        requestDataBuilder.setLoadSuccess { bean, _ ->
            if (bean != null) {
                // The avatar is shown from accessUrl rather than from the sent value, because the
                // sent value is the object key.
                if (userInfo?.avatar != null){
                    avatarLive.value=accessUrl
                }
                if (userInfo?.sex != null){
                    // The label comes from the response bean, not from userInfo: "1" maps to 男,
                    // "2" maps to 女, and anything else maps to 未选择.
                    sexLive.value = when(bean.sex){
                        "1"-> "男"
                        "2" -> "女"
                        else -> "未选择"
                    }
                }
                userInfo?.age?.let {
                    // For example, an age of "7" is shown as "7岁".
                    ageLive.value = it+"岁"
                }
                userInfo?.nickname?.let {
                    nicknameLive.value = it
                }
                userInfo?.child_name?.let {
                    childNameLive.value = it
                }
                userInfo?.edu?.let {
                    // A non-numeric edu makes toInt throw inside the coroutine, and the exception
                    // handler's else branch then reports it.
                    eduLive.value = AppConfig.getEduName(it.toInt())
                }

            }
        }
        /**
         * 第四步：处理失败
         */
        requestDataBuilder.setLoadFailure { _, _, msg ->
            if (msg != null) {
                ToastUtil.showToast(msg)
            }
        }
        /**
         * 第五步：结束请求
         */
        requestDataBuilder.setEndNetworkRequest {
            dismissDialog()
        }

        // The steps run in order: start hook, request, then success or failure, then the end hook.
        // If an exception is thrown, the handler replaces the rest of this sequence.
        viewModelScope.launch(exceptionHandler) {
            requestDataBuilder.startNetworkRequest()
            val response = requestDataBuilder.sendRequestApi()
            // A null response has a null code, so it goes to loadFailure with null data, code and
            // message. The updateUser failure step then shows no toast.
            if (response?.code == ApiCodes.successCode) {
                requestDataBuilder.loadSuccess(response.data, response.msg ?: "请求成功")
            } else {
                requestDataBuilder.loadFailure(response?.data, response?.code, response?.msg)
            }
            requestDataBuilder.endNetworkRequest()
        }
    }

    /**
     * Returns an empty string for a null file, null if reading or hashing throws, and otherwise a
     * 32-character lowercase hex MD5 of the whole file.
     */
    fun calculateMd5(file: File?): String? {
        if (file == null) {
            return ""
        }
        var inputStream: FileInputStream? = null
        try {

            inputStream = FileInputStream(file)
            // Maps the full file length read-only, so the digest covers every byte without a read
            // loop. A zero-length file maps zero bytes.
            val buffer = inputStream.channel.map(
                FileChannel.MapMode.READ_ONLY,
                0, file.length()
            )
            val digest = MessageDigest.getInstance("MD5")
            digest.update(buffer)
            // Signum 1 keeps the digest positive. Leading zero digits are padded back, so a
            // digest whose first byte is 0x0a still gives 32 hex characters.
            return BigInteger(1, digest.digest()).toString(16).padStart(32, '0')
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Closing in finally runs on both the success and exception paths. A close failure
                // is only printed, so the return value stays the same.
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached only after an exception. The caller turns this null into an empty string, just
        // as it sends one for a null file.
        return null
    }
    /**
     * Requests upload credentials for file, with ext as its extension. On success it fills the
     * upload fields and fires uploadReadyEvent. On failure it shows the message and closes the
     * dialog.
     */
    fun fetchQcloudSts(file:File?,ext:String){

        val requestDataBuilder = NetworkRequestBuilder<QCDoudStsBean>()
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            LogUtils.logErrorWithTag("异常处理", "Caught\u00a0${exception}")
            when (exception) {
                is UnknownHostException -> {
                    requestDataBuilder.loadFailure(null, -1, "网络异常")
                    requestDataBuilder.loadFailureDefault?.invoke(
                        null, -520,
                        "网络异常"
                    )
                }
                is ConnectException -> {
                    requestDataBuilder.loadFailure(null, -1, "网络连接异常")
                    requestDataBuilder.loadFailureDefault?.invoke(
                        null, -520,
                        "网络连接异常"
                    )
                }
                is SocketTimeoutException -> {
                    requestDataBuilder.loadFailure(null, -1, "连接超时")
                    requestDataBuilder.loadFailureDefault?.invoke(
                        null, -520,
                        "连接超时"
                    )
                }
                else -> {
                    val message = exception.message
                    Log.e("========", message.toString())
                    var isTokenException = false
                    if (message?.contains("Authorization") == true) {
                        isTokenException = true
                    }
                    if (isTokenException) {
                        requestDataBuilder.loadFailure(
                            null, -200,
                            "请重新登录"
                        )
                    } else {
                        requestDataBuilder.loadFailure(null, -1, "服务器异常")
                    }
                }
            }
            requestDataBuilder.endNetworkRequest()
        }

        /**
         * 第一步：给出自动请求api
         */
        requestDataBuilder.setSendRequestApi {
            // Sends the extension, the file size in bytes as a decimal string, the literal
            // "avatar" and the file's MD5. The lambda runs inside the coroutine, so a failure here
            // goes to the exception handler.
            repository.getQdcloudSts(
                ext,
                file!!.length().toString(),
                "avatar",
                calculateMd5(file) ?: ""
            )
        }
        /**
         * 第二步：如果需要开启UI，需要监听开启网络请求
         */
        requestDataBuilder.setStartNetworkRequestDirect {
            // The dialog opened here is not closed on success, because the end step below is
            // empty. It stays up through startUpload and closes either in the upload's onFail or
            // in updateUser's end step.
            showDialog()
        }

        /**
         * 第三步：处理成功
         */
        requestDataBuilder.setLoadSuccess { bean, _ ->
            if (bean != null) {
                // The local path is stored so that startUpload uploads this same file.
                val path= file!!.path
                        region = bean.Region
                        tmpSecretId = bean.tmpSecretId
                        tmpSecretKey = bean.tmpSecretKey
                        sessionToken = bean.sessionToken
                        bucket = bean.Bucket
                        key = bean.key
                        // This assignment has no effect because the appId setter ignores its
                        // value. Reads of appId still return key.
                        appId = bean.appId
                        filePath = path
                        startTime = bean.startTime
                        expiredTime = bean.expiredTime


            }
            // Called even when bean is null, in which case the fields keep their previous values.
            uploadReadyEvent.call()
        }
        /**
         * 第四步：处理失败
         */
        requestDataBuilder.setLoadFailure { _, _, msg ->
            if (msg != null) {
                ToastUtil.showToast(msg)
            }
            // The failure step closes the dialog itself, because the end step does nothing.
            // Exception paths also reach this step through loadFailure.
            dismissDialog()
        }
        /**
         * 第五步：结束请求
         */
        requestDataBuilder.setEndNetworkRequest {
        }

        // On success the end step leaves the dialog open for the upload that follows. Failures
        // close it through the failure step.
        viewModelScope.launch(exceptionHandler) {
            requestDataBuilder.startNetworkRequest()
            val response = requestDataBuilder.sendRequestApi()
            if (response?.code == ApiCodes.successCode) {
                requestDataBuilder.loadSuccess(response.data, response.msg ?: "请求成功")
            } else {
                requestDataBuilder.loadFailure(response?.data, response?.code, response?.msg)
            }
            requestDataBuilder.endNetworkRequest()
        }
    }
}
