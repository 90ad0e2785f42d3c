/*
 * Runs a short launcher countdown, then opens the main screen and calls finish. The subscription
 * handle is kept so that clearing the view model can stop a countdown that is still running.
 */
package com.garlenia.kmbaseui.viewmodel

import android.app.Application
import app.imageutil.RxUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class LauncherViewModel(application: Application) : KmBaseViewModel(application) {
    private var disposable: Disposable? = null

    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    fun startCountdown() {
        // 倒计时 3 2 1，结束后进入主页
        val count = 3L
        // interval emits t = 0, 1, 2 one second apart, take(3) stops after the third, and map
        // turns them into 3, 2, 1. Completion comes about two seconds after subscribing.
        RxUtils.applySchedulers(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map { t -> count - t })
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        setDisposable(d)
                    }

                    override fun onNext(secondsLeft: Long) {}

                    // An error leads to the main screen just as completion does.
                    override fun onError(e: Throwable) {
                        goToMain()
                    }

                    override fun onComplete() {
                        goToMain()
                    }
                })
    }

    // Leaving the launcher ends the countdown, so it no longer opens the main screen.
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun goToMain() {
        ARouter.getInstance().build("/app/MainActivity").navigation()
        finish()
    }
}
