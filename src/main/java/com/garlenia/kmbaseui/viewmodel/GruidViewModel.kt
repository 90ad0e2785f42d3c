package com.garlenia.kmbaseui.viewmodel

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.rxbus.event.SingleLiveEvent

class GruidViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Starts with no value, so it must be set before anything unwraps it with !!.
     */
    var agreedEvent = SingleLiveEvent<Boolean>()

    init {
        BindingCommand<Boolean>(BindingAction {
            if (agreedEvent.value!!) {
                agreedEvent.value = false
            } else {
                ARouter.getInstance().build("/app/MainActivity").navigation()
            }
        })
    }
}
