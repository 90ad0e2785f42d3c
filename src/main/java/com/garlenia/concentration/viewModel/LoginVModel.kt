/*
 * Drives a phone-and-SMS-code login screen. The two text-change commands store each input and
 * recompute submitEnabled. The SMS command checks the agreement box and the phone length, then
 * requests a code; any response starts a 60-second countdown that locks the code button. The login
 * command checks the inputs again, posts phone and code, and parses the JSON reply. On success it
 * stores the session (raw JSON in MMKV, UserPrefs, access token), tells other screens through
 * EventBus or opens the main route, and finishes the page; onCleared cancels the countdown.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.common.EventReporter
import app.common.KeFuManager
import app.common.UserInfoUtils
import app.common.UserPrefs
import event.LoginEvent
import app.imageutil.AppConfig
import app.imageutil.LogUtils
import app.request.ApiCodes
import app.request.ToastUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.kmbaselib.base.AppManager
import com.garlenia.kmbaselib.base.BaseApplication
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.binding.commend.BindingConsumer
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.business.bean.LoginBean
import com.garlenia.kmbaselib.business.bean.LoginError
import com.garlenia.kmbaselib.business.network.AppInjection
import com.garlenia.kmbaselib.business.network.RxSchedulersHelper
import com.garlenia.kmbaselib.rxbus.event.SingleLiveEvent
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson
import okhttp3.ResponseBody

/**
 * 登录页 ViewModel
 */
class LoginVModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Set to true only on a successful login, before any of the session data is stored.
     */
    val loginSuccessEvent = SingleLiveEvent<Boolean>()
    /**
     * Only validateInputs writes this, so it changes only when a phone or code text-change command
     * fires.
     */
    val submitEnabled = MutableLiveData(false)

    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    /**
     * Shows either the idle label or the remaining seconds; the countdown timer is the only writer
     * after init.
     */
    val codeButtonText = MutableLiveData<String>()
    val canSendCode = MutableLiveData(true)
    /**
     * Sent as the LoginEvent target only when a home-main screen exists and no main screen does;
     * by default it is empty.
     */
    var returnTarget: String = ""
    val inputEnabled = MutableLiveData(true)
    /**
     * Starts false, so the user must tick the agreement before either command does anything.
     */
    val agreementChecked = MutableLiveData(false)

    /** 初始化：获取验证码 */
    init {
        codeButtonText.value = "获取验证码"
        canSendCode.value = true
    }

    /** MMKV 获取 */
    val mmkv by lazy { MMKV.defaultMMKV() }

    private fun validateInputs() {
        // Both fields count as filled once they have more than three characters. For example,
        // "1234" passes but "123" does not. The stricter 11-digit phone check is left to login and
        // sendSms.
        val phoneValid = !phone.value.isNullOrBlank() && (phone.value?.length ?: 0) > 3
        val codeValid = !code.value.isNullOrBlank() && (code.value?.length ?: 0) > 3
        submitEnabled.value = phoneValid && codeValid
    }

    /** 获取短信倒计时 60s */
    val countDownTimer = object : CountDownTimer(1 * 60 * 1000, 1000) {
        // Resets the button once the full 60 seconds have run, so the user can request a new code.
        override fun onFinish() {
            codeButtonText.value = "获取验证码"
            canSendCode.value = true
        }

        // Called every 1000 ms. The seconds use integer division, so 59500 ms left shows "59s".
        override fun onTick(millisUntilFinished: Long) {
            // Writes the disabled state only on the first tick, not on every second, which avoids
            // firing observers each time.
            if (canSendCode.value != false) {
                canSendCode.value = false
            }
            codeButtonText.value = "${millisUntilFinished / 1000}s"
        }
    }

    /** 登录，成功后关闭页面并记录本地 */
    fun login() {
        // The checks run in order and stop at the first failure. A missing phone is reported
        // before a missing code, and the code's length is never checked here.
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtil.show("请输入手机号")
            return
        } else if (TextUtils.isEmpty(code.value)) {
            ToastUtil.show("请输入验证码")
            return
        } else if ((phone.value ?: "").length > 11 || (phone.value
                ?: "").length < 11
        ) {
            // Any length other than exactly 11 ends here. For example, a 10-digit or 12-digit
            // number shows this toast and sends no request.
            ToastUtil.show("请输入11位手机号")
            return
        }
        AppInjection.provideAppDataRepository()
            .getHistData(AppConfig.loginUrl(), phone.value ?: "", code.value ?: "")
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(t: ResponseBody) {
                    // The body is read once into a string, so the same text can be parsed as
                    // LoginBean and again as LoginError in the catch block.
                    val respString = t.string()
                    try {
                        // Only a reply that looks like a JSON object is parsed. Any other body,
                        // including an empty one, ends onNext silently with no toast.
                        if (!respString.isNullOrEmpty() && respString.trim().startsWith("{") && respString.trim()
                                .endsWith("}")
                        ) {
                            val respData =
                                Gson().fromJson(respString, LoginBean::class.java)
                            // A null bean, a code other than ApiCodes.successCode or a missing
                            // data field are all treated as failures. The server message is shown,
                            // or an empty toast if there is none.
                            if (respData == null || respData.code != ApiCodes.successCode || respData.data == null) {
                                ToastUtil.show(respData?.message ?: "")
                            } else {
                                loginSuccessEvent.value = true
                                // Stores the full raw response text under the user-info key, not
                                // the parsed bean.
                                mmkv.encode(
                                    AppConfig.AppKeys.userInfoKey(),
                                    respString
                                )
                                UserPrefs.instance.saveLogin(respData)
                                // The EventMsg is posted from the upload callback, so it may
                                // arrive after the navigation and finish() below.
                                KeFuManager.getInstance().uploadCommonUser {
                                    org.greenrobot.eventbus.EventBus.getDefault().post(app.event.EventMsg(1, "main"))
                                }
                                AppConfig.saveAccessToken(respData.data.access_token)
                                EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Event_Login")
                                // A new_user value of exactly "1" also records a registration
                                // event, on top of the login event above.
                                if (respData.data.user.new_user == "1") {
                                    EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Event_Register")
                                }
                                // The routing depends on which screens are open. An existing main
                                // screen gets a sticky LoginEvent tagged "main". Otherwise a
                                // home-main screen gets a normal LoginEvent with returnTarget.
                                // With neither, the main activity route is opened.
                                if (AppManager.instance.isHaveMain()) {
                                    org.greenrobot.eventbus.EventBus.getDefault()
                                        .postSticky(LoginEvent(1, "main"))
                                } else if (AppManager.instance.isHaveHomeMain()) {
                                    org.greenrobot.eventbus.EventBus.getDefault()
                                        .post(LoginEvent(1, returnTarget))
                                } else {
                                    ARouter.getInstance().build("/app/MainActivity").navigation()
                                }
                                UserInfoUtils.fetchPurchasedInfo(null, false, null)
                                // The page closes only on the success branch; every failure leaves
                                // the user on the screen.
                                finish()
                            }
                        }
                    } catch (err: Exception) {
                        err.printStackTrace()
                        // Parsing failures, such as a bean shape mismatch, fall back to reading
                        // the same text as a LoginError to show its message.
                        val loginError = Gson().fromJson(respString, LoginError::class.java)
                        ToastUtil.show(loginError?.message ?: "")
                    }
                }

                // Network failures are printed and told to the user.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    ToastUtil.show("网络异常")
                }

                override fun onComplete() {
                }
            })
    }

    var loginCommand: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Only an explicit false blocks login. A null value would let it go ahead.
        if (agreementChecked.value == false) {
            ToastUtil.show("请先阅读并同意用户协议与隐私政策")
        } else {
            login()
        }
    })

    /** 发送短信验证码，成功后开始 60s 倒计时 */
    var smsCommand: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Uses the same agreement gate as loginCommand, so no SMS is requested until the box is
        // ticked.
        if (agreementChecked.value == false) {
            ToastUtil.show("请先阅读并同意用户协议与隐私政策")
        } else {
            sendSms()
        }
    })

    /**
     * Checks only the phone, which must be exactly 11 characters. The code field plays no part.
     */
    fun sendSms() {
        if (TextUtils.isEmpty(phone.value)) {
            ToastUtil.show("请输入手机号")
            return
        } else if ((phone.value ?: "").length > 11 || (phone.value ?: "").length < 11) {
            ToastUtil.show("请输入11位手机号")
            return
        }
        AppInjection.provideAppDataRepository().getSmsdata(AppConfig.smsUrl(), phone.value ?: "")
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(t: ResponseBody) {
                    // The countdown starts on any response, before the body is read or checked, so
                    // the button locks even if the server reports an error.
                    countDownTimer.start()
                    try {
                        val respString = t.string()
                        if (!respString.isNullOrEmpty() && respString.trim().startsWith("{") && respString.trim()
                                .endsWith("}")
                        ) {
                            // A JSON-looking reply is only written to the log. Its content does
                            // not change what the user sees.
                            LogUtils.logError(respString)
                        }
                    } catch (err: Exception) {
                        err.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {
                    // Unlike login, a failed SMS request shows no toast and does not start the
                    // countdown, so the button stays usable.
                    e.printStackTrace()
                }

                override fun onComplete() {
                }
            })
    }

    fun onAgreementChanged(checked: Boolean) {
    }

    /**
     * Every edit overwrites phone and re-runs validateInputs, which keeps submitEnabled in step
     * with both fields.
     */
    val phoneChangedCommand = BindingCommand(
        BindingConsumer<String> { newPhone ->
            phone.value = newPhone
            validateInputs()
        }
    )

    val codeChangedCommand = BindingCommand(
        BindingConsumer<String> { newCode ->
            code.value = newCode
            validateInputs()
        }
    )

    /**
     * Closes the page directly, with no checks and no timer handling here.
     */
    var closeCommand: BindingCommand<Boolean> = BindingCommand(BindingAction { finish() })

    // The countdown ends with the page, so it no longer holds or updates this view model.
    override fun onCleared() {
        super.onCleared()
        countDownTimer.cancel()
    }
}
