/*
 * A base Android view model that holds page state in LiveData fields and sends one-time requests
 * to its page through the SingleLiveEvent fields grouped in UIChangeLiveData. The page is asked to
 * show or dismiss a loading dialog, finish, or go back. Bound click commands call the open
 * dataRefresh and finish methods, so subclasses change click behaviour by overriding those
 * methods. launchOnUI runs suspend blocks in viewModelScope, which is cancelled when the view
 * model is cleared.
 */
package com.garlenia.kmbaselib.base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.imageutil.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.rxbus.event.SingleLiveEvent

open class KmBaseViewModel(application: Application) : AndroidViewModel(application) {

    // 数据是否为空
    var dataIsEmpty: MutableLiveData<Boolean> = MutableLiveData(true)

    // wifi
    var isWifi: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The initial value is read from AppConfig.state() once, when the view model is constructed.
     */
    var dataState = MutableLiveData(AppConfig.state())
    var netIsError = MutableLiveData(false)

    var shareDialog: SingleLiveEvent<Any> = SingleLiveEvent()

    // 下一步：开始拍摄
    var goPlayCamera: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // 获取token
    var token = AppConfig.token()

    /**
     * This calls dataRefresh, which is empty here, so the click has no effect unless a subclass
     * overrides dataRefresh.
     */
    var dataIsEmptyRefreshClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            dataRefresh()
        }
    })

    /**
     * Subclasses override this to reload their data, for example after the empty-state refresh
     * click.
     */
    open fun dataRefresh() {

    }

    fun dismissDialog() {
        // Posts null because the event's type is Void and it carries no data.
        baseUIChangeListener.dismissDialogEvent?.postValue(null)
    }

    /**
     * 关闭界面
     */
    open fun finish() {
        // Unlike the dialog methods, this fires the event with call() rather than postValue.
        baseUIChangeListener.finishEvent?.call()
    }

    /**
     * 黑色返回按钮点击事件
     */
    var blackClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    /**
     * Built on first access, usually from the first UI request helper that is called.
     */
    val baseUIChangeListener: UIChangeLiveData by lazy {
        UIChangeLiveData()
    }

    /**
     * The view model's requests to its page: show or dismiss the loading dialog, finish, go back.
     */
    class UIChangeLiveData {
        val showDialogEvent = SingleLiveEvent<String>()
        val dismissDialogEvent = SingleLiveEvent<Void>()
        val finishEvent = SingleLiveEvent<Void>()
        val onBackPressedEvent = SingleLiveEvent<Void>()
    }


    /**
     * 默认在主线程中加载
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            // The block runs with the launched coroutine as its receiver, so it can start child
            // coroutines in the same scope.
            block()
        }
    }

    /**
     * 关闭返回事件处理
     */
    fun onBackPressed() {
        baseUIChangeListener.onBackPressedEvent?.call()
    }

    /**
     * 加载对话框显示
     */
    fun showDialog() {
        // Uses the default loading text.
        showDialog("加载中...")
    }

    /**
     * 加载对话框显示，可自定义文字
     */
    fun showDialog(title: String) {
        // The title is sent as the event value, so the page can show it in the dialog.
        baseUIChangeListener.showDialogEvent?.postValue(title)
    }
}
